/*
 * Supplies FormatOpenHoursShort from PointPickerModule's companion, feeding it the Context bound
 * under Hilt's ApplicationContext qualifier, as recorded in the qualifier metadata. A context
 * provider is stored at construction and read anew on each get.
 */
package com.norravia.delivery.rebuild;

import android.content.Context;

import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PointPickerModule_Companion_FormatOpenHoursShortFactory implements Factory<FormatOpenHoursShort> {
  /**
   * Provides the Context requested under the ApplicationContext qualifier, so the short formatter
   * receives the application context.
   */
  private final Provider<Context> contextProvider;

  public PointPickerModule_Companion_FormatOpenHoursShortFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormatOpenHoursShort get() {
    return formatOpenHoursShort(contextProvider.get());
  }

  public static PointPickerModule_Companion_FormatOpenHoursShortFactory create(
      Provider<Context> contextProvider) {
    return new PointPickerModule_Companion_FormatOpenHoursShortFactory(contextProvider);
  }

  /**
   * A null result from the companion raises a NullPointerException instead of being injected.
   */
  public static FormatOpenHoursShort formatOpenHoursShort(Context context) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.formatOpenHoursShort(context));
  }
}
