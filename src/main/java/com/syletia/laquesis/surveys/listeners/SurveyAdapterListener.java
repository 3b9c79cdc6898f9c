package com.syletia.laquesis.surveys.listeners;

/** How a question row tells its adapter that the page may (or may not) go on. */
public interface SurveyAdapterListener {
    void onViewsEnabled(boolean enabled);
}
