/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component inject dependencies into a ReturnsOverviewFragment instance.
 */
package com.norravia.delivery.returns.ui.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnsOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReturnsOverviewFragment_GeneratedInjector {
  void injectReturnsOverviewFragment(ReturnsOverviewFragment returnsOverviewFragment);
}
