package com.syletia.laquesis.domain.entities;

/** The platform a test or flag is defined for; this SDK runs on Android. */
public enum Channel {
    ANDROID("android");

    private final String value;

    Channel(String value) {
        this.value = value;
    }

    /** Any other or missing name is taken as Android, the channel of this SDK. */
    public static Channel fromString(String name) {
        for (Channel channel : values()) {
            if (channel.value.equalsIgnoreCase(name == null ? "" : name.trim())) return channel;
        }
        return ANDROID;
    }

    @Override
    public String toString() {
        return value;
    }
}
