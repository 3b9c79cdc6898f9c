/*
 * Returns the ReportFormConfig built by ReportModule.Companion.provideReportFormConfig. That
 * method takes no arguments, so the factory holds no providers and one shared instance comes from
 * InstanceHolder. ValidateFile_Factory and ValidateTextInput_Factory depend on this type.
 */
package com.norravia.delivery.report.di;

import com.norravia.delivery.report.domain.config.ReportFormConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportModule_Companion_ProvideReportFormConfigFactory implements Factory<ReportFormConfig> {
  @Override
  public ReportFormConfig get() {
    return provideReportFormConfig();
  }

  public static ReportModule_Companion_ProvideReportFormConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportFormConfig provideReportFormConfig() {
    // Nothing is cached: every call invokes the module method again and null-checks the result.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportFormConfig());
  }

  public static final class InstanceHolder {
    private static final ReportModule_Companion_ProvideReportFormConfigFactory INSTANCE = new ReportModule_Companion_ProvideReportFormConfigFactory();

    private InstanceHolder() {}
  }
}
