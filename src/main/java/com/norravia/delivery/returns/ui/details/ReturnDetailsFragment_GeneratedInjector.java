/*
 * Declares the entry point Hilt installs in the fragment component, through which that component
 * injects the fields of a ReturnDetailsFragment.
 */
package com.norravia.delivery.returns.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReturnDetailsFragment_GeneratedInjector {
  void injectReturnDetailsFragment(ReturnDetailsFragment returnDetailsFragment);
}
