/*
 * Gives access to the banned flag list in two ways. A synchronous execute returns what the
 * repository already holds, and a callback execute fetches the list on an AsyncTask background
 * thread. doInBackground stores either the fetched list or the caught exception in an
 * AsyncTaskResult. onPostExecute then runs on the main thread and routes it to onError, or to
 * onSuccess wrapped in a ResponseValue.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchBannedFlagListUseCase extends
        UseCase<FetchBannedFlagListUseCase.RequestValues, FetchBannedFlagListUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public FetchBannedFlagListUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // A fresh task is needed on every call because an AsyncTask can be executed only once.
        new FetchBannedFlagListUseCaseAsyncTask(abTestDataRepository, callback).execute();
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // Reads through getBannedFlagList on the caller's thread, with no fetch. Repository
        // exceptions propagate to the caller instead of going through a Callback.
        return new ResponseValue(abTestDataRepository.getBannedFlagList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<Flag> bannedFlags;

        public ResponseValue(List<Flag> bannedFlags) {
            this.bannedFlags = bannedFlags;
        }

        public List<Flag> getBannedFlagList() {
            return bannedFlags;
        }
    }

    public static class FetchBannedFlagListUseCaseAsyncTask extends AsyncTask<Void, Void, AsyncTaskResult<List<Flag>>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public FetchBannedFlagListUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                            Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<List<Flag>> doInBackground(Void... arg) {
            try {
                // Only the fetch runs here. Expired banned flags are not pruned on this path,
                // unlike the definition use cases.
                List<Flag> abTestData = abTestDataRepository.fetchBannedFlagList();
                return new AsyncTaskResult<>(abTestData);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<List<Flag>> result) {
            // Error first. A null list without an error, or a missing callback, leads to neither
            // onError nor onSuccess, while an empty list still counts as success.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }
}
