/*
 * Fills the injected Locale field of a LoyaltyHubActivity, taking a value from the Locale provider
 * each time injectMembers runs.
 */
package com.norravia.loyaltyhub.impl.hub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoyaltyHubActivity_MembersInjector implements MembersInjector<LoyaltyHubActivity> {
  private final Provider<Locale> localeProvider;

  public LoyaltyHubActivity_MembersInjector(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<LoyaltyHubActivity> create(Provider<Locale> localeProvider) {
    return new LoyaltyHubActivity_MembersInjector(localeProvider);
  }

  @Override
  public void injectMembers(LoyaltyHubActivity instance) {
    injectLocale(instance, localeProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity.locale")
  public static void injectLocale(LoyaltyHubActivity instance, Locale locale) {
    // Assigns the field directly, so LoyaltyHubActivity.locale must stay visible to this package;
    // making it private would break this write.
    instance.locale = locale;
  }
}
