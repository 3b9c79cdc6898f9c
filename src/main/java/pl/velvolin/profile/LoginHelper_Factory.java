/*
 * Builds LoginHelper instances from nine dependency providers. The constructor only stores the
 * providers. get resolves seven of them at once and wraps two in dagger.Lazy, then forwards all
 * nine values to newInstance in constructor order. Scope metadata marks the binding as Singleton,
 * but get builds a new LoginHelper on every call.
 */
package pl.velvolin.profile;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.auth.UserSessionEvents;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.observed.ObservedSearchesManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.UserManager;

/**
 * The Singleton scope is recorded only as metadata. get holds no cached instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<UserNameProvider> userNameManagerProvider;

  /**
   * Unlike the other providers, this one and the next are not called in get. They are wrapped so
   * that their objects are created only when LoginHelper first asks for them.
   */
  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  /**
   * This is the last constructor parameter. get, create and newInstance all keep the same
   * nine-argument order.
   */
  private final Provider<UserSessionEvents> userSessionEventsProvider;

  public LoginHelper_Factory(Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<UserNameProvider> userNameManagerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSessionEvents> userSessionEventsProvider) {
    this.bugTrackerProvider = bugTrackerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.userNameManagerProvider = userNameManagerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userSessionEventsProvider = userSessionEventsProvider;
  }

  @Override
  public LoginHelper get() {
    // DoubleCheck.lazy calls the wrapped provider on the first Lazy.get, then returns that same
    // object on later calls, with thread-safe double-checked locking. For example, LoginHelper can
    // call observedAdsManager.get() three times and the provider runs once. A new Lazy is made on
    // each get call, so two LoginHelpers built here do not share their lazily created managers
    // through these wrappers. The other seven providers are resolved eagerly, in argument order.
    return newInstance(bugTrackerProvider.get(), cookieManagerProvider.get(), userNameManagerProvider.get(), DoubleCheck.lazy(observedAdsManagerProvider), DoubleCheck.lazy(observedSearchesManagerProvider), userManagerProvider.get(), appCoroutineDispatchersProvider.get(), credentialsManagerProvider.get(), userSessionEventsProvider.get());
  }

  /**
   * Stores the providers unchanged. No provider is called and no Lazy is made until get runs.
   */
  public static LoginHelper_Factory create(Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<UserNameProvider> userNameManagerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSessionEvents> userSessionEventsProvider) {
    return new LoginHelper_Factory(bugTrackerProvider, cookieManagerProvider, userNameManagerProvider, observedAdsManagerProvider, observedSearchesManagerProvider, userManagerProvider, appCoroutineDispatchersProvider, credentialsManagerProvider, userSessionEventsProvider);
  }

  /**
   * The two manager arguments are Lazy handles, not resolved objects. A caller building a
   * LoginHelper directly must supply Lazy wrappers, for example from DoubleCheck.lazy.
   */
  public static LoginHelper newInstance(BugTrackerInterface bugTracker,
      CookieManager cookieManager, UserNameProvider userNameManager,
      Lazy<ObservedAdsManager> observedAdsManager,
      Lazy<ObservedSearchesManager> observedSearchesManager, UserManager userManager,
      AppCoroutineDispatchers appCoroutineDispatchers, CredentialsManager credentialsManager,
      UserSessionEvents userSessionEvents) {
    return new LoginHelper(bugTracker, cookieManager, userNameManager, observedAdsManager, observedSearchesManager, userManager, appCoroutineDispatchers, credentialsManager, userSessionEvents);
  }
}
