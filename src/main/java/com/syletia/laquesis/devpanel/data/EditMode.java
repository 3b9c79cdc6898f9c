package com.syletia.laquesis.devpanel.data;

/** Whether a dev-panel dialog adds a new test or flag or edits an existing one. */
public enum EditMode {
    ADD("add"),
    EDIT("edit");

    public final String value;

    EditMode(String value) {
        this.value = value;
    }

    /** An unknown or missing value is taken as ADD. */
    public static EditMode getValue(String value) {
        for (EditMode mode : values()) {
            if (mode.value.equals(value)) return mode;
        }
        return ADD;
    }
}
