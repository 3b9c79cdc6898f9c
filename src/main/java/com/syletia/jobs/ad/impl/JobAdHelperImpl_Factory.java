/*
 * Dagger factory that builds JobAdHelperImpl from five providers: experiment helper, user session,
 * two consent use cases and the job ads data use case. Callers get it through create(), which
 * stores the providers. Each get() then resolves every provider and passes the results to
 * newInstance(), which calls the constructor directly.
 */
package com.syletia.jobs.ad.impl;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbConsentUseCase;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbDialogShowUseCase;
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetJobAdsDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata. get() itself builds a new JobAdHelperImpl on
 * every call, so keeping a single instance is up to whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JobAdHelperImpl_Factory implements Factory<JobAdHelperImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider;

  private final Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider;

  private final Provider<GetJobAdsDataUseCase> getJobAdsDataUseCaseProvider;

  public JobAdHelperImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider,
      Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider,
      Provider<GetJobAdsDataUseCase> getJobAdsDataUseCaseProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.getCdbConsentUseCaseProvider = getCdbConsentUseCaseProvider;
    this.getCdbDialogShowUseCaseProvider = getCdbDialogShowUseCaseProvider;
    this.getJobAdsDataUseCaseProvider = getJobAdsDataUseCaseProvider;
  }

  /**
   * Calls each provider's get() on every invocation, in constructor parameter order. Whatever a
   * provider returns, whether shared or fresh, goes straight to the constructor.
   */
  @Override
  public JobAdHelperImpl get() {
    return newInstance(experimentHelperProvider.get(), userSessionProvider.get(), getCdbConsentUseCaseProvider.get(), getCdbDialogShowUseCaseProvider.get(), getJobAdsDataUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so the providers may be
   * created before their dependencies are ready.
   */
  public static JobAdHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider,
      Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider,
      Provider<GetJobAdsDataUseCase> getJobAdsDataUseCaseProvider) {
    return new JobAdHelperImpl_Factory(experimentHelperProvider, userSessionProvider, getCdbConsentUseCaseProvider, getCdbDialogShowUseCaseProvider, getJobAdsDataUseCaseProvider);
  }

  /**
   * Builds the helper from objects already in hand, skipping providers. The argument order must
   * match the JobAdHelperImpl constructor.
   */
  public static JobAdHelperImpl newInstance(ExperimentHelper experimentHelper,
      UserSession userSession, GetCdbConsentUseCase getCdbConsentUseCase,
      GetCdbDialogShowUseCase getCdbDialogShowUseCase, GetJobAdsDataUseCase getJobAdsDataUseCase) {
    return new JobAdHelperImpl(experimentHelper, userSession, getCdbConsentUseCase, getCdbDialogShowUseCase, getJobAdsDataUseCase);
  }
}
