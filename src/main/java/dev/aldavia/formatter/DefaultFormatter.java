/*
 * Exposes one shared Formatter, built once with every FormatterSettings default, through static
 * methods that pass text and placeholders straight to it.
 */
package dev.aldavia.formatter;

public class DefaultFormatter {

    private static final Formatter FORMATTER = new Formatter(new FormatterSettings() {});

    public static Formatter getFormatter() {
        return FORMATTER;
    }

    public static String format(String text, Object... placeHolders) {
        return FORMATTER.format(text, placeHolders);
    }

    public static String format(String text, PlaceHolder... placeHolders) {
        return FORMATTER.format(text, placeHolders);
    }

}
