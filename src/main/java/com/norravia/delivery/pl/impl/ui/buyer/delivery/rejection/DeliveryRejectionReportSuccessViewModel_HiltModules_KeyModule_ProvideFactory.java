/*
 * Supplies the String key from the view model's KeyModule, under the qualifier for Hilt's view
 * model key set. get delegates to provide, which rejects a null key through
 * checkNotNullFromProvides. create always returns the one instance held in InstanceHolder.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryRejectionReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryRejectionReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns a shared instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(DeliveryRejectionReportSuccessViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded; JVM class initialization runs this only once.
     */
    private static final DeliveryRejectionReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryRejectionReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
