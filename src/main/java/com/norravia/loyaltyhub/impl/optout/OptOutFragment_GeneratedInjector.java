/*
 * Hilt entry point in the fragment component through which an OptOutFragment gets its injected
 * members when the method is invoked.
 */
package com.norravia.loyaltyhub.impl.optout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OptOutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OptOutFragment_GeneratedInjector {
  void injectOptOutFragment(OptOutFragment optOutFragment);
}
