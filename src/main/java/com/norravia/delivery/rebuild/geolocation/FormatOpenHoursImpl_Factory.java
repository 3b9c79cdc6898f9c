/*
 * Creates FormatOpenHoursImpl objects for Dagger from two dependencies: the application Context
 * and a FormatDaysOfWeek formatter. Both providers are stored at construction and read only when
 * get runs, so each call fetches current values and builds a new instance through newInstance.
 * create is the static entry that wires the providers in, and newInstance lets a caller pass both
 * values directly.
 */
package com.norravia.delivery.rebuild.geolocation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FormatOpenHoursImpl_Factory implements Factory<FormatOpenHoursImpl> {
  private final Provider<Context> contextProvider;

  // Typed to the FormatDaysOfWeek interface, so whichever implementation the graph binds to that
  // type is what FormatOpenHoursImpl receives.
  private final Provider<FormatDaysOfWeek> formatDaysOfWeekProvider;

  public FormatOpenHoursImpl_Factory(Provider<Context> contextProvider,
      Provider<FormatDaysOfWeek> formatDaysOfWeekProvider) {
    this.contextProvider = contextProvider;
    this.formatDaysOfWeekProvider = formatDaysOfWeekProvider;
  }

  @Override
  public FormatOpenHoursImpl get() {
    return newInstance(contextProvider.get(), formatDaysOfWeekProvider.get());
  }

  public static FormatOpenHoursImpl_Factory create(Provider<Context> contextProvider,
      Provider<FormatDaysOfWeek> formatDaysOfWeekProvider) {
    return new FormatOpenHoursImpl_Factory(contextProvider, formatDaysOfWeekProvider);
  }

  public static FormatOpenHoursImpl newInstance(Context context,
      FormatDaysOfWeek formatDaysOfWeek) {
    return new FormatOpenHoursImpl(context, formatDaysOfWeek);
  }
}
