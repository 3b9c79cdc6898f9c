/*
 * Provides the list of active survey ids held by the A/B test repository, in two ways. The
 * synchronous execute returns the list the repository holds right now, without refreshing it, on
 * the calling thread. The callback form runs a nested AsyncTask that first calls
 * fetchActiveSurveyIdList and then reads getSurveyIdList, so the callback sees the refreshed list.
 * That result arrives on the main thread through onPostExecute.
 */
package com.syletia.laquesis.domain.useCases.surveys;

import android.os.AsyncTask;

import com.syletia.laquesis.common.AsyncTaskResult;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class SurveyIdUseCase extends UseCase<SurveyIdUseCase.RequestValues, SurveyIdUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public SurveyIdUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
        new SurveyIdUseCaseAsyncTask(abTestDataRepository, callback).execute(requestValues);
    }

    @Override
    public ResponseValue execute(final RequestValues requestValue) {
        // No fetch happens here, so the list is whatever the repository held before any refresh;
        // it is read on the calling thread.
        return new ResponseValue(abTestDataRepository.getSurveyIdList());
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<SurveyId> surveyIds;

        public ResponseValue(List<SurveyId> surveyIds) {
            this.surveyIds = surveyIds;
        }

        public List<SurveyId> getActiveSurveyIds() {
            return surveyIds;
        }
    }

    /**
     * Carries no data; an instance is passed only to satisfy the UseCase type parameters.
     */
    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class SurveyIdUseCaseAsyncTask extends AsyncTask<RequestValues, Void, AsyncTaskResult<List<SurveyId>>> {

        public AbTestDataRepository abTestDataRepository;

        public Callback<ResponseValue> callback;

        public SurveyIdUseCaseAsyncTask(AbTestDataRepository abTestDataRepository, Callback<ResponseValue> callback) {
            this.abTestDataRepository = abTestDataRepository;
            this.callback = callback;
        }

        @Override
        public AsyncTaskResult<List<SurveyId>> doInBackground(SurveyIdUseCase.RequestValues... requestValues) {
            AsyncTaskResult<List<SurveyId>> result;
            try {
                // Must run before getSurveyIdList; if it throws, the read is skipped and the
                // exception becomes the result.
                abTestDataRepository.fetchActiveSurveyIdList();
                List<SurveyId> surveyIds = abTestDataRepository.getSurveyIdList();
                result = new AsyncTaskResult<>(surveyIds);
            } catch (Exception ex) {
                result = new AsyncTaskResult<>(ex);
            }

            return result;
        }

        @Override
        public void onPostExecute(final AsyncTaskResult<List<SurveyId>> result) {
            // An empty list is non-null and reaches onSuccess; only a null list with no error
            // leaves the callback uncalled.
            if (result.getError() != null && callback != null) {
                callback.onError(result.getError());
            } else if (result.getResult() != null && callback != null) {
                callback.onSuccess(new ResponseValue(result.getResult()));
            }
        }
    }
}
