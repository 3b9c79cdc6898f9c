/*
 * Declares the entry point the fragment-scoped Hilt component uses to inject a KycDataFragment,
 * taking the fragment instance as its single argument.
 */
package com.norravia.delivery.pl.impl.ui.kycdata;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KycDataFragment.class
)
public interface KycDataFragment_GeneratedInjector {
  void injectKycDataFragment(KycDataFragment kycDataFragment);
}
