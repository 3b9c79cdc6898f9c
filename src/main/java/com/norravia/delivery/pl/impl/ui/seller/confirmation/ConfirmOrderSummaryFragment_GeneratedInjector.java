/*
 * Declares the entry point that Hilt installs in the fragment component. Its single method
 * receives a ConfirmOrderSummaryFragment so the component can fill that fragment's injected
 * fields.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmOrderSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmOrderSummaryFragment_GeneratedInjector {
  void injectConfirmOrderSummaryFragment(
      ConfirmOrderSummaryFragment confirmOrderSummaryFragment);
}
