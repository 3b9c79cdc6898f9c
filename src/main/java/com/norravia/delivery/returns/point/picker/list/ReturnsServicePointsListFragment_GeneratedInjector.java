/*
 * Exposes one method, installed in Hilt's fragment component, that injects a
 * ReturnsServicePointsListFragment so the component can fill that fragment's injected members.
 */
package com.norravia.delivery.returns.point.picker.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnsServicePointsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReturnsServicePointsListFragment_GeneratedInjector {
  void injectReturnsServicePointsListFragment(
      ReturnsServicePointsListFragment returnsServicePointsListFragment);
}
