/*
 * Supplies RatingTrackingHelper objects, which need no dependencies, through one shared factory
 * held in InstanceHolder. The scope metadata marks the binding as Singleton, yet get() builds a
 * new helper on each call, so keeping a single helper is left to whatever holds this factory.
 */
package com.norravia.sellerreputation.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RatingTrackingHelper_Factory implements Factory<RatingTrackingHelper> {
  @Override
  public RatingTrackingHelper get() {
    return newInstance();
  }

  public static RatingTrackingHelper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RatingTrackingHelper newInstance() {
    return new RatingTrackingHelper();
  }

  /**
   * The JVM initialises this holder class on first use, so INSTANCE is created once, when create()
   * is first called.
   */
  public static final class InstanceHolder {
    private static final RatingTrackingHelper_Factory INSTANCE = new RatingTrackingHelper_Factory();

    private InstanceHolder() {}

    public static RatingTrackingHelper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
