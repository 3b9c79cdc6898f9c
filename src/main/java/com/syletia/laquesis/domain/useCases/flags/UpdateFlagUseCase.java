/*
 * Passes the flags carried in a request to the repository's updateActiveFlagList on an AsyncTask
 * background thread and reports completion through a Callback. The callback execute hands the
 * RequestValues to the task as its parameter. doInBackground reads the first element and wraps
 * success or the thrown exception in an AsyncTaskResult. onPostExecute runs on the main thread and
 * calls onError, or onSuccess with an empty ResponseValue.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class UpdateFlagUseCase extends
        UseCase<UpdateFlagUseCase.RequestValues, UpdateFlagUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public UpdateFlagUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // A new task per call is required, since executing the same AsyncTask twice throws
        // IllegalStateException.
        new UpdateFlagUseCaseAsyncTask(abTestDataRepository, callback).execute(requestValues);
    }

    public static class RequestValues implements UseCase.RequestValues {
        private List<Flag> flags;

        public RequestValues(List<Flag> flags) {
            this.flags = flags;
        }

        /**
         * This is a static accessor taking the request as its argument. The task calls it as
         * RequestValues.getFlags(requestValues[0]).
         */
        public static List getFlags(RequestValues requestValues) {
            return requestValues.flags;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }

    public static class UpdateFlagUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<Void>> {

        public AbTestDataRepository abTestDataRepository;
        public Callback<ResponseValue> callback;

        public UpdateFlagUseCaseAsyncTask(AbTestDataRepository abTestDataRepository,
                                   Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<Void> doInBackground(RequestValues... requestValues) {
            try {
                // When started through execute above, the array holds that single request. A null
                // request, or any repository exception, is caught and becomes the task result.
                abTestDataRepository.updateActiveFlagList(RequestValues.getFlags(requestValues[0]));
                return new AsyncTaskResult<>((Void) null);
            } catch (Exception e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        public void onPostExecute(AsyncTaskResult<Void> result) {
            // Success is inferred only from the absence of an error, since the result value is
            // always null. A null callback skips both branches.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (callback != null) {
                callback.onSuccess(new ResponseValue());
            }
        }
    }

}
