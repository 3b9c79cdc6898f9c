package com.norravia.delivery.returns.ui.safetyPackage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for the safety package bottom sheet, installed in the fragment component.
 */
@OriginatingElement(
    topLevelClass = SafetyPackageBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SafetyPackageBottomSheet_GeneratedInjector {
  /**
   * Called by the Hilt base class to fill the sheet's injected fields.
   */
  void injectSafetyPackageBottomSheet(SafetyPackageBottomSheet safetyPackageBottomSheet);
}
