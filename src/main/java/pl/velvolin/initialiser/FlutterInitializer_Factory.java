/*
 * Builds a FlutterInitializer from five dependencies, each supplied by a javax.inject.Provider:
 * credentials exchange, LaquesisHelper, ExperimentHelper, a user-agent source and a domain string.
 * Providers are stored untouched by the constructor and create(); only get() calls them, once each
 * per invocation, and passes the results to newInstance. The Singleton scope metadata marks the
 * binding as app-wide. The factory itself caches nothing, so repeated get() calls construct
 * separate initializers.
 */
package pl.velvolin.initialiser;

import com.norravia.common.auth.CredentialsExchange;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.network.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.abtests.laquesis.LaquesisHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlutterInitializer_Factory implements Factory<FlutterInitializer> {
  private final Provider<CredentialsExchange> credentialsExchangeProvider;

  private final Provider<LaquesisHelper> laquesisHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  // The field and the wrapped type share the name UserAgentProvider. Calling get() on it yields
  // the UserAgentProvider object itself, not a user-agent string.
  private final Provider<UserAgentProvider> userAgentProvider;

  // Supplies the plain domain String. The javax.inject.Named qualifier metadata shows that at
  // least one dependency here is looked up by name.
  private final Provider<String> domainProvider;

  public FlutterInitializer_Factory(Provider<CredentialsExchange> credentialsExchangeProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<String> domainProvider) {
    this.credentialsExchangeProvider = credentialsExchangeProvider;
    this.laquesisHelperProvider = laquesisHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.userAgentProvider = userAgentProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public FlutterInitializer get() {
    // Values are fetched in constructor-parameter order, and any exception thrown by a provider
    // propagates out of get() before an initializer is made.
    return newInstance(credentialsExchangeProvider.get(), laquesisHelperProvider.get(), experimentHelperProvider.get(), userAgentProvider.get(), domainProvider.get());
  }

  public static FlutterInitializer_Factory create(
      Provider<CredentialsExchange> credentialsExchangeProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<String> domainProvider) {
    return new FlutterInitializer_Factory(credentialsExchangeProvider, laquesisHelperProvider, experimentHelperProvider, userAgentProvider, domainProvider);
  }

  public static FlutterInitializer newInstance(CredentialsExchange credentialsExchange,
      LaquesisHelper laquesisHelper, ExperimentHelper experimentHelper,
      UserAgentProvider userAgentProvider, String domain) {
    // Direct construction path that needs no providers, for callers already holding all five
    // values.
    return new FlutterInitializer(credentialsExchange, laquesisHelper, experimentHelper, userAgentProvider, domain);
  }
}
