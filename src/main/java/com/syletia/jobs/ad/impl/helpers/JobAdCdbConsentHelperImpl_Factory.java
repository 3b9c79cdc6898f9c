/*
 * Builds JobAdCdbConsentHelperImpl from four dependencies held as Providers, which are called only
 * when get() runs. create() wraps the providers in a new factory, get() resolves each one and
 * forwards the results to newInstance(), and newInstance() calls the constructor with the same
 * argument order. No scope or caching appears here, so each get() makes a new helper.
 */
package com.syletia.jobs.ad.impl.helpers;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbConsentUseCase;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbDialogShowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobAdCdbConsentHelperImpl_Factory implements Factory<JobAdCdbConsentHelperImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider;

  private final Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved yet, so a failing provider shows up on the
   * first get(), not here.
   */
  public JobAdCdbConsentHelperImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider,
      Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.getCdbConsentUseCaseProvider = getCdbConsentUseCaseProvider;
    this.getCdbDialogShowUseCaseProvider = getCdbDialogShowUseCaseProvider;
  }

  @Override
  public JobAdCdbConsentHelperImpl get() {
    // Resolves the providers in constructor-parameter order on every call; adding a dependency
    // means changing the fields, the constructor, create(), newInstance() and this call together.
    return newInstance(experimentHelperProvider.get(), userSessionProvider.get(), getCdbConsentUseCaseProvider.get(), getCdbDialogShowUseCaseProvider.get());
  }

  public static JobAdCdbConsentHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetCdbConsentUseCase> getCdbConsentUseCaseProvider,
      Provider<GetCdbDialogShowUseCase> getCdbDialogShowUseCaseProvider) {
    return new JobAdCdbConsentHelperImpl_Factory(experimentHelperProvider, userSessionProvider, getCdbConsentUseCaseProvider, getCdbDialogShowUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four values build the helper without going through
   * providers.
   */
  public static JobAdCdbConsentHelperImpl newInstance(ExperimentHelper experimentHelper,
      UserSession userSession, GetCdbConsentUseCase getCdbConsentUseCase,
      GetCdbDialogShowUseCase getCdbDialogShowUseCase) {
    return new JobAdCdbConsentHelperImpl(experimentHelper, userSession, getCdbConsentUseCase, getCdbDialogShowUseCase);
  }
}
