/*
 * Builds ReportNavigation objects for Dagger. create wraps a provider of PickerArgumentsEncoder.
 * Each get call asks that provider for an encoder and passes it to newInstance, which calls the
 * ReportNavigation constructor.
 */
package com.norravia.delivery.report.navigation;

import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportNavigation_Factory implements Factory<ReportNavigation> {
  /**
   * A provider is held rather than an encoder, so a fresh lookup happens on every get. The
   * provider's own scope decides whether that yields the same encoder.
   */
  private final Provider<PickerArgumentsEncoder> pickerArgumentsEncoderProvider;

  public ReportNavigation_Factory(
      Provider<PickerArgumentsEncoder> pickerArgumentsEncoderProvider) {
    this.pickerArgumentsEncoderProvider = pickerArgumentsEncoderProvider;
  }

  @Override
  public ReportNavigation get() {
    return newInstance(pickerArgumentsEncoderProvider.get());
  }

  public static ReportNavigation_Factory create(
      Provider<PickerArgumentsEncoder> pickerArgumentsEncoderProvider) {
    return new ReportNavigation_Factory(pickerArgumentsEncoderProvider);
  }

  /**
   * Can be called directly with an encoder already in hand, bypassing the provider.
   */
  public static ReportNavigation newInstance(PickerArgumentsEncoder pickerArgumentsEncoder) {
    return new ReportNavigation(pickerArgumentsEncoder);
  }
}
