/*
 * Declares the entry point, installed in the fragment component, through which Hilt fills the
 * injected members of a ReturnsOverviewFragment passed to injectReturnsOverviewFragment.
 */
package com.norravia.delivery.returns;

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
