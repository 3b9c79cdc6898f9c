/*
 * Supplies the String that PickupPointSectionViewModel_HiltModules.KeyModule.provide() returns,
 * under the HiltViewModelMap.KeySet qualifier. One shared factory instance sits in InstanceHolder
 * and create() hands it out; get() and provide() both read the key from the same module method.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so a null key fails here
    // rather than later.
    return Preconditions.checkNotNullFromProvides(PickupPointSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized on the first create() call; the JVM runs that
     * initialization once, so all callers share it.
     */
    private static final PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
