/*
 * Builds JobAdDetailsRepositoryImpl for Dagger from twelve providers: three ApolloClient
 * providers, two REST services, a tracker session, two response mappers, an experiment helper, an
 * ad repository and two employer profile helpers. get resolves eleven of them at call time and
 * passes them to newInstance, together with the tracker session provider itself. newInstance calls
 * the repository's constructor with the arguments in the same order. create wraps a set of
 * providers into a factory. Nothing is cached here, so each get call yields a new repository and
 * asks every resolved provider again.
 */
package com.syletia.jobs.ad.impl.jobad.data.repository;

import com.apollographql.apollo3.ApolloClient;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.tracker.TrackerSession;
import com.norravia.myads.AdRepository;
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper;
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdUserProfileMapper;
import com.syletia.jobs.ad.impl.network.rest.JobsAdDetailsRestService;
import com.syletia.jobs.ad.impl.network.rest.JobsRestService;
import com.syletia.jobs.employerprofile.EmployerProfileGdprHelper;
import com.syletia.jobs.employerprofile.EmployerProfileHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The class records the javax.inject.Named qualifier, so at least one dependency is bound under a
 * name. Because the three ApolloClient providers share one type, the binding that calls create
 * decides which client lands in which slot.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobAdDetailsRepositoryImpl_Factory implements Factory<JobAdDetailsRepositoryImpl> {
  // Three fields have the same ApolloClient type, so the compiler cannot catch a swap between
  // them. The plain client, the anonymous client with caching and the anonymous client without
  // caching must keep this order through the constructor, create, get and newInstance.
  private final Provider<ApolloClient> apolloGQLServiceProvider;

  private final Provider<ApolloClient> apolloAnonymousGQLServiceWithCachingProvider;

  private final Provider<ApolloClient> apolloAnonymousGQLServiceWithoutCachingProvider;

  private final Provider<JobsAdDetailsRestService> jobAdRestServiceProvider;

  private final Provider<JobsRestService> jobsRestServiceProvider;

  // Unlike the other eleven, this provider is never resolved by the factory. It is forwarded as a
  // Provider, so the repository can ask for a TrackerSession when it needs one rather than at
  // construction.
  private final Provider<TrackerSession> trackerSessionProvider;

  private final Provider<JobAdDetailsMapper> responseDetailsMapperProvider;

  private final Provider<JobAdUserProfileMapper> responseUserProfileMapperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<EmployerProfileHelper> employerProfileHelperProvider;

  private final Provider<EmployerProfileGdprHelper> employerProfileGdprHelperProvider;

  public JobAdDetailsRepositoryImpl_Factory(
      Provider<ApolloClient> apolloGQLServiceProvider,
      Provider<ApolloClient> apolloAnonymousGQLServiceWithCachingProvider,
      Provider<ApolloClient> apolloAnonymousGQLServiceWithoutCachingProvider,
      Provider<JobsAdDetailsRestService> jobAdRestServiceProvider,
      Provider<JobsRestService> jobsRestServiceProvider,
      Provider<TrackerSession> trackerSessionProvider,
      Provider<JobAdDetailsMapper> responseDetailsMapperProvider,
      Provider<JobAdUserProfileMapper> responseUserProfileMapperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<EmployerProfileHelper> employerProfileHelperProvider,
      Provider<EmployerProfileGdprHelper> employerProfileGdprHelperProvider) {
    this.apolloGQLServiceProvider = apolloGQLServiceProvider;
    this.apolloAnonymousGQLServiceWithCachingProvider = apolloAnonymousGQLServiceWithCachingProvider;
    this.apolloAnonymousGQLServiceWithoutCachingProvider = apolloAnonymousGQLServiceWithoutCachingProvider;
    this.jobAdRestServiceProvider = jobAdRestServiceProvider;
    this.jobsRestServiceProvider = jobsRestServiceProvider;
    this.trackerSessionProvider = trackerSessionProvider;
    this.responseDetailsMapperProvider = responseDetailsMapperProvider;
    this.responseUserProfileMapperProvider = responseUserProfileMapperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.employerProfileHelperProvider = employerProfileHelperProvider;
    this.employerProfileGdprHelperProvider = employerProfileGdprHelperProvider;
  }

  @Override
  public JobAdDetailsRepositoryImpl get() {
    // trackerSessionProvider is passed without calling get, matching the Provider<TrackerSession>
    // parameter of newInstance; passing a resolved TrackerSession would not compile against that
    // signature.
    return newInstance(apolloGQLServiceProvider.get(), apolloAnonymousGQLServiceWithCachingProvider.get(), apolloAnonymousGQLServiceWithoutCachingProvider.get(), jobAdRestServiceProvider.get(), jobsRestServiceProvider.get(), trackerSessionProvider, responseDetailsMapperProvider.get(), responseUserProfileMapperProvider.get(), experimentHelperProvider.get(), adRepositoryProvider.get(), employerProfileHelperProvider.get(), employerProfileGdprHelperProvider.get());
  }

  public static JobAdDetailsRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloGQLServiceProvider,
      Provider<ApolloClient> apolloAnonymousGQLServiceWithCachingProvider,
      Provider<ApolloClient> apolloAnonymousGQLServiceWithoutCachingProvider,
      Provider<JobsAdDetailsRestService> jobAdRestServiceProvider,
      Provider<JobsRestService> jobsRestServiceProvider,
      Provider<TrackerSession> trackerSessionProvider,
      Provider<JobAdDetailsMapper> responseDetailsMapperProvider,
      Provider<JobAdUserProfileMapper> responseUserProfileMapperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<EmployerProfileHelper> employerProfileHelperProvider,
      Provider<EmployerProfileGdprHelper> employerProfileGdprHelperProvider) {
    // Only stores the providers; none of them is resolved until get is called.
    return new JobAdDetailsRepositoryImpl_Factory(apolloGQLServiceProvider, apolloAnonymousGQLServiceWithCachingProvider, apolloAnonymousGQLServiceWithoutCachingProvider, jobAdRestServiceProvider, jobsRestServiceProvider, trackerSessionProvider, responseDetailsMapperProvider, responseUserProfileMapperProvider, experimentHelperProvider, adRepositoryProvider, employerProfileHelperProvider, employerProfileGdprHelperProvider);
  }

  // Usable without a factory, for example in tests: the caller supplies built objects for every
  // dependency except the tracker session, which must still be a Provider.
  public static JobAdDetailsRepositoryImpl newInstance(ApolloClient apolloGQLService,
      ApolloClient apolloAnonymousGQLServiceWithCaching,
      ApolloClient apolloAnonymousGQLServiceWithoutCaching,
      JobsAdDetailsRestService jobAdRestService, JobsRestService jobsRestService,
      Provider<TrackerSession> trackerSessionProvider, JobAdDetailsMapper responseDetailsMapper,
      JobAdUserProfileMapper responseUserProfileMapper, ExperimentHelper experimentHelper,
      AdRepository adRepository, EmployerProfileHelper employerProfileHelper,
      EmployerProfileGdprHelper employerProfileGdprHelper) {
    return new JobAdDetailsRepositoryImpl(apolloGQLService, apolloAnonymousGQLServiceWithCaching, apolloAnonymousGQLServiceWithoutCaching, jobAdRestService, jobsRestService, trackerSessionProvider, responseDetailsMapper, responseUserProfileMapper, experimentHelper, adRepository, employerProfileHelper, employerProfileGdprHelper);
  }
}
