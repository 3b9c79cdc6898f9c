/*
 * Declares a Hilt entry point in the fragment component whose only method lets that component
 * inject dependencies into a ServiceFeeBottomSheet instance.
 */
package com.norravia.delivery.returns.ui.serviceFee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServiceFeeBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceFeeBottomSheet_GeneratedInjector {
  void injectServiceFeeBottomSheet(ServiceFeeBottomSheet serviceFeeBottomSheet);
}
