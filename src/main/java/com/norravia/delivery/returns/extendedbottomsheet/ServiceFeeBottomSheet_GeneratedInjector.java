/*
 * Declares the Hilt entry point in FragmentComponent whose injectServiceFeeBottomSheet method
 * fills the injected fields of the ServiceFeeBottomSheet passed to it.
 */
package com.norravia.delivery.returns.extendedbottomsheet;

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
