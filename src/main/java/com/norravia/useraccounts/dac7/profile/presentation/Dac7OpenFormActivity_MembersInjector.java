/*
 * Fills three fields of a Dac7OpenFormActivity by assigning them directly: its CookieManager, its
 * CredentialsManager and its UserSession. injectMembers() resolves each provider once and passes
 * the value to one static setter per field. The static setters can also be called on their own
 * with values the caller already has. Because the setters write the fields without reflection,
 * those fields cannot be private.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.core.helpers.UserSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Dac7OpenFormActivity_MembersInjector implements MembersInjector<Dac7OpenFormActivity> {
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public Dac7OpenFormActivity_MembersInjector(Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<Dac7OpenFormActivity> create(
      Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new Dac7OpenFormActivity_MembersInjector(cookieManagerProvider, credentialsManagerProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(Dac7OpenFormActivity instance) {
    // Fields are set one at a time in this order, so if a provider throws, the fields after it
    // stay unassigned.
    injectCookieManager(instance, cookieManagerProvider.get());
    injectCredentialsManager(instance, credentialsManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * The annotation names the exact activity field that this setter writes.
   */
  @InjectedFieldSignature("com.norravia.useraccounts.dac7.profile.presentation.Dac7OpenFormActivity.cookieManager")
  public static void injectCookieManager(Dac7OpenFormActivity instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  @InjectedFieldSignature("com.norravia.useraccounts.dac7.profile.presentation.Dac7OpenFormActivity.credentialsManager")
  public static void injectCredentialsManager(Dac7OpenFormActivity instance,
      CredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  @InjectedFieldSignature("com.norravia.useraccounts.dac7.profile.presentation.Dac7OpenFormActivity.userSession")
  public static void injectUserSession(Dac7OpenFormActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
