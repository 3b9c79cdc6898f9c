/*
 * Builds OAuthController instances by resolving nine dependencies and passing them to the
 * controller's constructor through newInstance. Eight of the inputs are resolved eagerly on every
 * get call. The CIAM refresh-token use case is instead wrapped in a Lazy, so it is created only
 * when the controller first asks for it. The scope metadata names no scope, so each get call
 * constructs a new controller, and the ApplicationContext and Named entries mark the qualified
 * inputs. create and the constructor only store providers, while newInstance lets callers pass in
 * values they have already built, with no providers involved.
 */
package pl.velvolin.logic.connection.services.oauth;

import android.content.Context;

import com.norravia.auth.usecase.CiamRefreshTokenUseCase;
import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.auth.LoginManager;
import com.norravia.common.util.BugTrackerInterface;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.profile.login.network.usecase.AnonymousCredentialsUseCase;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@ScopeMetadata
@DaggerGenerated
public final class OAuthController_Factory implements Factory<OAuthController> {
  private final Provider<Context> contextProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<AnonymousCredentialsUseCase> anonymousCredentialsUseCaseProvider;

  // This provider yields a boxed Boolean, but newInstance takes a primitive boolean, so a null
  // from it would throw NullPointerException during unboxing in get.
  private final Provider<Boolean> isAnonymousUserDisabledProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<OAuthErrorUtils> oAuthErrorUtilsProvider;

  private final Provider<CiamRefreshTokenUseCase> ciamRefreshTokenUseCaseProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public OAuthController_Factory(Provider<Context> contextProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<AnonymousCredentialsUseCase> anonymousCredentialsUseCaseProvider,
      Provider<Boolean> isAnonymousUserDisabledProvider,
      Provider<LoginManager> loginManagerProvider, Provider<UserNameProvider> userNameProvider,
      Provider<OAuthErrorUtils> oAuthErrorUtilsProvider,
      Provider<CiamRefreshTokenUseCase> ciamRefreshTokenUseCaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.contextProvider = contextProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.anonymousCredentialsUseCaseProvider = anonymousCredentialsUseCaseProvider;
    this.isAnonymousUserDisabledProvider = isAnonymousUserDisabledProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userNameProvider = userNameProvider;
    this.oAuthErrorUtilsProvider = oAuthErrorUtilsProvider;
    this.ciamRefreshTokenUseCaseProvider = ciamRefreshTokenUseCaseProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public OAuthController get() {
    // DoubleCheck.lazy defers the refresh-token use case. Its provider is not called here; the
    // first Lazy.get inside the controller resolves it once, and later calls on the same Lazy
    // reuse that value. Every other provider is resolved immediately, in the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), credentialsManagerProvider.get(), anonymousCredentialsUseCaseProvider.get(), isAnonymousUserDisabledProvider.get(), loginManagerProvider.get(), userNameProvider.get(), oAuthErrorUtilsProvider.get(), DoubleCheck.lazy(ciamRefreshTokenUseCaseProvider), bugTrackerProvider.get());
  }

  public static OAuthController_Factory create(Provider<Context> contextProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<AnonymousCredentialsUseCase> anonymousCredentialsUseCaseProvider,
      Provider<Boolean> isAnonymousUserDisabledProvider,
      Provider<LoginManager> loginManagerProvider, Provider<UserNameProvider> userNameProvider,
      Provider<OAuthErrorUtils> oAuthErrorUtilsProvider,
      Provider<CiamRefreshTokenUseCase> ciamRefreshTokenUseCaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    // Each call returns a new factory around the same providers, and nothing is resolved here.
    return new OAuthController_Factory(contextProvider, credentialsManagerProvider, anonymousCredentialsUseCaseProvider, isAnonymousUserDisabledProvider, loginManagerProvider, userNameProvider, oAuthErrorUtilsProvider, ciamRefreshTokenUseCaseProvider, bugTrackerProvider);
  }

  public static OAuthController newInstance(Context context,
      CredentialsManager credentialsManager,
      AnonymousCredentialsUseCase anonymousCredentialsUseCase, boolean isAnonymousUserDisabled,
      LoginManager loginManager, UserNameProvider userNameProvider,
      OAuthErrorUtils oAuthErrorUtils,
      Lazy<CiamRefreshTokenUseCase> ciamRefreshTokenUseCase, BugTrackerInterface bugTracker) {
    // No null check is applied on this path. Construction goes straight to the OAuthController
    // constructor, with the arguments in the same order as the parameters above.
    return new OAuthController(context, credentialsManager, anonymousCredentialsUseCase, isAnonymousUserDisabled, loginManager, userNameProvider, oAuthErrorUtils, ciamRefreshTokenUseCase, bugTracker);
  }
}
