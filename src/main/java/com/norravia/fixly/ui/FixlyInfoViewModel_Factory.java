/*
 * Builds FixlyInfoViewModel instances for Dagger from seven dependency providers. The constructor
 * or the static create method only stores the providers. Each call to get asks every provider for
 * a value, in a fixed order, and hands the values to newInstance, which calls the view model
 * constructor. Callers that already hold the dependencies can call newInstance directly and skip
 * the providers. Whether a dependency is fresh or shared on each get depends on how its Provider
 * is bound, not on this class.
 */
package com.norravia.fixly.ui;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;
import com.norravia.fixly.FixlyServicesProvider;
import com.norravia.fixly.usecase.FixlySignOnStatusUseCase;
import com.norravia.fixly.usecase.GetFixlyAppUidUseCase;
import com.norravia.fixly.usecase.GetFixlySignupUrlUseCase;
import com.norravia.fixly.usecase.IsFixlyPackageEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FixlyInfoViewModel_Factory implements Factory<FixlyInfoViewModel> {
  // Providers are stored instead of resolved values, so no dependency is created until get runs,
  // and each get asks again.
  private final Provider<IsFixlyPackageEnabledUseCase> isPackageEnabledUseCaseProvider;

  private final Provider<GetFixlyAppUidUseCase> getFixlyAppUidUseCaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<FixlySignOnStatusUseCase> fixlySignOnStatusProvider;

  private final Provider<FixlyServicesProvider> fixlyServicesProvider;

  private final Provider<GetFixlySignupUrlUseCase> getFixlySignupUrlUseCaseProvider;

  public FixlyInfoViewModel_Factory(
      Provider<IsFixlyPackageEnabledUseCase> isPackageEnabledUseCaseProvider,
      Provider<GetFixlyAppUidUseCase> getFixlyAppUidUseCaseProvider,
      Provider<Tracker> trackerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FixlySignOnStatusUseCase> fixlySignOnStatusProvider,
      Provider<FixlyServicesProvider> fixlyServicesProvider,
      Provider<GetFixlySignupUrlUseCase> getFixlySignupUrlUseCaseProvider) {
    // The constructor only assigns; it calls no provider, so building the factory costs nothing
    // and cannot fail on a missing dependency.
    this.isPackageEnabledUseCaseProvider = isPackageEnabledUseCaseProvider;
    this.getFixlyAppUidUseCaseProvider = getFixlyAppUidUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.fixlySignOnStatusProvider = fixlySignOnStatusProvider;
    this.fixlyServicesProvider = fixlyServicesProvider;
    this.getFixlySignupUrlUseCaseProvider = getFixlySignupUrlUseCaseProvider;
  }

  @Override
  public FixlyInfoViewModel get() {
    // Arguments are resolved left to right in the same order as the parameters of newInstance, so
    // reordering a parameter there needs the same change here; each call returns a new
    // FixlyInfoViewModel.
    return newInstance(isPackageEnabledUseCaseProvider.get(), getFixlyAppUidUseCaseProvider.get(), trackerProvider.get(), dispatchersProvider.get(), fixlySignOnStatusProvider.get(), fixlyServicesProvider.get(), getFixlySignupUrlUseCaseProvider.get());
  }

  public static FixlyInfoViewModel_Factory create(
      Provider<IsFixlyPackageEnabledUseCase> isPackageEnabledUseCaseProvider,
      Provider<GetFixlyAppUidUseCase> getFixlyAppUidUseCaseProvider,
      Provider<Tracker> trackerProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FixlySignOnStatusUseCase> fixlySignOnStatusProvider,
      Provider<FixlyServicesProvider> fixlyServicesProvider,
      Provider<GetFixlySignupUrlUseCase> getFixlySignupUrlUseCaseProvider) {
    return new FixlyInfoViewModel_Factory(isPackageEnabledUseCaseProvider, getFixlyAppUidUseCaseProvider, trackerProvider, dispatchersProvider, fixlySignOnStatusProvider, fixlyServicesProvider, getFixlySignupUrlUseCaseProvider);
  }

  // Static so the view model can be built from plain values, for example in a test, with no
  // Provider wrapping.
  public static FixlyInfoViewModel newInstance(IsFixlyPackageEnabledUseCase isPackageEnabledUseCase,
      GetFixlyAppUidUseCase getFixlyAppUidUseCase, Tracker tracker,
      AppCoroutineDispatchers dispatchers, FixlySignOnStatusUseCase fixlySignOnStatus,
      FixlyServicesProvider fixlyServicesProvider,
      GetFixlySignupUrlUseCase getFixlySignupUrlUseCase) {
    return new FixlyInfoViewModel(isPackageEnabledUseCase, getFixlyAppUidUseCase, tracker, dispatchers, fixlySignOnStatus, fixlyServicesProvider, getFixlySignupUrlUseCase);
  }
}
