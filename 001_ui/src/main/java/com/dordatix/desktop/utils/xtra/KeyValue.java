package com.dordatix.desktop.utils.xtra;

/**
 * An id with its display text, for combo boxes; toString gives the text.
 */
public class KeyValue {

    private final long key;
    private final String value;

    public KeyValue(long key, String value) {
        this.key = key;
        this.value = value;
    }

    public long getLong() {
        return key;
    }

    public String getString() {
        return value;
    }

    @Override
    public String toString() {
        // Combo boxes show items with toString, so the text shows while getLong gives the id.
        return value;
    }
}
