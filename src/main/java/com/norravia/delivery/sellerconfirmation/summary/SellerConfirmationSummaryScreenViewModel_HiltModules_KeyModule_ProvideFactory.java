/*
 * Provides the key-set Boolean that registers SellerConfirmationSummaryScreenViewModel with Hilt,
 * tagged with the HiltViewModelMap.KeySet qualifier. Both get() and provide() defer to
 * SellerConfirmationSummaryScreenViewModel_HiltModules.KeyModule.provide(). create() returns the
 * single instance held by InstanceHolder instead of allocating a new factory.
 */
package com.norravia.delivery.sellerconfirmation.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerConfirmationSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide() is boxed here because Factory is generic and can only return a
    // reference type.
    return provide();
  }

  public static SellerConfirmationSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SellerConfirmationSummaryScreenViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is created once, on first access to the holder, and shared by every caller of
  // create().
  public static final class InstanceHolder {
    private static final SellerConfirmationSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerConfirmationSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SellerConfirmationSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
