/*
 * Creates JobApplicationsViewModel instances from a JobApplicationsPresenter.Factory, a
 * SavedStateHandle and a GetJobApplicationsUseCase. create keeps the three providers, get resolves
 * them in that order on every call, and newInstance forwards them to the constructor. No scope is
 * set, so each get produces a separate view model.
 */
package com.syletia.jobs.employerpanel.applications.ui;

import androidx.lifecycle.SavedStateHandle;

import com.syletia.jobs.employerpanel.applications.domain.usecase.GetJobApplicationsUseCase;
import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobApplicationsViewModel_Factory implements Factory<JobApplicationsViewModel> {
    private final Provider<JobApplicationsPresenter.Factory> factoryProvider;

    /**
     * This provider is resolved on each get call. Each view model therefore receives whatever
     * handle the provider returns when it is created, not one captured when the factory was made.
     */
    private final Provider<SavedStateHandle> stateProvider;

    private final Provider<GetJobApplicationsUseCase> getJobApplicationsUseCaseProvider;

    public JobApplicationsViewModel_Factory(Provider<JobApplicationsPresenter.Factory> factoryProvider,
            Provider<SavedStateHandle> stateProvider,
            Provider<GetJobApplicationsUseCase> getJobApplicationsUseCaseProvider) {
        this.factoryProvider = factoryProvider;
        this.stateProvider = stateProvider;
        this.getJobApplicationsUseCaseProvider = getJobApplicationsUseCaseProvider;
    }

    @Override
    public JobApplicationsViewModel get() {
        return newInstance(factoryProvider.get(), stateProvider.get(), getJobApplicationsUseCaseProvider.get());
    }

    public static JobApplicationsViewModel_Factory create(
            Provider<JobApplicationsPresenter.Factory> factoryProvider,
            Provider<SavedStateHandle> stateProvider,
            Provider<GetJobApplicationsUseCase> getJobApplicationsUseCaseProvider) {
        return new JobApplicationsViewModel_Factory(factoryProvider, stateProvider, getJobApplicationsUseCaseProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this directly, without providers.
     */
    public static JobApplicationsViewModel newInstance(JobApplicationsPresenter.Factory factory,
            SavedStateHandle stateHandle, GetJobApplicationsUseCase getJobApplicationsUseCase) {
        return new JobApplicationsViewModel(factory, stateHandle, getJobApplicationsUseCase);
    }
}
