/*
 * Builds AnonymousCredentialsUseCase instances from an AnonymousAuthManager and an OAuthService.
 * Each get call resolves both providers and passes the values to the constructor through
 * newInstance. No scope or qualifier is recorded, so every get call yields a new use case.
 */
package pl.velvolin.profile.login.network.usecase;

import com.norravia.common.auth.AnonymousAuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.logic.connection.services.oauth.OAuthService;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AnonymousCredentialsUseCase_Factory implements Factory<AnonymousCredentialsUseCase> {
  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public AnonymousCredentialsUseCase_Factory(
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public AnonymousCredentialsUseCase get() {
    // Both providers are resolved on each call, in constructor order. Neither result is cached, so
    // every call returns a new use case.
    return newInstance(anonymousAuthManagerProvider.get(), oAuthServiceProvider.get());
  }

  public static AnonymousCredentialsUseCase_Factory create(
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new AnonymousCredentialsUseCase_Factory(anonymousAuthManagerProvider, oAuthServiceProvider);
  }

  public static AnonymousCredentialsUseCase newInstance(AnonymousAuthManager anonymousAuthManager,
      OAuthService oAuthService) {
    // No null check is applied to either argument here.
    return new AnonymousCredentialsUseCase(anonymousAuthManager, oAuthService);
  }
}
