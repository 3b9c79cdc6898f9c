/*
 * Supplies the String returned by SellerDetailsViewModel_HiltModules.KeyModule.provide() as a
 * HiltViewModelMap.KeySet binding. The factory holds no state, so create() returns the single
 * instance kept in InstanceHolder, and get() delegates to the static provide().
 */
package com.norravia.delivery.sellerconfirmation.summary.sellerDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Fails with NullPointerException when the module method gives null, so a missing key is
    // caught at the moment it is provided.
    return Preconditions.checkNotNullFromProvides(SellerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, the first time getInstance() triggers InstanceHolder's class initialization.
     */
    private static final SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
