/*
 * Creates DisputeStatusMapper from a single DateFormatters provider; get() reads the provider on
 * every call and hands the result to newInstance, which calls the constructor.
 */
package com.norravia.delivery.returns.ui.mapper;

import com.norravia.datetime.DateFormatters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisputeStatusMapper_Factory implements Factory<DisputeStatusMapper> {
  private final Provider<DateFormatters> dateTimeFormattersProvider;

  public DisputeStatusMapper_Factory(Provider<DateFormatters> dateTimeFormattersProvider) {
    this.dateTimeFormattersProvider = dateTimeFormattersProvider;
  }

  @Override
  public DisputeStatusMapper get() {
    return newInstance(dateTimeFormattersProvider.get());
  }

  /**
   * Only stores the provider without calling it, so no formatter is resolved until get() runs.
   */
  public static DisputeStatusMapper_Factory create(
      Provider<DateFormatters> dateTimeFormattersProvider) {
    return new DisputeStatusMapper_Factory(dateTimeFormattersProvider);
  }

  public static DisputeStatusMapper newInstance(DateFormatters dateTimeFormatters) {
    return new DisputeStatusMapper(dateTimeFormatters);
  }
}
