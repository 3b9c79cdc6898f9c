/*
 * Gets the app's UserSession from its provider and passes it to
 * JobsSharedModule.Companion.provideKmmUserSession for the KmmUserSession the shared code reads.
 * The class keeps no instance, so each get() asks for a new one, and the singleton scope in its
 * metadata is kept by the component holding the factory.
 */
package com.syletia.jobs.shared.wiring;

import com.norravia.common.core.helpers.UserSession;
import com.syletia.jobs.shared.network.KmmUserSession;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSharedModule_Companion_ProvideKmmUserSessionFactory implements Factory<KmmUserSession> {
  private final Provider<UserSession> userSessionProvider;

  public JobsSharedModule_Companion_ProvideKmmUserSessionFactory(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public KmmUserSession get() {
    return provideKmmUserSession(userSessionProvider.get());
  }

  public static JobsSharedModule_Companion_ProvideKmmUserSessionFactory create(Provider<UserSession> userSessionProvider) {
    return new JobsSharedModule_Companion_ProvideKmmUserSessionFactory(userSessionProvider);
  }

  // Rejects a null result, so callers get a session or an exception.
  public static KmmUserSession provideKmmUserSession(UserSession userSession) {
    return Preconditions.checkNotNullFromProvides(JobsSharedModule.Companion.provideKmmUserSession(userSession));
  }
}
