/*
 * Hilt entry point in the fragment component through which an OptInFragment receives its injected
 * members when the method is called.
 */
package com.norravia.loyaltyhub.impl.optin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OptInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OptInFragment_GeneratedInjector {
  void injectOptInFragment(OptInFragment optInFragment);
}
