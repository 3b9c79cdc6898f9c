/*
 * Entry point installed in the activity component for injecting a SeekerBookingActivity.
 * Hilt_SeekerBookingActivity.inject casts the component to this type and calls it.
 */
package com.syletia.services.impl.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeekerBookingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeekerBookingActivity_GeneratedInjector {
  void injectSeekerBookingActivity(SeekerBookingActivity seekerBookingActivity);
}
