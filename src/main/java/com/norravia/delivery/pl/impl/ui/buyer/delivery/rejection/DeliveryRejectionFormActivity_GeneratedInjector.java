/*
 * Declares an entry point installed in the activity component that injects the members of a
 * DeliveryRejectionFormActivity; the component supplies the body of its single method.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryRejectionFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeliveryRejectionFormActivity_GeneratedInjector {
  void injectDeliveryRejectionFormActivity(
      DeliveryRejectionFormActivity deliveryRejectionFormActivity);
}
