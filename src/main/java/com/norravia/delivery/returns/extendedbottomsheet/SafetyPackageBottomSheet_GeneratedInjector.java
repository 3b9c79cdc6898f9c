/*
 * Declares a fragment-level entry point in Hilt's FragmentComponent, whose
 * injectSafetyPackageBottomSheet method fills the injected fields of the SafetyPackageBottomSheet
 * passed to it.
 */
package com.norravia.delivery.returns.extendedbottomsheet;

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
