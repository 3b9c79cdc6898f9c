/*
 * Hands out PreviewOrderApi objects that need no dependencies. Both get() and newInstance() call
 * the no-argument constructor, so each call yields a new object.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewOrderApi_Factory implements Factory<PreviewOrderApi> {
  @Override
  public PreviewOrderApi get() {
    return newInstance();
  }

  public static PreviewOrderApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreviewOrderApi newInstance() {
    return new PreviewOrderApi();
  }

  // create() always returns the single factory held here, built lazily on first access, because
  // the factory has no state that could differ.
  public static final class InstanceHolder {
    private static final PreviewOrderApi_Factory INSTANCE = new PreviewOrderApi_Factory();

    private InstanceHolder() {}
  }
}
