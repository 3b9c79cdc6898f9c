package com.syletia.laquesis.surveys.utits;

/**
 * The question types a survey definition names, each with the row it is shown in; the view type
 * ints agree with {@link ViewHolderType}.
 */
public enum RecyclerViewItemType {
    SINGLELINE_INPUT("singleline_input", ViewHolderType.SINGLELINE_INPUT),
    MULTILINE_INPUT("multiline_input", ViewHolderType.MULTILINE_INPUT),
    RADIO("radio", ViewHolderType.RADIO),
    CHECKBOX("checkbox", ViewHolderType.CHECKBOX),
    RATING("rating", ViewHolderType.RATING),
    STATICTEXT("statictext", ViewHolderType.STATIC_TEXT);

    private final String name;
    private final ViewHolderType viewHolderType;

    RecyclerViewItemType(String name, ViewHolderType viewHolderType) {
        this.name = name;
        this.viewHolderType = viewHolderType;
    }

    /** Matches the type name ignoring case and blanks; null for an unknown type. */
    public static RecyclerViewItemType fromString(String type) {
        if (type == null) return null;
        for (RecyclerViewItemType itemType : values()) {
            if (itemType.name.equalsIgnoreCase(type.trim())) return itemType;
        }
        return null;
    }

    /** The view type for the question type; -1 for an unknown type. */
    public static int getType(String type) {
        RecyclerViewItemType itemType = fromString(type);
        return itemType != null ? itemType.viewHolderType.getValue() : -1;
    }
}
