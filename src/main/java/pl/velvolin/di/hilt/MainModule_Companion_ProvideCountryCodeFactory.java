/*
 * Derives the Named country-code String from a Country object. Each create() builds a new factory
 * around the given Country provider, and get() resolves that provider on every call before passing
 * the result to MainModule.Companion.provideCountryCode.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideCountryCodeFactory implements Factory<String> {
  private final Provider<Country> countryProvider;

  public MainModule_Companion_ProvideCountryCodeFactory(Provider<Country> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public String get() {
    return provideCountryCode(countryProvider.get());
  }

  public static MainModule_Companion_ProvideCountryCodeFactory create(
      Provider<Country> countryProvider) {
    return new MainModule_Companion_ProvideCountryCodeFactory(countryProvider);
  }

  public static String provideCountryCode(Country country) {
    // Rejects a null code with NullPointerException; the Country argument itself is passed through
    // without a check here.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideCountryCode(country));
  }
}
