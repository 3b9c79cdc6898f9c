/*
 * Answers whether a given Flag is enabled by asking the repository synchronously on the calling
 * thread and wrapping the boolean answer in a ResponseValue.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class IsFlagEnabledUseCase extends UseCase<IsFlagEnabledUseCase.RequestValues, IsFlagEnabledUseCase.ResponseValue> {

    private AbTestDataRepository abTestDataRepository;

    public IsFlagEnabledUseCase(AbTestDataRepository abTestDataRepository) {
        this.abTestDataRepository = abTestDataRepository;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {

    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // Runs on whatever thread calls it. A null RequestValues throws NullPointerException
        // before the repository is reached, while a null flag is passed on to isFlagEnabled as it
        // is.
        return new ResponseValue(abTestDataRepository.isFlagEnabled(requestValues.getFlag()));
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Flag flag;

        public RequestValues(Flag flag) {
            this.flag = flag;
        }

        public Flag getFlag() {
            return flag;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This is a primitive, so a response always holds a definite true or false.
         */
        private boolean enabled;

        public ResponseValue(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

}
