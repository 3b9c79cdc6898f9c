/*
 * Hilt entry point, installed in the fragment component, through which the order service point
 * confirmation fragment is injected.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmOrderServicePointFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmOrderServicePointFragment_GeneratedInjector {
  /**
   * Takes the confirmation fragment whose Tracker, Locale and key fields get filled.
   */
  void injectConfirmOrderServicePointFragment(
      ConfirmOrderServicePointFragment confirmOrderServicePointFragment);
}
