/*
 * Entry point installed in the activity component. Hilt_PointPickerActivity casts its component to
 * this interface and calls injectPointPickerActivity to fill the activity's injected fields.
 */
package com.norravia.delivery.rebuild.geolocation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PointPickerActivity_GeneratedInjector {
  void injectPointPickerActivity(PointPickerActivity unsafePointPickerActivity);
}
