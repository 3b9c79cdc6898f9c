/*
 * Builds PickupDetailsSummaryViewModel objects on demand for Dagger. Each get() or newInstance()
 * call runs the no-argument constructor, while create() returns one factory that all callers
 * share.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupDetailsSummaryViewModel_Factory implements Factory<PickupDetailsSummaryViewModel> {
  @Override
  public PickupDetailsSummaryViewModel get() {
    return newInstance();
  }

  public static PickupDetailsSummaryViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PickupDetailsSummaryViewModel newInstance() {
    // There is no caching here, so two calls yield two distinct view models.
    return new PickupDetailsSummaryViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder and reused afterwards.
     */
    private static final PickupDetailsSummaryViewModel_Factory INSTANCE = new PickupDetailsSummaryViewModel_Factory();

    private InstanceHolder() {}

    public static PickupDetailsSummaryViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
