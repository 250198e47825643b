/*
 * Prints three filled strings: named and ordered quick values through the default formatter, then
 * a Formatter with its own start and end strings.
 */
import dev.aldavia.formatter.DefaultFormatter;
import dev.aldavia.formatter.Formatter;
import dev.aldavia.formatter.FormatterSettings;
import dev.aldavia.formatter.PlaceHolder;

public class Example {

    public static void main(String[] args) {
        System.out.println(DefaultFormatter.format("Hello, {name}!", new PlaceHolder("name", "John")));
        System.out.println(DefaultFormatter.format("% + % = %", 1, 2, 3));
        Formatter own = new Formatter(new FormatterSettings() {

            @Override
            public String getStartCharacterString() {
                return "<";
            }

            @Override
            public String getEndCharacterString() {
                return ">";
            }

        });
        // Mixed arguments pick the Object overload, which keeps the PlaceHolder and wraps "Ann"
        // for the quick marker.
        System.out.println(own.format("<greeting>, %!", new PlaceHolder("greeting", "Hi"), "Ann"));
    }

}
