package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.domain.entities.SurveyData;

/** Fetches one survey from the backend. */
public interface SurveyDataRemoteDataSource {
    SurveyData fetchSurvey(String surveyId) throws Exception;
}
