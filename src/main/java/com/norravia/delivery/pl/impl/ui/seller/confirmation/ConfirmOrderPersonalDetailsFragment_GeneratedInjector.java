/*
 * Declares the Hilt entry point installed in the fragment component. Its single method takes a
 * ConfirmOrderPersonalDetailsFragment so the component can inject that fragment's fields.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmOrderPersonalDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmOrderPersonalDetailsFragment_GeneratedInjector {
  void injectConfirmOrderPersonalDetailsFragment(
      ConfirmOrderPersonalDetailsFragment confirmOrderPersonalDetailsFragment);
}
