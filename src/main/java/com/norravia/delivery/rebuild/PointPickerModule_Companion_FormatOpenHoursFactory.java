/*
 * Supplies FormatOpenHours by passing a Context to PointPickerModule's companion method. The
 * qualifier metadata marks that Context as the ApplicationContext-qualified one, so the formatter
 * is built from the application context rather than from an activity or fragment.
 */
package com.norravia.delivery.rebuild;

import android.content.Context;

import com.norravia.delivery.rebuild.publicApi.FormatOpenHours;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PointPickerModule_Companion_FormatOpenHoursFactory implements Factory<FormatOpenHours> {
  private final Provider<Context> contextProvider;

  public PointPickerModule_Companion_FormatOpenHoursFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormatOpenHours get() {
    return formatOpenHours(contextProvider.get());
  }

  public static PointPickerModule_Companion_FormatOpenHoursFactory create(
      Provider<Context> contextProvider) {
    return new PointPickerModule_Companion_FormatOpenHoursFactory(contextProvider);
  }

  /**
   * The context is passed on as given, and each call builds through the companion again; a null
   * return becomes a NullPointerException.
   */
  public static FormatOpenHours formatOpenHours(Context context) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.formatOpenHours(context));
  }
}
