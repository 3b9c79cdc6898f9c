/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects a SafetyPackageBottomSheet.
 */
package com.norravia.delivery.returns.ui.extendedbottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SafetyPackageBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SafetyPackageBottomSheet_GeneratedInjector {
  void injectSafetyPackageBottomSheet(SafetyPackageBottomSheet safetyPackageBottomSheet);
}
