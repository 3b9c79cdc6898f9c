/*
 * Supplies through Dagger the String from SellerDetailsViewModel_HiltModules.KeyModule.provide(),
 * bound under Hilt's HiltViewModelMap.KeySet qualifier. Both get() and the static provide() reach
 * that call, and create() hands out one shared factory from InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.sellerDetails;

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
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null key is passed on.
    return Preconditions.checkNotNullFromProvides(SellerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when getInstance() first initializes InstanceHolder, and never replaced afterwards.
     */
    private static final SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
