/*
 * Declares an entry point in the activity component whose single method injects the members of a
 * DeliveryRejectionReportSuccessActivity; the component implements it.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryRejectionReportSuccessActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeliveryRejectionReportSuccessActivity_GeneratedInjector {
  void injectDeliveryRejectionReportSuccessActivity(
      DeliveryRejectionReportSuccessActivity deliveryRejectionReportSuccessActivity);
}
