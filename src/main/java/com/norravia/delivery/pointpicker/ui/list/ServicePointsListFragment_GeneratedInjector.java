/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the members of a ServicePointsListFragment via its single method.
 */
package com.norravia.delivery.pointpicker.ui.list;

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
  void injectServicePointsListFragment(ServicePointsListFragment servicePointsListFragment);
}
