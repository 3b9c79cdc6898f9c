/*
 * Creates MyAdsViewModel instances for Dagger and Hilt from seven providers. The constructor and
 * create() only store the providers. Each get() resolves all seven, in the order of the view
 * model's constructor parameters, and passes them to newInstance, which calls that constructor
 * directly. The provider order and the newInstance argument order must match the MyAdsViewModel
 * constructor exactly, because several of the parameters are distinct types that are passed
 * positionally.
 */
package pl.velvolin.fragments.myads;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.myads.preferences.MyAdsPreferences;
import com.norravia.myads.securitydialog.SecurityDialogHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.fragments.myads.domain.GetMyAdsUseCase;
import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.settings.wallet.ExtendedProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAdsViewModel_Factory implements Factory<MyAdsViewModel> {
  // The saved-state handle is resolved anew on every get() like the others; no provider value is
  // cached in this factory.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExtendedProfileUseCase> extendedProfileUseCaseProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<GetMyAdsUseCase> adsUseCaseProvider;

  private final Provider<SecurityDialogHelper> securityDialogHelperProvider;

  private final Provider<MyAdsPreferences> myAdsPreferencesProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public MyAdsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExtendedProfileUseCase> extendedProfileUseCaseProvider,
      Provider<UserNameProvider> userNameProvider, Provider<GetMyAdsUseCase> adsUseCaseProvider,
      Provider<SecurityDialogHelper> securityDialogHelperProvider,
      Provider<MyAdsPreferences> myAdsPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.extendedProfileUseCaseProvider = extendedProfileUseCaseProvider;
    this.userNameProvider = userNameProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
    this.securityDialogHelperProvider = securityDialogHelperProvider;
    this.myAdsPreferencesProvider = myAdsPreferencesProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public MyAdsViewModel get() {
    // Providers are resolved from left to right, so an exception from one leaves the later ones
    // unread and no view model is built.
    return newInstance(savedStateHandleProvider.get(), extendedProfileUseCaseProvider.get(), userNameProvider.get(), adsUseCaseProvider.get(), securityDialogHelperProvider.get(), myAdsPreferencesProvider.get(), experimentHelperProvider.get());
  }

  public static MyAdsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExtendedProfileUseCase> extendedProfileUseCaseProvider,
      Provider<UserNameProvider> userNameProvider, Provider<GetMyAdsUseCase> adsUseCaseProvider,
      Provider<SecurityDialogHelper> securityDialogHelperProvider,
      Provider<MyAdsPreferences> myAdsPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    // create() is a plain static alternative to the constructor; it adds no caching, so each call
    // yields a separate factory.
    return new MyAdsViewModel_Factory(savedStateHandleProvider, extendedProfileUseCaseProvider, userNameProvider, adsUseCaseProvider, securityDialogHelperProvider, myAdsPreferencesProvider, experimentHelperProvider);
  }

  public static MyAdsViewModel newInstance(SavedStateHandle savedStateHandle,
      ExtendedProfileUseCase extendedProfileUseCase, UserNameProvider userNameProvider,
      GetMyAdsUseCase adsUseCase, SecurityDialogHelper securityDialogHelper,
      MyAdsPreferences myAdsPreferences, ExperimentHelper experimentHelper) {
    // newInstance skips the providers entirely, so a caller holding ready dependencies can build
    // the view model without Dagger.
    return new MyAdsViewModel(savedStateHandle, extendedProfileUseCase, userNameProvider, adsUseCase, securityDialogHelper, myAdsPreferences, experimentHelper);
  }
}
