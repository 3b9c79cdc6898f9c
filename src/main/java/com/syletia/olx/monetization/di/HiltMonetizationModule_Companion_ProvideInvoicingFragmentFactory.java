/*
 * Supplies a Fragment by asking the Country provider for a value on every get() and handing it to
 * HiltMonetizationModule.Companion.provideInvoicingFragment. The class stores only that provider
 * and caches no result.
 */
package com.syletia.olx.monetization.di;

import androidx.fragment.app.Fragment;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltMonetizationModule_Companion_ProvideInvoicingFragmentFactory implements Factory<Fragment> {
  private final Provider<Country> countryProvider;

  public HiltMonetizationModule_Companion_ProvideInvoicingFragmentFactory(
      Provider<Country> countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public Fragment get() {
    // The country is read when get() is called, not at construction, so each call sees whatever
    // the provider returns at that moment.
    return provideInvoicingFragment(countryProvider.get());
  }

  public static HiltMonetizationModule_Companion_ProvideInvoicingFragmentFactory create(
      Provider<Country> countryProvider) {
    return new HiltMonetizationModule_Companion_ProvideInvoicingFragmentFactory(countryProvider);
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold a Country.
   */
  public static Fragment provideInvoicingFragment(Country country) {
    return HiltMonetizationModule.Companion.provideInvoicingFragment(country);
  }
}
