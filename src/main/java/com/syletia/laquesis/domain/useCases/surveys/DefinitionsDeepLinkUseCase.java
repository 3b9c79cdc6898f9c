/*
 * Handles a deep link key by asking the A/B test repository to override its definitions and, when
 * it does, refreshing the active test and flag lists and saving a new config. The callback form
 * passes the request to the nested task, whose executeInThread starts a plain Thread running
 * applyDefinitions. As a result, onSuccess or onError is called on that worker thread rather than
 * through the AsyncTask main-thread path. The response carries one boolean that is true only when
 * the override took effect.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class DefinitionsDeepLinkUseCase extends UseCase<DefinitionsDeepLinkUseCase.RequestValues, DefinitionsDeepLinkUseCase.ResponseValue> {

    private SurveyDataRepository surveyDataRepository;
    private AbTestDataRepository abTestDataRepository;

    public DefinitionsDeepLinkUseCase(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository) {
        this.surveyDataRepository = surveyDataRepository;
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public DefinitionsDeepLinkUseCase.ResponseValue execute(final DefinitionsDeepLinkUseCase.RequestValues requestValue) {
        return null;
    }

    @Override
    public void execute(final DefinitionsDeepLinkUseCase.RequestValues requestValues, final Callback<DefinitionsDeepLinkUseCase.ResponseValue> callback) {
        // Uses executeInThread, not AsyncTask.execute, so doInBackground and onPostExecute play no
        // part in this path and the caller's callback runs off the main thread.
        new DefinitionsDeepLinkUseCaseAsyncTask(surveyDataRepository, abTestDataRepository, callback).executeInThread(requestValues);
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        boolean qaEnabled;

        public ResponseValue(boolean qaEnabled) {
            this.qaEnabled = qaEnabled;
        }

        public boolean isQAEnabled() {
            return qaEnabled;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String key;

        public RequestValues(String key) {
            this.key = key;
        }

        /**
         * Static accessor used by the task; a null requestValues throws NullPointerException,
         * which in applyDefinitions falls into the catch and reaches onError.
         */
        public static String getKey(RequestValues requestValues) {
            return requestValues.key;
        }
    }

    public static class DefinitionsDeepLinkUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<ResponseValue>> {

        public SurveyDataRepository surveyDataRepository;
        public AbTestDataRepository abTestDataRepository;

        public Callback<ResponseValue> callback;

        public DefinitionsDeepLinkUseCaseAsyncTask(SurveyDataRepository surveyDataRepository, AbTestDataRepository abTestDataRepository, Callback<ResponseValue> callback) {
            this.surveyDataRepository = surveyDataRepository;
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        public void executeInThread(RequestValues requestValues) {
            new Thread(() -> applyDefinitions(requestValues)).start();
        }

        private void applyDefinitions(RequestValues requestValues) {
            try {
                // The override result decides both whether the refresh below runs and which
                // boolean is reported back; false skips every repository write and still reports
                // success.
                boolean definitionOverridden = abTestDataRepository.overrideDefinitions(RequestValues.getKey(requestValues));
                if (definitionOverridden) {
                    // Fetch new valid definitions
                    abTestDataRepository.fetchActiveTestList();

                    // Runs after the test list fetch; an exception from either fetch, from reading
                    // the current config or from the save skips the remaining steps and goes to
                    // onError.
                    abTestDataRepository.fetchActiveFlagList();
                    // Keep the current expiry for banned flags
                    int bannedExpire = abTestDataRepository.getAbTestDataConfig().getExpireBannedFlagsInMinutes();
                    // Save a config with fixed update intervals for tests and flags
                    AbTestDataConfig newConfig = new AbTestDataConfig(120, 120, bannedExpire);
                    // Reached only when both fetches and the config read succeeded, so a failed
                    // refresh never writes the new intervals.
                    abTestDataRepository.saveAbTestConfig(newConfig);
                }

                // The callback is optional; with none, the work still runs but its outcome,
                // including any exception, is dropped.
                if (callback != null) {
                    callback.onSuccess(new ResponseValue(definitionOverridden));
                }
            } catch (Exception ex) {
                if (callback != null) {
                    callback.onError(ex);
                }
            }
        }

        @Override
        public AsyncTaskResult<ResponseValue> doInBackground(DefinitionsDeepLinkUseCase.RequestValues... requestValues) {
            AsyncTaskResult<ResponseValue> result;
            try {
                result = new AsyncTaskResult<>(null);
            } catch (Exception ex) {
                result = new AsyncTaskResult<>(ex);
            }

            return result;
        }

        @Override
        public void onPostExecute(final AsyncTaskResult<ResponseValue> result) {
            // The error is checked first, so it wins over any value; a result with neither an
            // error nor a value calls nothing.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult().isQAEnabled()));
            }
        }
    }
}
