/*
 * Creates UnifiedOptInKycImpl objects for Dagger from four providers kept in final fields. get()
 * resolves the API, user session, tracker and brand name in that order and hands them to
 * newInstance, which calls the constructor directly. create wraps the providers in a new factory,
 * and newInstance can be called on its own when the dependencies are already at hand.
 */
package com.norravia.delivery.kyc.impl.tierzero;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.kyc.impl.api.KycApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UnifiedOptInKycImpl_Factory implements Factory<UnifiedOptInKycImpl> {
  private final Provider<KycApi> apiProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The class's qualifier metadata names javax.inject.Named, the kind of qualifier that tells a
   * plain String dependency like this one apart from other String bindings.
   */
  private final Provider<String> brandNameProvider;

  public UnifiedOptInKycImpl_Factory(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider, Provider<Tracker> trackerProvider,
      Provider<String> brandNameProvider) {
    this.apiProvider = apiProvider;
    this.userSessionProvider = userSessionProvider;
    this.trackerProvider = trackerProvider;
    this.brandNameProvider = brandNameProvider;
  }

  @Override
  public UnifiedOptInKycImpl get() {
    // Providers are queried on every get(), so each call can yield a new UnifiedOptInKycImpl
    // unless the binding that uses this factory is scoped.
    return newInstance(apiProvider.get(), userSessionProvider.get(), trackerProvider.get(), brandNameProvider.get());
  }

  public static UnifiedOptInKycImpl_Factory create(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider, Provider<Tracker> trackerProvider,
      Provider<String> brandNameProvider) {
    return new UnifiedOptInKycImpl_Factory(apiProvider, userSessionProvider, trackerProvider, brandNameProvider);
  }

  public static UnifiedOptInKycImpl newInstance(KycApi api, UserSession userSession,
      Tracker tracker, String brandName) {
    return new UnifiedOptInKycImpl(api, userSession, tracker, brandName);
  }
}
