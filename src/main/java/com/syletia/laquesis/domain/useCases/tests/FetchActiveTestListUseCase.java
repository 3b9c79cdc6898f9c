/*
 * Exposes the active A/B test list through two paths. execute with a callback runs
 * FetchActiveTestListUseCaseAsyncTask, which calls the repository's fetchActiveTestList off the
 * main thread and reports back through the callback. execute without a callback calls
 * getActiveTestList directly on the calling thread. Both paths wrap the list in ResponseValue, and
 * RequestValues carries nothing.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchActiveTestListUseCase extends UseCase<FetchActiveTestListUseCase.RequestValues,
        FetchActiveTestListUseCase.ResponseValue> {

    private AbTestDataRepository abTestRepository;

    public FetchActiveTestListUseCase(AbTestDataRepository abTestRepository) {
        this.abTestRepository = abTestRepository;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // Each call builds a fresh task because an AsyncTask instance can be executed only once;
        // the request values are ignored.
        new FetchActiveTestListUseCaseAsyncTask(abTestRepository, callback).execute();
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // Runs on the caller's thread, and any repository exception propagates to the caller.
        return new ResponseValue(abTestRepository.getActiveTestList());
    }


    public static class FetchActiveTestListUseCaseAsyncTask extends AsyncTask<Void,
            Void, AsyncTaskResult<List<AbTest>>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public FetchActiveTestListUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                                   Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<List<AbTest>> doInBackground(Void... params) {
            try {
                // Any exception is captured in the result rather than thrown. onPostExecute, which
                // runs on the main thread, then decides which callback method fires.
                List<AbTest> abTestList = abTestDataRepository.fetchActiveTestList();
                return new AsyncTaskResult<>(abTestList);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<List<AbTest>> result) {
            // An error takes precedence over a result, and with no callback set the outcome is
            // dropped.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
                return;
            }
            // A null list with no error calls neither onError nor onSuccess.
            if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private List<AbTest> activeTestList;

        public ResponseValue(List<AbTest> activeTestList) {
            this.activeTestList = activeTestList;
        }

        public List<AbTest> getActiveTestList() {
            return activeTestList;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }
}
