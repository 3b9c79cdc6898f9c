/*
 * Declares the entry point the fragment-scoped Hilt component uses to inject an
 * OverviewListFragment, taking the fragment instance as its single argument.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OverviewListFragment.class
)
public interface OverviewListFragment_GeneratedInjector {
  void injectOverviewListFragment(OverviewListFragment overviewListFragment);
}
