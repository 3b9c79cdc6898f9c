/*
 * Downloads new A/B test definitions off the main thread and hands the resulting AbTestData to a
 * Callback. Each callback-style execute starts a fresh AsyncTask. doInBackground calls the
 * repository and packs either the data or the thrown exception into an AsyncTaskResult.
 * onPostExecute then runs on the main thread and chooses onError or onSuccess from that result,
 * with ResponseValue carrying the fetched AbTestData to the caller.
 */
package com.syletia.laquesis.domain.useCases.definitions;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class FetchNewDefinitionsUseCase extends
        UseCase<FetchNewDefinitionsUseCase.RequestValues, FetchNewDefinitionsUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public FetchNewDefinitionsUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        new FetchNewDefinitionsUseCaseAsyncTask(abTestDataRepository, callback).execute();
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private AbTestData abTestData;

        public ResponseValue(AbTestData abTestData) {
            this.abTestData = abTestData;
        }

        public AbTestData getAbTestData() {
            return abTestData;
        }
    }

    public static class FetchNewDefinitionsUseCaseAsyncTask extends AsyncTask<Void, Void, AsyncTaskResult<AbTestData>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<FetchNewDefinitionsUseCase.ResponseValue> callback;

        public FetchNewDefinitionsUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                            Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<AbTestData> doInBackground(Void... arg) {
            try {
                AbTestData abTestData = abTestDataRepository.fetchNewDefinitions();
                // Expired banned flags are pruned only after the fetch returns. If
                // fetchNewDefinitions throws, the prune is skipped. If the prune throws, the
                // fetched data is discarded and the error is reported instead.
                abTestDataRepository.deleteExpiredBannedFlags();
                return new AsyncTaskResult<>(abTestData);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<AbTestData> result) {
            // An error takes precedence over data. When there is no error but the repository
            // returned null, neither onError nor onSuccess is called, so the caller hears nothing.
            // A null callback likewise silences both paths.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }
}
