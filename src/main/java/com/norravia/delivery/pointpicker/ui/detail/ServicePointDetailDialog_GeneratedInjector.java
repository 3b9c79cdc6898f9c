/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method lets
 * that component fill the injected members of a ServicePointDetailDialog instance.
 */
package com.norravia.delivery.pointpicker.ui.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServicePointDetailDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServicePointDetailDialog_GeneratedInjector {
  void injectServicePointDetailDialog(ServicePointDetailDialog servicePointDetailDialog);
}
