/*
 * Assembles GetJobApplicationsUseCase from four collaborators: an OptimizeConfig, the
 * JobApplicationsPagerProvider, the use case for modified applications and the paging data mapper.
 * Dagger calls create once with four providers. Each get resolves them in that fixed order and
 * passes them to newInstance, which calls the constructor. No scope is declared, so each get
 * yields a new use case object.
 */
package com.syletia.jobs.employerpanel.applications.domain.usecase;

import com.syletia.jobs.employerpanel.applications.data.paging.JobApplicationsPagerProvider;
import com.syletia.jobs.employerpanel.applications.ui.helpers.JobApplicationsPagingDataMapper;
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetModifiedJobApplicationsUseCase;
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GetJobApplicationsUseCase_Factory implements Factory<GetJobApplicationsUseCase> {
    private final Provider<OptimizeConfig> optimizeConfigProvider;

    private final Provider<JobApplicationsPagerProvider> pagerProvider;

    private final Provider<GetModifiedJobApplicationsUseCase> getModifiedJobApplicationsUseCaseProvider;

    private final Provider<JobApplicationsPagingDataMapper> jobApplicationsPagingDataMapperProvider;

    public GetJobApplicationsUseCase_Factory(Provider<OptimizeConfig> optimizeConfigProvider,
            Provider<JobApplicationsPagerProvider> pagerProvider,
            Provider<GetModifiedJobApplicationsUseCase> getModifiedJobApplicationsUseCaseProvider,
            Provider<JobApplicationsPagingDataMapper> jobApplicationsPagingDataMapperProvider) {
        this.optimizeConfigProvider = optimizeConfigProvider;
        this.pagerProvider = pagerProvider;
        this.getModifiedJobApplicationsUseCaseProvider = getModifiedJobApplicationsUseCaseProvider;
        this.jobApplicationsPagingDataMapperProvider = jobApplicationsPagingDataMapperProvider;
    }

    @Override
    public GetJobApplicationsUseCase get() {
        // Each provider's get runs once per call, in declaration order. Two use cases therefore
        // share a collaborator only when that provider returns the same instance twice.
        return newInstance(optimizeConfigProvider.get(), pagerProvider.get(), getModifiedJobApplicationsUseCaseProvider.get(), jobApplicationsPagingDataMapperProvider.get());
    }

    public static GetJobApplicationsUseCase_Factory create(
            Provider<OptimizeConfig> optimizeConfigProvider,
            Provider<JobApplicationsPagerProvider> pagerProvider,
            Provider<GetModifiedJobApplicationsUseCase> getModifiedJobApplicationsUseCaseProvider,
            Provider<JobApplicationsPagingDataMapper> jobApplicationsPagingDataMapperProvider) {
        return new GetJobApplicationsUseCase_Factory(optimizeConfigProvider, pagerProvider, getModifiedJobApplicationsUseCaseProvider, jobApplicationsPagingDataMapperProvider);
    }

    /**
     * Callers that already hold all four collaborators can use this directly, without providers.
     */
    public static GetJobApplicationsUseCase newInstance(OptimizeConfig optimizeConfig,
            JobApplicationsPagerProvider pagerProvider,
            GetModifiedJobApplicationsUseCase getModifiedJobApplicationsUseCase,
            JobApplicationsPagingDataMapper jobApplicationsPagingDataMapper) {
        return new GetJobApplicationsUseCase(optimizeConfig, pagerProvider, getModifiedJobApplicationsUseCase, jobApplicationsPagingDataMapper);
    }
}
