/*
 * Entry point installed in the activity component. Hilt_ReportActivity casts its component to this
 * interface and calls injectReportActivity to fill a ReportActivity's injected fields.
 */
package com.norravia.delivery.report.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
