/*
 * Creates ReturnStatusMapper from one DateFormatters provider, which get() resolves on every call
 * before handing the result to the constructor through newInstance.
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
public final class ReturnStatusMapper_Factory implements Factory<ReturnStatusMapper> {
  private final Provider<DateFormatters> dateTimeFormattersProvider;

  public ReturnStatusMapper_Factory(Provider<DateFormatters> dateTimeFormattersProvider) {
    this.dateTimeFormattersProvider = dateTimeFormattersProvider;
  }

  @Override
  public ReturnStatusMapper get() {
    return newInstance(dateTimeFormattersProvider.get());
  }

  public static ReturnStatusMapper_Factory create(
      Provider<DateFormatters> dateTimeFormattersProvider) {
    return new ReturnStatusMapper_Factory(dateTimeFormattersProvider);
  }

  /**
   * Lets code that already holds a DateFormatters build the mapper without a provider. No checks
   * are added, so a null argument reaches the constructor unchanged.
   */
  public static ReturnStatusMapper newInstance(DateFormatters dateTimeFormatters) {
    return new ReturnStatusMapper(dateTimeFormatters);
  }
}
