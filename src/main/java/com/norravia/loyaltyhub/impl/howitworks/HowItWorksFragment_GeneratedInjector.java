/*
 * Hilt entry point in the fragment component for HowItWorksFragment; calling the component's
 * implementation of the method fills in that fragment's injected members.
 */
package com.norravia.loyaltyhub.impl.howitworks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HowItWorksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HowItWorksFragment_GeneratedInjector {
  void injectHowItWorksFragment(HowItWorksFragment howItWorksFragment);
}
