package com.syletia.laquesis.surveys.listeners;

/** Told when a static text row's own button moves the survey on. */
public interface RecyclerViewItemListener {
    void onNextSelected();
}
