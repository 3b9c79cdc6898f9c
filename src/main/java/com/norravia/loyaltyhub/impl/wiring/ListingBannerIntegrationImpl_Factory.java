/*
 * Supplies ListingBannerIntegrationImpl, which takes no dependencies, through one shared factory
 * object whose get() calls the no-argument constructor on every call.
 */
package com.norravia.loyaltyhub.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListingBannerIntegrationImpl_Factory implements Factory<ListingBannerIntegrationImpl> {
  @Override
  public ListingBannerIntegrationImpl get() {
    return newInstance();
  }

  // Always returns the single factory held by InstanceHolder instead of allocating a new one per
  // call.
  public static ListingBannerIntegrationImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static ListingBannerIntegrationImpl newInstance() {
    return new ListingBannerIntegrationImpl();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field the first time InstanceHolder is accessed, so one factory
     * object serves all callers of create() and instance().
     */
    private static final ListingBannerIntegrationImpl_Factory INSTANCE = new ListingBannerIntegrationImpl_Factory();

    private InstanceHolder() {
    }

    public static ListingBannerIntegrationImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
