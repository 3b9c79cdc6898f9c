/*
 * Entry point installed in FragmentComponent; the component that implements it exposes
 * injectPointPickerFragment, which fills a PointPickerFragment's injected fields.
 */
package com.norravia.delivery.pointpicker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PointPickerFragment_GeneratedInjector {
  void injectPointPickerFragment(PointPickerFragment pointPickerFragment);
}
