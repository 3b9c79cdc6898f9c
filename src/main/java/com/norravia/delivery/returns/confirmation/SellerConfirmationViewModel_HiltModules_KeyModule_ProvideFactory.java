/*
 * Supplies the String key under which Hilt's view-model map (the HiltViewModelMap.KeySet
 * qualifier) registers SellerConfirmationViewModel. The key comes from
 * SellerConfirmationViewModel_HiltModules.KeyModule.provide(), and
 * Preconditions.checkNotNullFromProvides throws if that returns null. create() returns one shared
 * instance kept in InstanceHolder, because the factory has no state.
 */
package com.norravia.delivery.returns.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SellerConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SellerConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder-class idiom lets the JVM create INSTANCE lazily and thread-safely on first access
     * to instance().
     */
    private static final SellerConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SellerConfirmationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
