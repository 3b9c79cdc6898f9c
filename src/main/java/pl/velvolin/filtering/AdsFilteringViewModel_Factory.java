/*
 * Builds AdsFilteringViewModel objects for Dagger from six providers: a SavedStateHandle, the ads
 * REST service, a cities use case, coroutine dispatchers, a delivery categories helper and a view
 * type manager. get() fetches one value from each provider and passes them, in constructor order,
 * to newInstance, which holds the only constructor call. create only wraps the providers, so no
 * dependency is resolved until get runs.
 */
package pl.velvolin.filtering;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.listing.ViewTypeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;
import pl.norravia.location.usecase.GetCitiesUseCase;
import pl.velvolin.helpers.DeliveryCategoriesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AdsFilteringViewModel_Factory implements Factory<AdsFilteringViewModel> {
  // The handle is held as a provider like the other dependencies, so each get call asks for it at
  // the moment the ViewModel is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AdsRestService> adsRestServiceProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<DeliveryCategoriesHelper> deliveryCategoriesHelperProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  public AdsFilteringViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DeliveryCategoriesHelper> deliveryCategoriesHelperProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adsRestServiceProvider = adsRestServiceProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.deliveryCategoriesHelperProvider = deliveryCategoriesHelperProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
  }

  @Override
  public AdsFilteringViewModel get() {
    // Java evaluates the arguments left to right. If any provider throws, no ViewModel is created
    // and the providers after it are not called.
    return newInstance(savedStateHandleProvider.get(), adsRestServiceProvider.get(), getCitiesUseCaseProvider.get(), dispatchersProvider.get(), deliveryCategoriesHelperProvider.get(), viewTypeManagerProvider.get());
  }

  public static AdsFilteringViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DeliveryCategoriesHelper> deliveryCategoriesHelperProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider) {
    return new AdsFilteringViewModel_Factory(savedStateHandleProvider, adsRestServiceProvider, getCitiesUseCaseProvider, dispatchersProvider, deliveryCategoriesHelperProvider, viewTypeManagerProvider);
  }

  // The six parameters all have distinct types, so a call with the arguments reordered fails to
  // compile. Nothing is checked for null before the constructor runs.
  public static AdsFilteringViewModel newInstance(SavedStateHandle savedStateHandle,
      AdsRestService adsRestService, GetCitiesUseCase getCitiesUseCase,
      AppCoroutineDispatchers dispatchers, DeliveryCategoriesHelper deliveryCategoriesHelper,
      ViewTypeManager viewTypeManager) {
    return new AdsFilteringViewModel(savedStateHandle, adsRestService, getCitiesUseCase, dispatchers, deliveryCategoriesHelper, viewTypeManager);
  }
}
