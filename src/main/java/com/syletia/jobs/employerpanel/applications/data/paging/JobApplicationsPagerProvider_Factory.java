/*
 * Supplies JobApplicationsPagerProvider objects to Dagger by pairing a JobApplicationsRepository
 * with a JobCandidateApplicationsModifiedProvider. create stores the two providers, get pulls one
 * value from each when it is called, and newInstance passes them to the constructor in that order.
 * The scope metadata is empty, so nothing is cached. Every get call builds a separate pager
 * provider holding whatever instances the dependency providers return at that moment.
 */
package com.syletia.jobs.employerpanel.applications.data.paging;

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository;
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobApplicationsPagerProvider_Factory implements Factory<JobApplicationsPagerProvider> {
    private final Provider<JobApplicationsRepository> jobApplicationsRepositoryProvider;

    private final Provider<JobCandidateApplicationsModifiedProvider> jobCandidateApplicationsModifiedProvider;

    public JobApplicationsPagerProvider_Factory(
            Provider<JobApplicationsRepository> jobApplicationsRepositoryProvider,
            Provider<JobCandidateApplicationsModifiedProvider> jobCandidateApplicationsModifiedProvider) {
        this.jobApplicationsRepositoryProvider = jobApplicationsRepositoryProvider;
        this.jobCandidateApplicationsModifiedProvider = jobCandidateApplicationsModifiedProvider;
    }

    @Override
    public JobApplicationsPagerProvider get() {
        // Dependencies are fetched here rather than in the constructor. A provider whose own graph
        // is not ready when create runs is therefore only consulted once a pager provider is
        // actually requested.
        return newInstance(jobApplicationsRepositoryProvider.get(), jobCandidateApplicationsModifiedProvider.get());
    }

    public static JobApplicationsPagerProvider_Factory create(
            Provider<JobApplicationsRepository> jobApplicationsRepositoryProvider,
            Provider<JobCandidateApplicationsModifiedProvider> jobCandidateApplicationsModifiedProvider) {
        return new JobApplicationsPagerProvider_Factory(jobApplicationsRepositoryProvider, jobCandidateApplicationsModifiedProvider);
    }

    public static JobApplicationsPagerProvider newInstance(
            JobApplicationsRepository jobApplicationsRepository,
            JobCandidateApplicationsModifiedProvider jobCandidateApplicationsModifiedProvider) {
        return new JobApplicationsPagerProvider(jobApplicationsRepository, jobCandidateApplicationsModifiedProvider);
    }
}
