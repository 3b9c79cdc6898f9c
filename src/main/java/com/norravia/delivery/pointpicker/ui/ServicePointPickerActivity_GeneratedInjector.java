/*
 * Entry point installed in ActivityComponent; Hilt_ServicePointPickerActivity casts its component
 * to this type and calls injectServicePointPickerActivity to fill the activity's fields.
 */
package com.norravia.delivery.pointpicker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServicePointPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ServicePointPickerActivity_GeneratedInjector {
  void injectServicePointPickerActivity(ServicePointPickerActivity servicePointPickerActivity);
}
