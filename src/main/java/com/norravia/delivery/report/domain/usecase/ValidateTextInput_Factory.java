/*
 * Creates ValidateTextInput objects around a ReportFormConfig. The config is pulled from its
 * provider on each get() and passed to newInstance, so this factory holds no config of its own.
 */
package com.norravia.delivery.report.domain.usecase;

import com.norravia.delivery.report.domain.config.ReportFormConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateTextInput_Factory implements Factory<ValidateTextInput> {
  private final Provider<ReportFormConfig> reportFormConfigProvider;

  public ValidateTextInput_Factory(Provider<ReportFormConfig> reportFormConfigProvider) {
    this.reportFormConfigProvider = reportFormConfigProvider;
  }

  @Override
  public ValidateTextInput get() {
    // The config is resolved on every call, so a new ValidateTextInput always receives whatever
    // ReportFormConfig the provider currently returns.
    return newInstance(reportFormConfigProvider.get());
  }

  public static ValidateTextInput_Factory create(
      Provider<ReportFormConfig> reportFormConfigProvider) {
    return new ValidateTextInput_Factory(reportFormConfigProvider);
  }

  public static ValidateTextInput newInstance(ReportFormConfig reportFormConfig) {
    return new ValidateTextInput(reportFormConfig);
  }
}
