/*
 * Creates AbuseViewModel instances from a saved-state handle, coroutine dispatchers and an ads
 * REST service, each taken from its own provider. The create method stores the three providers.
 * The get method resolves all three and passes them to newInstance, which calls the constructor
 * with them in that order.
 */
package pl.velvolin.activities.abuse;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AbuseViewModel_Factory implements Factory<AbuseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<AdsRestService> adsRestServiceProvider;

  public AbuseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<AdsRestService> adsRestServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.adsRestServiceProvider = adsRestServiceProvider;
  }

  /**
   * Resolves all three providers on every call, so each view model gets a saved-state handle
   * fetched at that moment rather than one cached by this factory.
   */
  @Override
  public AbuseViewModel get() {
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), adsRestServiceProvider.get());
  }

  public static AbuseViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<AdsRestService> adsRestServiceProvider) {
    return new AbuseViewModel_Factory(savedStateHandleProvider, dispatchersProvider, adsRestServiceProvider);
  }

  /**
   * Needs no providers, so a caller that already holds the three values can build the view model
   * directly; the values are forwarded unchanged.
   */
  public static AbuseViewModel newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers, AdsRestService adsRestService) {
    return new AbuseViewModel(savedStateHandle, dispatchers, adsRestService);
  }
}
