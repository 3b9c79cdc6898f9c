/*
 * Resolves a trigger name to a SurveyId through the A/B test repository and reports it to a
 * callback. Calling execute with a callback starts a nested AsyncTask. Its doInBackground does the
 * lookup on a worker thread and wraps the id or the exception. Its onPostExecute delivers the
 * outcome on the main thread. A missing id is reported as an error, so a set callback receives
 * exactly one call per run.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class SurveyByTriggerNameUseCase extends UseCase<SurveyByTriggerNameUseCase.RequestValues, SurveyByTriggerNameUseCase.ResponseValue> {

    private SurveyDataRepository surveyDataRepository;
    private AbTestDataRepository abTestDataRepository;

    public SurveyByTriggerNameUseCase(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public ResponseValue execute(final RequestValues requestValue) {
        return null;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
        new SurveyByTriggerNameUseCaseAsyncTask(surveyDataRepository, abTestDataRepository, callback).execute(requestValues);
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private SurveyId surveyId;

        public ResponseValue(SurveyId surveyId) {
            this.surveyId = surveyId;
        }

        public SurveyId getSurveyId() {
            return surveyId;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String key;

        public RequestValues(String key) {
            this.key = key;
        }

        /**
         * Static accessor; a null argument throws NullPointerException, which doInBackground
         * catches and reports through onError.
         */
        public static String getKey(RequestValues requestValues) {
            return requestValues.key;
        }
    }

    public static class SurveyByTriggerNameUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<SurveyId>> {

        public SurveyDataRepository surveyDataRepository;
        public AbTestDataRepository abTestDataRepository;

        public Callback<ResponseValue> callback;

        public SurveyByTriggerNameUseCaseAsyncTask(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository, Callback<ResponseValue> callback) {
            this.surveyDataRepository = surveyDataRepository;
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<SurveyId> doInBackground(SurveyByTriggerNameUseCase.RequestValues... requestValues) {
            AsyncTaskResult<SurveyId> result;
            try {
                // The request key is passed as the trigger name; any exception from the repository
                // is captured in the result rather than thrown out of the task.
                SurveyId surveyId = abTestDataRepository.getSurveyIdForTrigger(RequestValues.getKey(requestValues[0]));
                result = new AsyncTaskResult<>(surveyId);
            } catch (Exception ex) {
                result = new AsyncTaskResult<>(ex);
            }

            return result;
        }

        @Override
        public void onPostExecute(final AsyncTaskResult<SurveyId> result) {
            // When a callback is set, the three branches cover every case: an error first, then a
            // non-null id, then a null id with no error.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            } else if (result.getResult() == null && callback != null) {
                // A null id with no error is turned into an Exception, so callers never get
                // onSuccess carrying a null SurveyId.
                callback.onError(new Exception("Survey Id doesn't exists anymore"));
            }
        }
    }
}
