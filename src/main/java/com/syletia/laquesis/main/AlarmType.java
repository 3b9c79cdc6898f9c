package com.syletia.laquesis.main;

/** The two definition-update cycles; the value travels as the alarm intent's extra. */
public enum AlarmType {
    BACKGROUND(0, "background"),
    FOREGROUND(1, "foreground");

    public final int value;
    public final String description;

    AlarmType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /** An unknown value is taken as a background alarm. */
    public static AlarmType from(int value) {
        for (AlarmType type : values()) {
            if (type.value == value) return type;
        }
        return BACKGROUND;
    }
}
