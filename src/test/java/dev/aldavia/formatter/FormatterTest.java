/*
 * Checks the formatter through the default instance and anonymous FormatterSettings subclasses
 * overriding single settings: literal fallbacks, own marker strings, case matching, one-level
 * value formatting, and PlaceHolder merging and comparison.
 */
package dev.aldavia.formatter;

import static org.junit.Assert.*;

import org.junit.Test;

public class FormatterTest {

    /**
     * Its lowercase name lets the case tests compare it against "NAME".
     */
    private static final PlaceHolder NAME = new PlaceHolder("name", "John");

    @Test
    public void fillsNamedPlaceHolders() {
        assertEquals("Hello, John!", DefaultFormatter.format("Hello, {name}!", NAME));
    }

    @Test
    public void fillsQuickPlaceHoldersInOrder() {
        assertEquals("1 + 2 = 3", DefaultFormatter.format("% + % = %", 1, 2, 3));
    }

    @Test
    public void fillingRules() {
        assertEquals("{other} {name", DefaultFormatter.format("{other} {name", NAME));
        // With two placeholders named "name", the later one wins because find keeps its last
        // match.
        assertEquals("Ann", DefaultFormatter.format("{name}", NAME, new PlaceHolder("name", "Ann")));
        assertEquals("1 %", DefaultFormatter.format("% %", 1));
        // The "%" put in for {a} is not rescanned, so the two literal markers take "%" and then
        // "x".
        assertEquals("%%x", DefaultFormatter.format("{a}%%", new PlaceHolder("a", "%"), "%", "x"));
    }

    @Test
    public void usesOwnStrings() {
        Formatter formatter = new Formatter(new FormatterSettings() {

            @Override
            public String getStartCharacterString() {
                return "<";
            }

            @Override
            public String getEndCharacterString() {
                return ">";
            }

            @Override
            public String getQuickCharacterString() {
                return "??";
            }

        });
        // Once the quick string is "??", a plain "%" and "{greeting}" are ordinary text; the mixed
        // arguments go through the Object overload.
        assertEquals("Hi, Ann % {greeting}",
                formatter.format("<greeting>, ?? % {greeting}", new PlaceHolder("greeting", "Hi"), "Ann"));
    }

    @Test
    public void matchesNamesByCaseSetting() {
        // Matching is expected to be case-sensitive by default, so "{NAME}" stays literal.
        assertEquals("{NAME}", DefaultFormatter.format("{NAME}", NAME));
        Formatter ignoringCase = new Formatter(new FormatterSettings() {

            @Override
            public boolean isCaseSensitive() {
                return false;
            }

        });
        assertEquals("John", ignoringCase.format("{NAME}", NAME));
    }

    @Test
    public void formatsValuesOneLevelDeepWhenSet() {
        PlaceHolder[] placeHolders = {new PlaceHolder("sender", "User"),
                new PlaceHolder("message", "Hello, {api_key}"), new PlaceHolder("api_key", "KEY")};
        assertEquals("User> Hello, {api_key}", DefaultFormatter.format("{sender}> {message}", placeHolders));
        Formatter applying = new Formatter(new FormatterSettings() {

            @Override
            public boolean isApplyFormatterToPlaceHolders() {
                return true;
            }

        });
        assertEquals("User> Hello, KEY", applying.format("{sender}> {message}", placeHolders));
        // The nested pass does not format again, so a self-naming value is returned unchanged
        // rather than looping.
        assertEquals("{self}", applying.format("{self}", new PlaceHolder("self", "{self}")));
    }

    @Test
    public void mergeKeepsTheLaterOfEqualPlaceHolders() {
        // The test expects nulls to be skipped and "A" to count as equal to the earlier "a", so
        // only the later one is kept, at index 1.
        PlaceHolder[] merged = PlaceHolder.merge(new PlaceHolder[] {new PlaceHolder("a", 1), NAME},
                null, new PlaceHolder[] {null, new PlaceHolder("A", 1), new PlaceHolder("b", 2)});
        assertEquals(3, merged.length);
        assertEquals("A", merged[1].getName());
        assertEquals("1 John", DefaultFormatter.format("{A} {name}", merged));
    }

    @Test
    public void comparesPlaceHolders() {
        // The test expects equality to ignore name case but not value, a same-valued unnamed
        // PlaceHolder not to equal NAME, and isSimilar to compare names alone.
        assertTrue(NAME.equals((Object) new PlaceHolder("NAME", "John")));
        assertEquals(NAME.hashCode(), new PlaceHolder("NAME", "John").hashCode());
        assertFalse(NAME.equals(new PlaceHolder("name", "Ann")));
        assertFalse(NAME.equals(new PlaceHolder("John")));
        assertTrue(NAME.isSimilar(new PlaceHolder("NAME", "Ann")));
        assertFalse(NAME.isSimilar(new PlaceHolder("other", "John")));
    }

}
