/*
 * Loads one survey by key, preferring the copy the survey repository already holds and fetching it
 * only when that lookup returns null. The callback form runs a nested AsyncTask. Its
 * doInBackground does the lookup on a worker thread and wraps the survey or any exception in an
 * AsyncTaskResult. Its onPostExecute then runs on the main thread and turns that result into
 * onError or onSuccess.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class SurveyByIdUseCase extends UseCase<SurveyByIdUseCase.RequestValues, SurveyByIdUseCase.ResponseValue> {

    private SurveyDataRepository surveyDataRepository;

    public SurveyByIdUseCase(SurveyDataRepository surveyDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
    }

    @Override
    public ResponseValue execute(final RequestValues requestValue) {
        return null;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
        // Passes exactly one request to execute, which is the element doInBackground reads at
        // index 0.
        new SurveyByIdUseCaseAsyncTask(surveyDataRepository, callback).execute(requestValues);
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

    public static class SurveyByIdUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<SurveyData>> {

        public SurveyDataRepository surveyDataRepository;

        public Callback<ResponseValue> callback;

        public SurveyByIdUseCaseAsyncTask(SurveyDataRepository surveyDataRepository, Callback<ResponseValue> callback) {
            this.surveyDataRepository = surveyDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<SurveyData> doInBackground(SurveyByIdUseCase.RequestValues... requestValues) {
            AsyncTaskResult<SurveyData> result;
            try {
                // Only the first request is used; running the task with none throws
                // ArrayIndexOutOfBoundsException, which is caught below and reported as an error.
                String key = RequestValues.getKey(requestValues[0]);
                SurveyData surveyData = surveyDataRepository.getSurveyForId(key);
                // When the local lookup returns null, fetchSurvey is called with the same key; a
                // non-null local copy skips the fetch entirely.
                if (surveyData == null) {
                    surveyData = surveyDataRepository.fetchSurvey(key);
                }
                result = new AsyncTaskResult<>(surveyData);
            } catch (Exception ex) {
                result = new AsyncTaskResult<>(ex);
            }

            return result;
        }

        @Override
        public void onPostExecute(final AsyncTaskResult<SurveyData> result) {
            // The error takes precedence; if both lookups gave null and nothing threw, neither
            // branch matches and the callback is never called.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new SurveyByIdUseCase.ResponseValue(result.getResult()));
            }
        }
    }
}
