/*
 * Hilt entry point installed in the activity component. Hilt_ServicePointPickerActivity.inject()
 * casts the component to this interface and calls injectServicePointPickerActivity to fill the
 * activity's fields.
 */
package com.norravia.delivery.pl.impl.ui.point.picker;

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
