/*
 * Hilt entry point, installed in the fragment component, that lets the component inject the
 * service points list fragment.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServicePointsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServicePointsListFragment_GeneratedInjector {
  /**
   * Receives the list fragment whose injected fields should be filled.
   */
  void injectServicePointsListFragment(ServicePointsListFragment servicePointsListFragment);
}
