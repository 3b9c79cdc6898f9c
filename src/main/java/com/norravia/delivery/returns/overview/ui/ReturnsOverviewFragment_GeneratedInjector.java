/*
 * Declares the Hilt entry point in FragmentComponent whose injectReturnsOverviewFragment method
 * fills the injected fields of the ReturnsOverviewFragment passed to it.
 */
package com.norravia.delivery.returns.overview.ui;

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
