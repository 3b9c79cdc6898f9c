/*
 * Builds FormatDaysOfWeekShortImpl objects for Dagger from a single Context provider tagged with
 * the application-context qualifier. get reads that provider on every call and hands the Context
 * to newInstance, which calls the constructor, so no instance is kept here and each request yields
 * a fresh one. The scope metadata is empty, so this factory adds no scoping of its own.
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
public final class FormatDaysOfWeekShortImpl_Factory implements Factory<FormatDaysOfWeekShortImpl> {
  private final Provider<Context> contextProvider;

  public FormatDaysOfWeekShortImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormatDaysOfWeekShortImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FormatDaysOfWeekShortImpl_Factory create(Provider<Context> contextProvider) {
    return new FormatDaysOfWeekShortImpl_Factory(contextProvider);
  }

  public static FormatDaysOfWeekShortImpl newInstance(Context context) {
    return new FormatDaysOfWeekShortImpl(context);
  }
}
