/*
 * Entry point on the fragment component. Injection code casts the component to this interface to
 * set the detail dialog's fields.
 */
package com.norravia.delivery.returns.point.picker.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnsServicePointDetailDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReturnsServicePointDetailDialog_GeneratedInjector {
  void injectReturnsServicePointDetailDialog(ReturnsServicePointDetailDialog returnsServicePointDetailDialog);
}
