package com.syletia.laquesis.viewmodel;

/** What the survey view model asks its screen to do. */
public interface SurveyViewModelListener {
    void finishActivity();

    void onBackPressed();

    void onDonePressed();

    void onNextPressed();
}
