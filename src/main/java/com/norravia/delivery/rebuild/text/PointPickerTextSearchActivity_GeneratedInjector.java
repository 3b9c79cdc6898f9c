/*
 * Entry point installed in the activity component. The activity base casts its component to this
 * type and calls the single method to fill the activity's injected fields.
 */
package com.norravia.delivery.rebuild.text;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointPickerTextSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PointPickerTextSearchActivity_GeneratedInjector {
  void injectPointPickerTextSearchActivity(PointPickerTextSearchActivity textSearchActivity);
}
