package com.syletia.laquesis.surveys.listeners;

/** Told whether the answers given so far let the user go on. */
public interface AnswerSelectedListener {
    void onViewsEnabled(boolean enabled);
}
