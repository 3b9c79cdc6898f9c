/*
 * Supplies the Boolean that Hilt records under HiltViewModelMap.KeySet for ContactCsViewModel, by
 * delegating to ContactCsViewModel_HiltModules.KeyModule.provide(). One shared, stateless instance
 * serves every caller.
 */
package com.norravia.delivery.report.ui.contactCs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContactCsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive boolean, which is autoboxed to Boolean here.
    return provide();
  }

  public static ContactCsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ContactCsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when this nested class is first initialised, on the first
   * create() call, and JVM class initialisation runs only once.
   */
  public static final class InstanceHolder {
    private static final ContactCsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactCsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ContactCsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
