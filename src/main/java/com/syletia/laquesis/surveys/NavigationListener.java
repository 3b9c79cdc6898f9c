package com.syletia.laquesis.surveys;

import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;

import java.util.Map;

/** Told by a survey page when the user goes back, on, or finishes; answers are keyed by question id. */
public interface NavigationListener {
    void onBackPress();

    void onNextPress(Map<String, SurveyAnswerEntity> answers, int fromPage);

    void onDonePress(Map<String, SurveyAnswerEntity> answers);
}
