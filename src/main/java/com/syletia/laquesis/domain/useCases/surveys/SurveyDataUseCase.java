/*
 * Fetches one survey by key straight from the survey repository, with no local lookup first, and
 * delivers it to a callback. The callback form runs a nested AsyncTask. Its doInBackground calls
 * fetchSurvey on a worker thread and wraps the survey or the exception. Its onPostExecute runs on
 * the main thread and passes the result on as onSuccess or onError.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class SurveyDataUseCase extends UseCase<SurveyDataUseCase.RequestValues, SurveyDataUseCase.ResponseValue> {

    private SurveyDataRepository surveyDataRepository;

    public SurveyDataUseCase(SurveyDataRepository surveyDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
    }

    @Override
    public ResponseValue execute(final RequestValues requestValue) {
        return null;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
        // Each call builds a new task, since an AsyncTask instance can be executed only once.
        new SurveyDataUseCaseAsyncTask(surveyDataRepository, callback).execute(requestValues);
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private SurveyData surveyData;

        public ResponseValue(SurveyData surveyData) {
            this.surveyData = surveyData;
        }

        public SurveyData getSurveyData() {
            return surveyData;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String key;

        public RequestValues(String key) {
            this.key = key;
        }

        public static String getKey(RequestValues requestValues) {
            return requestValues.key;
        }
    }

    public static class SurveyDataUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<SurveyData>> {

        public AbTestDataRepository abTestDataRepository;
        public SurveyDataRepository surveyDataRepository;

        public Callback<ResponseValue> callback;

        public SurveyDataUseCaseAsyncTask(SurveyDataRepository surveyDataRepository, Callback<ResponseValue> callback) {
            this.surveyDataRepository = surveyDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<SurveyData> doInBackground(SurveyDataUseCase.RequestValues... requestValues) {
            AsyncTaskResult<SurveyData> result;
            try {
                // Only requestValues[0] is read; an exception from the fetch is stored in the
                // result and surfaces later through onError.
                SurveyData surveyData = surveyDataRepository.fetchSurvey(RequestValues.getKey(requestValues[0]));
                result = new AsyncTaskResult<>(surveyData);
            } catch (Exception ex) {
                result = new AsyncTaskResult<>(ex);
            }

            return result;
        }

        @Override
        public void onPostExecute(final AsyncTaskResult<SurveyData> result) {
            // A null survey with no error matches neither branch, so in that case the callback
            // gets no call at all.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }
}
