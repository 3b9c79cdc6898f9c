/*
 * Declares the entry point, installed in the fragment component, through which Hilt injects a
 * SellerConfirmationFragment; the component implements injectSellerConfirmationFragment to fill
 * the fragment's injected members.
 */
package com.norravia.delivery.returns.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SellerConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SellerConfirmationFragment_GeneratedInjector {
  void injectSellerConfirmationFragment(SellerConfirmationFragment sellerConfirmationFragment);
}
