/*
 * Builds MyOlxViewModel for Dagger and Hilt from nine providers. The constructor or create() only
 * stores the providers. Each get() call resolves them at that moment and passes the values to
 * newInstance(), which hands them to the view model constructor in the same order. The credentials
 * manager is the exception: it is passed as a Lazy, so it is not obtained while the view model is
 * being built.
 */
package com.norravia.myolx.impl.ui;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;
import com.norravia.myolx.MainModuleUseCasesProvider;
import com.norravia.myolx.impl.domain.usecase.GetMyOlxInfoUseCase;
import com.norravia.tracker.BrazeTracker;
import com.syletia.chat.ChatHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOlxViewModel_Factory implements Factory<MyOlxViewModel> {
  /**
   * Providers are stored instead of values so each get() resolves its dependencies again; whether
   * that yields new or shared objects depends on how each binding is scoped.
   */
  private final Provider<GetMyOlxInfoUseCase> getMyOlxInfoUseCaseProvider;

  private final Provider<MainModuleUseCasesProvider> useCasesProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<Country> countryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<BrazeTracker> brazeTrackerProvider;

  private final Provider<ChatHelper> chatHelperProvider;

  public MyOlxViewModel_Factory(
      Provider<GetMyOlxInfoUseCase> getMyOlxInfoUseCaseProvider,
      Provider<MainModuleUseCasesProvider> useCasesProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Country> countryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<BrazeTracker> brazeTrackerProvider,
      Provider<ChatHelper> chatHelperProvider) {
    this.getMyOlxInfoUseCaseProvider = getMyOlxInfoUseCaseProvider;
    this.useCasesProvider = useCasesProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.countryProvider = countryProvider;
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.brazeTrackerProvider = brazeTrackerProvider;
    this.chatHelperProvider = chatHelperProvider;
  }

  @Override
  public MyOlxViewModel get() {
    // DoubleCheck.lazy wraps the credentials provider so the CredentialsManager is fetched only on
    // the first Lazy.get() and the same object is returned after that; every other argument is
    // resolved immediately, in parameter order.
    return newInstance(getMyOlxInfoUseCaseProvider.get(), useCasesProvider.get(), DoubleCheck.lazy(credentialsManagerProvider), dispatchersProvider.get(), countryProvider.get(), trackerProvider.get(), experimentHelperProvider.get(), brazeTrackerProvider.get(), chatHelperProvider.get());
  }

  /**
   * Static form of the constructor with the same parameter order; it creates a new factory on each
   * call.
   */
  public static MyOlxViewModel_Factory create(
      Provider<GetMyOlxInfoUseCase> getMyOlxInfoUseCaseProvider,
      Provider<MainModuleUseCasesProvider> useCasesProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Country> countryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<BrazeTracker> brazeTrackerProvider,
      Provider<ChatHelper> chatHelperProvider) {
    return new MyOlxViewModel_Factory(getMyOlxInfoUseCaseProvider, useCasesProvider, credentialsManagerProvider, dispatchersProvider, countryProvider, trackerProvider, experimentHelperProvider, brazeTrackerProvider, chatHelperProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the view model without providers; the
   * credentials manager must still be passed as a Lazy.
   */
  public static MyOlxViewModel newInstance(GetMyOlxInfoUseCase getMyOlxInfoUseCase,
      MainModuleUseCasesProvider useCases, Lazy<CredentialsManager> credentialsManager,
      AppCoroutineDispatchers dispatchers, Country country, Tracker tracker,
      ExperimentHelper experimentHelper, BrazeTracker brazeTracker, ChatHelper chatHelper) {
    return new MyOlxViewModel(getMyOlxInfoUseCase, useCases, credentialsManager, dispatchers, country, tracker, experimentHelper, brazeTracker, chatHelper);
  }
}
