/*
 * Exposes the Long from ReportModule.Companion.provideDelayToValidateForm. With no dependencies
 * and no state, one factory instance held in InstanceHolder serves every caller.
 */
package com.norravia.delivery.report.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReportModule_Companion_ProvideDelayToValidateFormFactory implements Factory<Long> {
  @Override
  public Long get() {
    // The module returns a primitive long, which is boxed to Long here to satisfy Factory<Long>.
    return provideDelayToValidateForm();
  }

  public static ReportModule_Companion_ProvideDelayToValidateFormFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideDelayToValidateForm() {
    return ReportModule.Companion.provideDelayToValidateForm();
  }

  /**
   * INSTANCE is created only when create() first touches this holder, and JVM class initialization
   * makes that creation happen once.
   */
  public static final class InstanceHolder {
    private static final ReportModule_Companion_ProvideDelayToValidateFormFactory INSTANCE = new ReportModule_Companion_ProvideDelayToValidateFormFactory();

    private InstanceHolder() {}
  }
}
