/*
 * Supplies ServicesSeekerBookingHelperImpl instances by reading an ExperimentHelper, a
 * CategoriesProvider, a UserSession and a Boolean staging flag from providers and handing them to
 * the constructor. create stores the four providers, get resolves all four on each call, and
 * newInstance performs the construction with the flag already a primitive boolean.
 */
package com.syletia.services.impl;

import com.norravia.common.category.CategoriesProvider;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ServicesSeekerBookingHelperImpl_Factory implements Factory<ServicesSeekerBookingHelperImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * The flag is boxed because a Provider can only carry objects; it is unboxed when get passes it
   * to newInstance.
   */
  private final Provider<Boolean> isStagingProvider;

  public ServicesSeekerBookingHelperImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<UserSession> userSessionProvider,
      Provider<Boolean> isStagingProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.categoriesProvider = categoriesProvider;
    this.userSessionProvider = userSessionProvider;
    this.isStagingProvider = isStagingProvider;
  }

  @Override
  public ServicesSeekerBookingHelperImpl get() {
    // Each call asks all four providers again, so a fresh helper is built every time from whatever
    // they return at that moment. If isStagingProvider returns null, unboxing to boolean throws
    // NullPointerException before the constructor runs.
    return newInstance(experimentHelperProvider.get(), categoriesProvider.get(), userSessionProvider.get(), isStagingProvider.get());
  }

  public static ServicesSeekerBookingHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<UserSession> userSessionProvider,
      Provider<Boolean> isStagingProvider) {
    return new ServicesSeekerBookingHelperImpl_Factory(experimentHelperProvider, categoriesProvider, userSessionProvider, isStagingProvider);
  }

  public static ServicesSeekerBookingHelperImpl newInstance(ExperimentHelper experimentHelper,
      CategoriesProvider categoriesProvider, UserSession userSession, boolean isStaging) {
    return new ServicesSeekerBookingHelperImpl(experimentHelper, categoriesProvider, userSession, isStaging);
  }
}
