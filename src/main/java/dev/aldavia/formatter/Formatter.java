/*
 * Fills a text in one left-to-right scan: a start–name–end span becomes the value of the matching
 * named PlaceHolder, and each quick marker takes the next unnamed value in argument order. Marker
 * strings, case matching and whether inserted values are filled again come from the
 * FormatterSettings, read on every call.
 */
package dev.aldavia.formatter;

import java.util.ArrayList;
import java.util.List;

public class Formatter {

    private final FormatterSettings settings;

    public Formatter(FormatterSettings settings) {
        this.settings = settings;
    }

    public String format(String text, Object... values) {
        // Values that are not PlaceHolder instances are wrapped so they can fill quick markers,
        // while PlaceHolder arguments keep their names.
        PlaceHolder[] placeHolders = new PlaceHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            placeHolders[i] = values[i] instanceof PlaceHolder
                    ? (PlaceHolder) values[i] : new PlaceHolder(values[i]);
        }
        return format(text, placeHolders);
    }

    public String format(String text, PlaceHolder... placeHolders) {
        return format(text, placeHolders, settings.isApplyFormatterToPlaceHolders());
    }

    // One pass, so what is put in is not scanned again.
    private String format(String text, PlaceHolder[] placeHolders, boolean formatValues) {
        String start = settings.getStartCharacterString();
        String end = settings.getEndCharacterString();
        String quick = settings.getQuickCharacterString();
        List<PlaceHolder> unnamed = new ArrayList<>();
        for (PlaceHolder placeHolder : placeHolders) {
            if (placeHolder.getName() == null) {
                unnamed.add(placeHolder);
            }
        }
        StringBuilder result = new StringBuilder();
        int quickIndex = 0;
        int i = 0;
        while (i < text.length()) {
            // Only the first end string after the start counts; with no end, or a name that
            // matches nothing, just one character is copied and scanning goes on inside the span,
            // as with "{other}".
            int close = text.startsWith(start, i) ? text.indexOf(end, i + start.length()) : -1;
            PlaceHolder named = close < 0
                    ? null : find(text.substring(i + start.length(), close), placeHolders);
            if (named != null) {
                result.append(valueOf(named, placeHolders, formatValues));
                i = close + end.length();
            } else if (text.startsWith(quick, i) && quickIndex < unnamed.size()) {
                result.append(valueOf(unnamed.get(quickIndex++), placeHolders, formatValues));
                i += quick.length();
            } else {
                result.append(text.charAt(i++));
            }
        }
        return result.toString();
    }

    private PlaceHolder find(String name, PlaceHolder[] placeHolders) {
        PlaceHolder found = null;
        for (PlaceHolder placeHolder : placeHolders) {
            String other = placeHolder.getName();
            if (other != null && (settings.isCaseSensitive()
                    ? other.equals(name) : other.equalsIgnoreCase(name))) {
                // There is no break, so with duplicate names the last match wins.
                found = placeHolder;
            }
        }
        return found;
    }

    // One level deep only, so a value that names itself cannot loop.
    private String valueOf(PlaceHolder placeHolder, PlaceHolder[] placeHolders,
            boolean formatValues) {
        String value = String.valueOf(placeHolder.getValue());
        // The nested call passes false and restarts its quick count at zero, so a value that names
        // itself comes back unchanged instead of looping.
        return formatValues ? format(value, placeHolders, false) : value;
    }

}
