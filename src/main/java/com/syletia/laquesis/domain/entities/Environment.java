package com.syletia.laquesis.domain.entities;

/**
 * Which definitions backend is used; debug builds may choose DEV. The hosts are placeholders (the
 * real backends are not reachable here); the base URL must end with '/'.
 */
public enum Environment {
    DEV("https://laquesis.dev.invalid/api/v1/"),
    PROD("https://laquesis.invalid/api/v1/");

    private final String url;

    Environment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
