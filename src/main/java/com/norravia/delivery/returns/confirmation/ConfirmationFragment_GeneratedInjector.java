/*
 * Declares the entry point through which the fragment component, per InstallIn, injects a
 * ConfirmationFragment's fields.
 */
package com.norravia.delivery.returns.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmationFragment_GeneratedInjector {
  /**
   * Called with the fragment to fill its injected fields.
   */
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
