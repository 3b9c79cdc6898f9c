/*
 * Declares the Hilt entry point installed in the fragment component, whose only method injects the
 * members of a MapPickerFragment instance.
 */
package com.norravia.delivery.pointpicker.ui.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPickerFragment_GeneratedInjector {
  void injectMapPickerFragment(MapPickerFragment mapPickerFragment);
}
