/*
 * Builds EmployerPanelHelperImpl objects for Dagger. The injector calls create once with two
 * providers. Each get then resolves an ExperimentHelper and a GetEmployerSegmentUseCase from those
 * providers and passes both to newInstance, which calls the constructor.
 */
package com.syletia.jobs.employerpanel;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Under the Singleton scope metadata, Dagger keeps one helper by caching around this factory. get
 * itself still constructs a fresh helper on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EmployerPanelHelperImpl_Factory implements Factory<EmployerPanelHelperImpl> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    private final Provider<GetEmployerSegmentUseCase> getEmployerSegmentUseCaseProvider;

    public EmployerPanelHelperImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
            Provider<GetEmployerSegmentUseCase> getEmployerSegmentUseCaseProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
        this.getEmployerSegmentUseCaseProvider = getEmployerSegmentUseCaseProvider;
    }

    @Override
    public EmployerPanelHelperImpl get() {
        // The providers are resolved in constructor-argument order, with the experiment helper
        // first and the segment use case second.
        return newInstance(experimentHelperProvider.get(), getEmployerSegmentUseCaseProvider.get());
    }

    public static EmployerPanelHelperImpl_Factory create(
            Provider<ExperimentHelper> experimentHelperProvider,
            Provider<GetEmployerSegmentUseCase> getEmployerSegmentUseCaseProvider) {
        return new EmployerPanelHelperImpl_Factory(experimentHelperProvider, getEmployerSegmentUseCaseProvider);
    }

    public static EmployerPanelHelperImpl newInstance(ExperimentHelper experimentHelper,
            GetEmployerSegmentUseCase getEmployerSegmentUseCase) {
        return new EmployerPanelHelperImpl(experimentHelper, getEmployerSegmentUseCase);
    }
}
