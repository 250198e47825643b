/*
 * Supplies formatter options as default methods, so an empty anonymous implementation keeps every
 * default and a subclass overrides only what it changes.
 */
package dev.aldavia.formatter;

public interface FormatterSettings {

    /**
     * Each call returns a new instance, but all behave alike since none overrides anything.
     */
    static FormatterSettings defaultSettings() {
        return new FormatterSettings() {};
    }

    default String getStartCharacterString() {
        return "{";
    }

    default String getEndCharacterString() {
        return "}";
    }

    default String getQuickCharacterString() {
        return "%";
    }

    default boolean isCaseSensitive() {
        return true;
    }

    default boolean isApplyFormatterToPlaceHolders() {
        return false;
    }

}
