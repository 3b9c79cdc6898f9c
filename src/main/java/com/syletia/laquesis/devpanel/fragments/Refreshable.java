package com.syletia.laquesis.devpanel.fragments;

/** A dev-panel page (a fragment) that reloads its list. */
public interface Refreshable {
    void onRefresh();

    /** Whether the page is attached to the panel (Fragment#isAdded). */
    boolean isAdded();
}
