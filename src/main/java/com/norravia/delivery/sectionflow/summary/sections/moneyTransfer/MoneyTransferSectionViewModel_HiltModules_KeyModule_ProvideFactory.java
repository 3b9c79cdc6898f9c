/*
 * Wraps the money transfer KeyModule provider as a Dagger Factory. create() returns one shared
 * instance, get() boxes the result of provide(), and provide() calls KeyModule.provide() directly,
 * so the value is always true.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is generated code. Do not modify. This originates from Hilt.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MoneyTransferSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoneyTransferSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // Static, so callers can read the key-set value without first obtaining the factory instance.
    return MoneyTransferSectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so that it is created only on first use.
     */
    private static final MoneyTransferSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyTransferSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MoneyTransferSectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
