/*
 * Gives access to the active flag list in two ways. A synchronous execute reads the list the
 * repository already holds, and a callback execute fetches the list on an AsyncTask background
 * thread. The async path wraps the fetched list or the thrown exception in an AsyncTaskResult.
 * onPostExecute, on the main thread, maps that to onError, or to onSuccess with a ResponseValue
 * around the list.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchActiveFlagListUseCase extends
        UseCase<FetchActiveFlagListUseCase.RequestValues, FetchActiveFlagListUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public FetchActiveFlagListUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // A new task is built per call because an AsyncTask instance may be executed only once.
        new FetchActiveFlagListUseCaseAsyncTask(abTestDataRepository, callback).execute();
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // Calls getActiveFlagList rather than fetchActiveFlagList, on the calling thread. No
        // background task is involved, so any exception from the repository reaches the caller
        // directly.
        return new ResponseValue(abTestDataRepository.getActiveFlagList());
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<Flag> activeFlags;

        public ResponseValue(List<Flag> activeFlags) {
            this.activeFlags = activeFlags;
        }

        public List<Flag> getActiveFlagList() {
            return activeFlags;
        }
    }

    public static class FetchActiveFlagListUseCaseAsyncTask extends AsyncTask<Void, Void, AsyncTaskResult<List<Flag>>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<FetchActiveFlagListUseCase.ResponseValue> callback;

        public FetchActiveFlagListUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                            Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<List<Flag>> doInBackground(Void... arg) {
            try {
                List<Flag> abTestData = abTestDataRepository.fetchActiveFlagList();
                return new AsyncTaskResult<>(abTestData);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<List<Flag>> result) {
            // An error wins. A null list with no error, or a null callback, results in no callback
            // at all. An empty list is non-null and is therefore reported through onSuccess.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }
}
