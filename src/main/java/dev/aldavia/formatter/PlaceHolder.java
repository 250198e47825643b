/*
 * Holds a named value for formatting; the one-argument constructor leaves the name null. Two
 * placeholders are equal when their names match ignoring case and their values are equal, and
 * hashCode folds case so such pairs hash alike. merge flattens arrays, keeping only the last of
 * each equal group, while isSimilar compares names alone.
 */
package dev.aldavia.formatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlaceHolder {

    private final String name;
    private final Object value;

    public PlaceHolder(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public PlaceHolder(Object value) {
        this(null, value);
    }

    // An equal place holder found earlier is removed and the later one is appended instead.
    public static PlaceHolder[] merge(PlaceHolder[]... placeHoldersArray) {

        // Null or empty input yields a new empty array rather than null.
        if (placeHoldersArray == null || placeHoldersArray.length == 0) {
            return new PlaceHolder[] {};
        }

        List<PlaceHolder> merged = new ArrayList<>();
        for (PlaceHolder[] placeHolders : placeHoldersArray) {
            // Null arrays and null elements are skipped, so the result never holds null.
            if (placeHolders == null) {
                continue;
            }
            outer: for (PlaceHolder p : placeHolders) {
                if (p == null) {
                    continue outer;
                }
                // Example: merging [a=1, b=2] with [A=1] removes a=1, since names match ignoring
                // case, and appends A=1, giving [b=2, A=1].
                for (PlaceHolder placeHolder : merged) {
                    if (placeHolder == null) {
                        continue;
                    }
                    // Unnamed placeholders never equal anything here, so each one is kept.
                    if (placeHolder.equals(p)) {
                        // Changing merged inside its own for-each loop is only allowed because the
                        // loop is left right after. Going on iterating would throw
                        // ConcurrentModificationException.
                        merged.remove(placeHolder);
                        merged.add(p);
                        continue outer;
                    }
                }
                merged.add(p);
            }
        }

        return merged.toArray(new PlaceHolder[0]);

    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // Object.equals is an identity check, so an instance equals itself through this overload
        // even when its name is null.
        if (super.equals(object)) {
            return true;
        }
        if (!(object instanceof PlaceHolder)) {
            return false;
        }
        return equals((PlaceHolder) object);
    }

    public boolean equals(PlaceHolder placeHolder) {
        if (placeHolder == null || placeHolder.getName() == null) {
            return false;
        }
        return placeHolder.getName().equalsIgnoreCase(this.getName())
                && Objects.equals(placeHolder.getValue(), this.getValue());
    }

    @Override
    public int hashCode() {
        // Folds case per char as equalsIgnoreCase does.
        return Objects.hash(name == null ? null : name.chars().reduce(0,
                (hash, c) -> 31 * hash + Character.toLowerCase(Character.toUpperCase(c))), value);
    }

    /**
     * Values are ignored, so a=1 and A=2 are similar though not equal.
     */
    public boolean isSimilar(PlaceHolder placeHolder) {
        if (placeHolder == null || placeHolder.getName() == null) {
            return false;
        }
        return placeHolder.getName().equalsIgnoreCase(this.getName());
    }

}
