/*
 * Declares the Hilt entry point, installed in ActivityComponent, that Hilt_DeliveryDetailsActivity
 * casts its component to so it can request field injection of DeliveryDetailsActivity.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeliveryDetailsActivity_GeneratedInjector {
  void injectDeliveryDetailsActivity(DeliveryDetailsActivity deliveryDetailsActivity);
}
