/*
 * Reports whether a given test and variation pair is active. execute normalises both names through
 * RequestValues, checks the variation name, and scans the repository's active test list for an
 * exact match. On the first hit it hands that test to UpdateActiveTestListAsyncTask for a
 * background write and returns active at once. Any failure is logged and yields an inactive
 * response rather than an exception.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.AsyncTask;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.ArrayList;
import java.util.List;

public class IsVariationEnabledUseCase  extends UseCase<IsVariationEnabledUseCase.RequestValues,
        IsVariationEnabledUseCase.ResponseValue> {

    private AbTestDataRepository abTestRepository;

    public IsVariationEnabledUseCase(AbTestDataRepository abTestRepository) {
        this.abTestRepository = abTestRepository;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {}

    public boolean isTestNameValid(String testName) throws Exception {
        // The name is lowercased and trimmed before matching, so "ABC-123 " passes. It needs 1 to
        // 10 letters, a hyphen and at least one digit, so "abcdefghijk-1" fails on its 11 letters.
        if (testName == null || testName.isEmpty() || !testName.toLowerCase().trim().matches("^[a-z]{1,10}-\\d+$")) {
            throw  new Exception("Invalid test name!" +
                    " The test name should have a JIRA ticket id format.");
        } else {
            return true;
        }
    }

    public boolean isVariationNameValid(String variationName) throws Exception {
        // Exactly one letter must remain after lowercasing and trimming: "B" passes, while "bb" or
        // "1" throws.
        if (variationName == null || variationName.isEmpty() || !variationName.toLowerCase().trim().matches("^[a-z]$")) {
            throw  new Exception("Invalid variation name!" +
                    " The variation name should contain only one character.");
        } else {
            return true;
        }
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        String testName = requestValues.getTestName();
        String variationName = requestValues.getVariationName();

        ResponseValue responseValue = new ResponseValue();

        try {
            // The getters return "" for a null name, which fails this check, so the catch below
            // leaves the response inactive.
            if (isVariationNameValid(variationName)) {
                List<AbTest> abTestList = abTestRepository.getActiveTestList();
                for (AbTest test: abTestList) {
                    // The request values are already lowercased and trimmed, so a stored test
                    // matches only when its name and variation equal those forms exactly.
                    if (test.getName().equals(testName) && test.getVariation().equals(variationName)) {
                        (new UpdateActiveTestListAsyncTask(abTestRepository))
                                .execute(test);
                        // The flag is set as soon as the update task is started, without waiting
                        // for it to finish.
                        responseValue.setActive(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        return responseValue;
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private boolean active;

        public ResponseValue(boolean active) {
            this.active = active;
        }

        public ResponseValue() {}

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String testName;
        private String variationName;

        public RequestValues(String testName, String variationName) {
            this.testName = testName;
            this.variationName = variationName;
        }

        public String getTestName() {
            // Normalising here means every reader of the request sees the same lowercased, trimmed
            // value, and never null.
            return testName != null ? testName.toLowerCase().trim() : "";
        }

        public String getVariationName() {
            return variationName != null ? variationName.toLowerCase().trim() : "";
        }
    }

    public static class UpdateActiveTestListAsyncTask extends
            AsyncTask<AbTest, Void, Void> {

        public AbTestDataRepository abTestDataRepository;

        public UpdateActiveTestListAsyncTask(AbTestDataRepository abTestDataRepository) {
            this.abTestDataRepository = abTestDataRepository;
        }

        @Override
        public Void doInBackground(AbTest... abTests) {
            try {
                List<AbTest> abTestList = new ArrayList<>();
                // Only the first argument is used; execute above passes exactly one test.
                abTestList.add(abTests[0]);
                abTestDataRepository.updateActiveTestList(abTestList);
            } catch (Exception e) {
                // Failures in the background write are only logged, because the caller has already
                // received its answer.
                Logger.d(e.getMessage());
            }
            return null;
        }
    }

}
