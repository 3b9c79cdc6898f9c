package com.solrarel.clm.clm_android_ninja_base;

/**
 * Where the trackers send their data. The hosts are placeholders (the real collectors are not
 * reachable here).
 */
public enum Env {
    LIVE("https://tracking.invalid/"),
    STAGING("https://tracking-staging.invalid/");

    private final String url;

    Env(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
