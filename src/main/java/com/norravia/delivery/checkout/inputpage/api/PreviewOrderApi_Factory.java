/*
 * Supplies PreviewOrderApi objects to Dagger without any dependencies: create() hands out one
 * shared factory, and each get() builds a new instance.
 */
package com.norravia.delivery.checkout.inputpage.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewOrderApi_Factory implements Factory<PreviewOrderApi> {
  @Override
  public PreviewOrderApi get() {
    // Nothing is cached, so two get() calls return two distinct objects.
    return newInstance();
  }

  public static PreviewOrderApi_Factory create() {
    return InstanceHolder.instance();
  }

  public static PreviewOrderApi newInstance() {
    return new PreviewOrderApi();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized, so create() is lazy without locking.
     */
    private static final PreviewOrderApi_Factory INSTANCE = new PreviewOrderApi_Factory();

    private InstanceHolder() {}

    public static PreviewOrderApi_Factory instance() {
      return INSTANCE;
    }
  }
}
