/*
 * Entry point on the activity component. inject in the base activity casts the component to this
 * interface so it can set the picker activity's injected fields.
 */
package com.norravia.delivery.returns.point.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnsServicePointPickerActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ReturnsServicePointPickerActivity_GeneratedInjector {
  void injectReturnsServicePointPickerActivity(ReturnsServicePointPickerActivity returnsServicePointPickerActivity);
}
