package com.syletia.laquesis.main;

import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;

/**
 * The variation of one test, as {@link Experiment} receives it: {@link #is} says whether the user
 * is in the named variation.
 */
@Deprecated
public class Variation {
    private final String testName;
    private final IsVariationEnabledUseCase isVariationEnabledUseCase;

    public Variation(String testName, IsVariationEnabledUseCase isVariationEnabledUseCase) {
        this.testName = testName;
        this.isVariationEnabledUseCase = isVariationEnabledUseCase;
    }

    public boolean is(String variationName) {
        return isVariationEnabledUseCase.execute(
                new IsVariationEnabledUseCase.RequestValues(testName, variationName)).isActive();
    }
}
