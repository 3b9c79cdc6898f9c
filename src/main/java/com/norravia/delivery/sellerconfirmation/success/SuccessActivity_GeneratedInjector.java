/*
 * Declares the activity-component entry point through which Hilt injects a SuccessActivity's
 * fields by calling injectSuccessActivity.
 */
package com.norravia.delivery.sellerconfirmation.success;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuccessActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SuccessActivity_GeneratedInjector {
  void injectSuccessActivity(SuccessActivity successActivity);
}
