/*
 * Dagger factory that supplies the GetOpenHoursAsStringUsecase interface by passing a
 * GetOpenHoursAsShorterStringUsecaseImpl through
 * PointPickerModule.Companion.provideGetOpenHoursAsShorterStringUsecase. get() obtains the
 * implementation from its provider, lets the module method return it as the interface type, and
 * null-checks the result. With empty scope metadata, nothing is cached here.
 */
package com.norravia.delivery.pointpicker;

import com.norravia.delivery.pointpicker.domain.usecase.GetOpenHoursAsShorterStringUsecaseImpl;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PointPickerModule_Companion_ProvideGetOpenHoursAsShorterStringUsecaseFactory implements Factory<GetOpenHoursAsStringUsecase> {
  /**
   * Source of the concrete implementation; its own scoping, if any, decides whether repeated get()
   * calls share one object.
   */
  private final Provider<GetOpenHoursAsShorterStringUsecaseImpl> implProvider;

  public PointPickerModule_Companion_ProvideGetOpenHoursAsShorterStringUsecaseFactory(
      Provider<GetOpenHoursAsShorterStringUsecaseImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GetOpenHoursAsStringUsecase get() {
    return provideGetOpenHoursAsShorterStringUsecase(implProvider.get());
  }

  public static PointPickerModule_Companion_ProvideGetOpenHoursAsShorterStringUsecaseFactory create(
      Provider<GetOpenHoursAsShorterStringUsecaseImpl> implProvider) {
    return new PointPickerModule_Companion_ProvideGetOpenHoursAsShorterStringUsecaseFactory(implProvider);
  }

  public static GetOpenHoursAsStringUsecase provideGetOpenHoursAsShorterStringUsecase(
      GetOpenHoursAsShorterStringUsecaseImpl impl) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.provideGetOpenHoursAsShorterStringUsecase(impl));
  }
}
