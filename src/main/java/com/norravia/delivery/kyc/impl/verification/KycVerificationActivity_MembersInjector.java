/*
 * Sets the four injected fields of KycVerificationActivity. injectMembers pulls one value from
 * each provider and writes it through a static helper, in the order cookie manager, credentials
 * manager, user session, host. Each helper assigns one field directly, so those fields must be
 * reachable from this package, and any helper can be called alone to set that single field.
 */
package com.norravia.delivery.kyc.impl.verification;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.core.helpers.UserSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.net.CookieManager;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({
    "javax.inject.Named"
})
public final class KycVerificationActivity_MembersInjector implements MembersInjector<KycVerificationActivity> {
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  // This String is told apart from other String bindings by the @Named("UNIFIED_KYC_URL_HOST")
  // qualifier on injectHost.
  private final Provider<String> hostProvider;

  public KycVerificationActivity_MembersInjector(Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<String> hostProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<KycVerificationActivity> create(
      Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<String> hostProvider) {
    return new KycVerificationActivity_MembersInjector(cookieManagerProvider, credentialsManagerProvider, userSessionProvider, hostProvider);
  }

  @Override
  public void injectMembers(KycVerificationActivity instance) {
    // Providers are asked again on each call, so injecting the same activity twice replaces all
    // four fields with whatever the providers return at that time.
    injectCookieManager(instance, cookieManagerProvider.get());
    injectCredentialsManager(instance, credentialsManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectHost(instance, hostProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.kyc.impl.verification.KycVerificationActivity.cookieManager")
  public static void injectCookieManager(KycVerificationActivity instance,
      CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  @InjectedFieldSignature("com.norravia.delivery.kyc.impl.verification.KycVerificationActivity.credentialsManager")
  public static void injectCredentialsManager(KycVerificationActivity instance,
      CredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  @InjectedFieldSignature("com.norravia.delivery.kyc.impl.verification.KycVerificationActivity.userSession")
  public static void injectUserSession(KycVerificationActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("com.norravia.delivery.kyc.impl.verification.KycVerificationActivity.host")
  @Named("UNIFIED_KYC_URL_HOST")
  public static void injectHost(KycVerificationActivity instance, String host) {
    instance.host = host;
  }
}
