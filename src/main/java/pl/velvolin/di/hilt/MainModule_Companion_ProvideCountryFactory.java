/*
 * Builds the Country value from the application Context through MainModule.Companion. The factory
 * keeps only a Provider of Context, and each get() asks that provider for a Context and then calls
 * the module, so no Country is cached here despite the Singleton scope in the metadata.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainModule_Companion_ProvideCountryFactory implements Factory<Country> {
  private final Provider<Context> contextProvider;

  public MainModule_Companion_ProvideCountryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Country get() {
    return provideCountry(contextProvider.get());
  }

  public static MainModule_Companion_ProvideCountryFactory create(
      Provider<Context> contextProvider) {
    return new MainModule_Companion_ProvideCountryFactory(contextProvider);
  }

  public static Country provideCountry(Context context) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideCountry(context));
  }
}
