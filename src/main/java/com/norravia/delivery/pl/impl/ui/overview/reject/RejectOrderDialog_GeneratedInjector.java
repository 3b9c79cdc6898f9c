/*
 * Declares an entry point that Hilt installs into the fragment component, so that component gains
 * a method that injects the fields of a RejectOrderDialog.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RejectOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RejectOrderDialog_GeneratedInjector {
  void injectRejectOrderDialog(RejectOrderDialog rejectOrderDialog);
}
