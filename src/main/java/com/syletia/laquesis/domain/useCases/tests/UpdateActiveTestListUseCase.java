/*
 * Saves a new active test list through the repository on a background thread. execute with a
 * callback passes the request to UpdateActiveTestListUseCaseAsyncTask. Its doInBackground writes
 * the list held in RequestValues and captures any exception. Its onPostExecute then turns the
 * outcome into onError or onSuccess on the main thread. The success response carries no data.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class UpdateActiveTestListUseCase extends UseCase<UpdateActiveTestListUseCase.RequestValues,
        UpdateActiveTestListUseCase.ResponseValue> {

    private AbTestDataRepository abTestRepository;

    public UpdateActiveTestListUseCase(AbTestDataRepository abTestRepository) {
        this.abTestRepository = abTestRepository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // The request is passed as the task argument, so doInBackground reads it as params[0].
        new UpdateActiveTestListUseCaseAsyncTask(abTestRepository, callback).execute(requestValues);
    }

    public static class UpdateActiveTestListUseCaseAsyncTask extends AsyncTask<RequestValues, Void,
            AsyncTaskResult<Void>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public UpdateActiveTestListUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                                    Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<Void> doInBackground(RequestValues... params) {
            try {
                // extractTestList reads the field directly and gives the same list as getTestList.
                abTestDataRepository.updateActiveTestList(RequestValues.extractTestList(params[0]));
                // A null value with no error marks success, since the write has nothing to return.
                return new AsyncTaskResult<Void>((Void) null);
            } catch (Exception e) {
                return new AsyncTaskResult<Void>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<Void> result) {
            // An error is reported first and stops further handling.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
                return;
            }
            // Unlike FetchActiveTestListUseCase, success here does not depend on a non-null
            // result. Every error-free run reaches onSuccess when a callback is set.
            if (callback != null) {
                callback.onSuccess(new ResponseValue());
            }
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }

    public static class RequestValues implements UseCase.RequestValues {

        private List<AbTest> testList;

        public RequestValues(List<AbTest> testList) {
            this.testList = testList;
        }

        public List<AbTest> getTestList() {
            return testList;
        }

        /**
         * Static accessor the task uses to pull the list out of a request; it returns the same
         * list object the request was built with.
         */
        public static List extractTestList(RequestValues params) {
            return params.testList;
        }
    }
}
