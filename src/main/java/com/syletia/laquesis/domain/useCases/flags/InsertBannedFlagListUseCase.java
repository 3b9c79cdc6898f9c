/*
 * Stores a list of banned flags through the repository on an AsyncTask background thread and
 * reports completion through a Callback. The callback execute passes the RequestValues to the
 * task's execute, which hands them to doInBackground as a varargs array. doInBackground wraps
 * success or the caught exception in an AsyncTaskResult. onPostExecute, on the main thread, then
 * calls onError or onSuccess with an empty ResponseValue.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class InsertBannedFlagListUseCase extends
        UseCase<InsertBannedFlagListUseCase.RequestValues, InsertBannedFlagListUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public InsertBannedFlagListUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // The request travels as the AsyncTask parameter rather than as a field and arrives in
        // doInBackground as requestValues[0].
        new InsertBannedFlagListUseCaseAsyncTask(abTestDataRepository, callback).execute(requestValues);
    }

    public static class RequestValues implements UseCase.RequestValues {
        private List<Flag> flags;

        public RequestValues(List<Flag> flags) {
            this.flags = flags;
        }

        /**
         * This is a static accessor that takes the request as its argument. A null request throws
         * NullPointerException here, inside doInBackground, and is then reported through onError.
         */
        public static List getFlags(RequestValues requestValues) {
            return requestValues.flags;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }

    public static class InsertBannedFlagListUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<Void>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public InsertBannedFlagListUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                             Callback<ResponseValue> callback) {

            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<Void> doInBackground(RequestValues... requestValues) {
            try {
                // Expired banned flags are removed before the new list is inserted. If the delete
                // throws, the insert never runs and that exception becomes the result.
                abTestDataRepository.deleteExpiredBannedFlags();
                abTestDataRepository.insertBannedFlagList(RequestValues.getFlags(requestValues[0]));
                return new AsyncTaskResult<>((Void) null);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<Void> result) {
            // Because the result value is always null, success is decided solely by the absence of
            // an error. A null callback drops the outcome.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (callback != null) {
                callback.onSuccess(new ResponseValue());
            }
        }
    }

}
