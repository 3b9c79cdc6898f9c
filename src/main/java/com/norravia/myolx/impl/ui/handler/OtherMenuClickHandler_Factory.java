/*
 * Creates OtherMenuClickHandler objects from a OneTrustManager and a Tracker. The providers are
 * resolved again on each get() call, and the values go to the handler's constructor through
 * newInstance().
 */
package com.norravia.myolx.impl.ui.handler;

import com.norravia.common.util.Tracker;
import com.norravia.onetrust.OneTrustManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherMenuClickHandler_Factory implements Factory<OtherMenuClickHandler> {
  private final Provider<OneTrustManager> otManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public OtherMenuClickHandler_Factory(Provider<OneTrustManager> otManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.otManagerProvider = otManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OtherMenuClickHandler get() {
    // Resolves the OneTrust manager first, then the tracker, matching the constructor's parameter
    // order.
    return newInstance(otManagerProvider.get(), trackerProvider.get());
  }

  public static OtherMenuClickHandler_Factory create(Provider<OneTrustManager> otManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new OtherMenuClickHandler_Factory(otManagerProvider, trackerProvider);
  }

  /**
   * Callers that already hold both dependencies can build the handler directly, without providers.
   */
  public static OtherMenuClickHandler newInstance(OneTrustManager otManager, Tracker tracker) {
    return new OtherMenuClickHandler(otManager, tracker);
  }
}
