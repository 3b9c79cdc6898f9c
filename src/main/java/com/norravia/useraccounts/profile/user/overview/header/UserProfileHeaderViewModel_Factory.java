/*
 * Builds UserProfileHeaderViewModel instances from seven providers: the saved state, the profile,
 * business data and banner repositories, the banner factory, an experiment helper and a boolean
 * flag. create() or the constructor keeps the providers. Each get() resolves six of them and hands
 * the seventh, the boolean provider, to newInstance() unresolved; newInstance() then calls the
 * view model constructor. The metadata records a javax.inject.Named qualifier used by one of these
 * bindings.
 */
package com.norravia.useraccounts.profile.user.overview.header;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository;
import com.norravia.useraccounts.profile.data.repository.UserProfileBannerRepository;
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository;
import com.norravia.useraccounts.profile.user.overview.header.factory.UserProfileBannerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UserProfileHeaderViewModel_Factory implements Factory<UserProfileHeaderViewModel> {
  /**
   * All providers are final and set only in the constructor, so a factory keeps the same sources
   * for its whole life.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserProfileRepository> profileRepositoryProvider;

  private final Provider<BusinessDataRepository> businessDataRepositoryProvider;

  private final Provider<UserProfileBannerRepository> bannerRepositoryProvider;

  private final Provider<UserProfileBannerFactory> bannerFactoryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * This provider is passed into the view model instead of being read once, so the view model
   * decides when, and how often, to read the flag.
   */
  private final Provider<Boolean> newVerificationEnabledProvider;

  public UserProfileHeaderViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserProfileRepository> profileRepositoryProvider,
      Provider<BusinessDataRepository> businessDataRepositoryProvider,
      Provider<UserProfileBannerRepository> bannerRepositoryProvider,
      Provider<UserProfileBannerFactory> bannerFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> newVerificationEnabledProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.businessDataRepositoryProvider = businessDataRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.bannerFactoryProvider = bannerFactoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.newVerificationEnabledProvider = newVerificationEnabledProvider;
  }

  @Override
  public UserProfileHeaderViewModel get() {
    // Six dependencies are read here in parameter order, but newVerificationEnabledProvider is
    // passed as is. Its value is therefore not fixed at construction time and may be read later or
    // repeatedly by the view model. Each call builds a new view model because no scope is
    // recorded.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), businessDataRepositoryProvider.get(), bannerRepositoryProvider.get(), bannerFactoryProvider.get(), experimentHelperProvider.get(), newVerificationEnabledProvider);
  }

  public static UserProfileHeaderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserProfileRepository> profileRepositoryProvider,
      Provider<BusinessDataRepository> businessDataRepositoryProvider,
      Provider<UserProfileBannerRepository> bannerRepositoryProvider,
      Provider<UserProfileBannerFactory> bannerFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> newVerificationEnabledProvider) {
    return new UserProfileHeaderViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, businessDataRepositoryProvider, bannerRepositoryProvider, bannerFactoryProvider, experimentHelperProvider, newVerificationEnabledProvider);
  }

  /**
   * The flag is taken as Provider<Boolean> to match the view model constructor. A caller holding a
   * plain value must wrap it in a Provider first.
   */
  public static UserProfileHeaderViewModel newInstance(SavedStateHandle savedStateHandle,
      UserProfileRepository profileRepository, BusinessDataRepository businessDataRepository,
      UserProfileBannerRepository bannerRepository, UserProfileBannerFactory bannerFactory,
      ExperimentHelper experimentHelper, Provider<Boolean> newVerificationEnabledProvider) {
    return new UserProfileHeaderViewModel(savedStateHandle, profileRepository, businessDataRepository, bannerRepository, bannerFactory, experimentHelper, newVerificationEnabledProvider);
  }
}
