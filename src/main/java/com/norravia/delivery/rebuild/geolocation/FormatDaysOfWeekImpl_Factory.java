/*
 * Supplies FormatDaysOfWeekImpl objects to Dagger. Each get call reads a Context from the
 * provider, which carries the application-context qualifier, and passes it to the constructor
 * through newInstance, so nothing is cached and every call returns a new object. create wraps a
 * provider in a factory, and newInstance builds directly from a Context already in hand.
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
public final class FormatDaysOfWeekImpl_Factory implements Factory<FormatDaysOfWeekImpl> {
  private final Provider<Context> contextProvider;

  public FormatDaysOfWeekImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormatDaysOfWeekImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FormatDaysOfWeekImpl_Factory create(Provider<Context> contextProvider) {
    return new FormatDaysOfWeekImpl_Factory(contextProvider);
  }

  public static FormatDaysOfWeekImpl newInstance(Context context) {
    return new FormatDaysOfWeekImpl(context);
  }
}
