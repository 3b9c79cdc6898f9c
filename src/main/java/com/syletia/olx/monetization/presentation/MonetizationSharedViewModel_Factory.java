/*
 * Dagger factory for MonetizationSharedViewModel: get() builds a new view model through its
 * no-argument constructor on every call, while create() always returns the same shared factory
 * held in InstanceHolder.
 */
package com.syletia.olx.monetization.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MonetizationSharedViewModel_Factory implements Factory<MonetizationSharedViewModel> {
  @Override
  public MonetizationSharedViewModel get() {
    return newInstance();
  }

  public static MonetizationSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no dependencies, so nothing is injected into the view model here.
   */
  public static MonetizationSharedViewModel newInstance() {
    return new MonetizationSharedViewModel();
  }

  public static final class InstanceHolder {
    private static final MonetizationSharedViewModel_Factory INSTANCE = new MonetizationSharedViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
