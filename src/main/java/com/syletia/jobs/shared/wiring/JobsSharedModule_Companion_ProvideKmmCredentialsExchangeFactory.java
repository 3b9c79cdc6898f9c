/*
 * Gets the app's CredentialsExchange from its provider and passes it to
 * JobsSharedModule.Companion.provideKmmCredentialsExchange, which makes the KmmCredentialsExchange
 * the shared code uses. The class keeps no instance, so each get() asks for a new one, and the
 * singleton scope in its metadata is kept by the component holding the factory.
 */
package com.syletia.jobs.shared.wiring;

import com.norravia.common.auth.CredentialsExchange;
import com.syletia.jobs.shared.network.KmmCredentialsExchange;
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
public final class JobsSharedModule_Companion_ProvideKmmCredentialsExchangeFactory implements Factory<KmmCredentialsExchange> {
  private final Provider<CredentialsExchange> credentialsExchangeProvider;

  public JobsSharedModule_Companion_ProvideKmmCredentialsExchangeFactory(Provider<CredentialsExchange> credentialsExchangeProvider) {
    this.credentialsExchangeProvider = credentialsExchangeProvider;
  }

  @Override
  public KmmCredentialsExchange get() {
    // The provider is read on every call, never stored.
    return provideKmmCredentialsExchange(credentialsExchangeProvider.get());
  }

  public static JobsSharedModule_Companion_ProvideKmmCredentialsExchangeFactory create(Provider<CredentialsExchange> credentialsExchangeProvider) {
    return new JobsSharedModule_Companion_ProvideKmmCredentialsExchangeFactory(credentialsExchangeProvider);
  }

  // Rejects a null result from the module method, so callers get an exchange or an exception.
  public static KmmCredentialsExchange provideKmmCredentialsExchange(CredentialsExchange credentialsExchange) {
    return Preconditions.checkNotNullFromProvides(JobsSharedModule.Companion.provideKmmCredentialsExchange(credentialsExchange));
  }
}
