/*
 * Builds UserAdsViewModel instances from five providers, one for each constructor argument.
 * create() wraps a set of providers in a new factory. Each get() takes a value from every provider
 * and hands them to newInstance(), which passes them on in a fixed order: dispatchers, REST
 * service, profile use case, observe-search use case, session. Callers that already hold all five
 * values can call newInstance() directly and bypass the providers.
 */
package pl.velvolin.app.userads.domain;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;
import pl.norravia.data.search.observedsearches.ToggleObserveSearchUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAdsViewModel_Factory implements Factory<UserAdsViewModel> {
  /**
   * Kept as providers rather than values, so each get() resolves its dependencies at call time;
   * whether that gives a new object depends on the scope of each provider.
   */
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<AdsRestService> adsRestServiceProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<ToggleObserveSearchUseCase> toggleObserveSearchUseCaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public UserAdsViewModel_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ToggleObserveSearchUseCase> toggleObserveSearchUseCaseProvider,
      Provider<UserSession> userSessionProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.adsRestServiceProvider = adsRestServiceProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.toggleObserveSearchUseCaseProvider = toggleObserveSearchUseCaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserAdsViewModel get() {
    // Providers are queried left to right; if one throws, the exception propagates and no view
    // model is created.
    return newInstance(dispatchersProvider.get(), adsRestServiceProvider.get(), userProfileUseCaseProvider.get(), toggleObserveSearchUseCaseProvider.get(), userSessionProvider.get());
  }

  public static UserAdsViewModel_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<ToggleObserveSearchUseCase> toggleObserveSearchUseCaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserAdsViewModel_Factory(dispatchersProvider, adsRestServiceProvider, userProfileUseCaseProvider, toggleObserveSearchUseCaseProvider, userSessionProvider);
  }

  public static UserAdsViewModel newInstance(AppCoroutineDispatchers dispatchers,
      AdsRestService adsRestService, UserProfileUseCase upuc, ToggleObserveSearchUseCase tosuc,
      UserSession session) {
    // Arguments pass through unchanged; nothing here checks them for null.
    return new UserAdsViewModel(dispatchers, adsRestService, upuc, tosuc, session);
  }
}
