/*
 * Exposes one method, installed in Hilt's fragment component, that injects a
 * ReturnsMapPickerFragment so the component can fill that fragment's injected members.
 */
package com.norravia.delivery.returns.point.picker.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnsMapPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReturnsMapPickerFragment_GeneratedInjector {
  void injectReturnsMapPickerFragment(ReturnsMapPickerFragment returnsMapPickerFragment);
}
