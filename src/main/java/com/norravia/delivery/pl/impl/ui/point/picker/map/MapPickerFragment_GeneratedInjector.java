/*
 * Hilt entry point, installed in the fragment component, used to inject the map picker fragment.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.map;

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
  /**
   * Receives the map picker fragment whose fields the component fills.
   */
  void injectMapPickerFragment(MapPickerFragment mapPickerFragment);
}
