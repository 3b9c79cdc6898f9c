/*
 * Hilt entry point installed in the activity component. The component implements
 * injectSeekerActivity, and Hilt_SeekerActivity.inject() calls it to fill SeekerActivity's
 * injected members.
 */
package com.syletia.services.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeekerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeekerActivity_GeneratedInjector {
  void injectSeekerActivity(SeekerActivity seekerActivity);
}
