package com.syletia.laquesis.surveys.utits;

/** The row layouts of a survey page; the int is the adapter's view type. */
public enum ViewHolderType {
    SINGLELINE_INPUT(0),
    MULTILINE_INPUT(1),
    RADIO(2),
    CHECKBOX(3),
    RATING(4),
    STATIC_TEXT(5);

    private final int value;

    ViewHolderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null for an unknown view type. */
    public static ViewHolderType fromInt(int value) {
        for (ViewHolderType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
