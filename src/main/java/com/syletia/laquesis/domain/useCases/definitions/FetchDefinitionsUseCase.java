/*
 * Refreshes the locally held A/B test data by running a fixed series of repository calls on an
 * AsyncTask background thread, then reports the outcome through a Callback. The callback form of
 * execute builds a new task for each call because an AsyncTask instance can run only once.
 * doInBackground wraps either success or the first exception thrown in an AsyncTaskResult.
 * onPostExecute runs on the main thread and turns that result into onError or onSuccess. Neither
 * the request nor the response carries any data.
 */
package com.syletia.laquesis.domain.useCases.definitions;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class FetchDefinitionsUseCase extends
        UseCase<FetchDefinitionsUseCase.RequestValues, FetchDefinitionsUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public FetchDefinitionsUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        new FetchDefinitionsUseCaseAsyncTask(abTestDataRepository, callback).execute();
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }

    public static class FetchDefinitionsUseCaseAsyncTask extends AsyncTask<Void, Void, AsyncTaskResult<Void>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public FetchDefinitionsUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                         Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<Void> doInBackground(Void... string) {
            try {
                // Banned flags are fetched and the expired ones pruned before the active flags,
                // tests and survey ids are fetched. If any step throws, the later steps are
                // skipped and that exception becomes the task result.
                abTestDataRepository.fetchBannedFlagList();
                abTestDataRepository.deleteExpiredBannedFlags();
                abTestDataRepository.fetchActiveFlagList();
                abTestDataRepository.fetchActiveTestList();
                abTestDataRepository.fetchActiveSurveyIdList();
                return new AsyncTaskResult<>((Void) null);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<Void> result) {
            // A null callback is allowed and simply drops the outcome. Success is decided only by
            // the absence of an error, since the stored result value is always null here.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (callback != null) {
                callback.onSuccess(new ResponseValue());
            }
        }
    }
}
