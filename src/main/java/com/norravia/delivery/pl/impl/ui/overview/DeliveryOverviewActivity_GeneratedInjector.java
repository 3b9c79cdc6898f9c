/*
 * Declares the entry point the activity-scoped Hilt component uses to inject a
 * DeliveryOverviewActivity, taking the activity instance as its single argument.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DeliveryOverviewActivity.class
)
public interface DeliveryOverviewActivity_GeneratedInjector {
  void injectDeliveryOverviewActivity(DeliveryOverviewActivity deliveryOverviewActivity);
}
