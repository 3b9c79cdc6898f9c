/*
 * Dagger factory that supplies a Boolean, qualified with javax.inject.Named, by delegating each
 * get() to the companion provider of HiltMonetizationModule; create() hands out one shared,
 * stateless factory instance.
 */
package com.syletia.olx.monetization.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltMonetizationModule_Companion_ProvideInvoicePLTopUpEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInvoicePLTopUpEnabled();
  }

  public static HiltMonetizationModule_Companion_ProvideInvoicePLTopUpEnabledFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path that components can call directly; get() boxes this primitive into a Boolean.
   */
  public static boolean provideInvoicePLTopUpEnabled() {
    return HiltMonetizationModule.Companion.provideInvoicePLTopUpEnabled();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first used, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final HiltMonetizationModule_Companion_ProvideInvoicePLTopUpEnabledFactory INSTANCE = new HiltMonetizationModule_Companion_ProvideInvoicePLTopUpEnabledFactory();

    private InstanceHolder() {
    }
  }
}
