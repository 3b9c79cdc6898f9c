/*
 * Hilt entry point, installed in the fragment component, through which the service point detail
 * dialog gets its injected fields filled.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail;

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
  /**
   * Takes the dialog instance whose fields the fragment component should fill.
   */
  void injectServicePointDetailDialog(ServicePointDetailDialog servicePointDetailDialog);
}
