/*
 * Supplies CalendarAvailabilityMapper objects whose only dependency, DateUtilsServices, is
 * resolved from its provider each time get() runs.
 */
package com.syletia.services.booking.adpage.common.impl.domain.mapper;

import com.norravia.services.common.impl.utils.DateUtilsServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarAvailabilityMapper_Factory implements Factory<CalendarAvailabilityMapper> {
  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  public CalendarAvailabilityMapper_Factory(
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    this.dateUtilsServicesProvider = dateUtilsServicesProvider;
  }

  @Override
  public CalendarAvailabilityMapper get() {
    // Every call creates a new mapper. The DateUtilsServices value is fetched at this moment, not
    // when the factory was built.
    return newInstance(dateUtilsServicesProvider.get());
  }

  public static CalendarAvailabilityMapper_Factory create(
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    return new CalendarAvailabilityMapper_Factory(dateUtilsServicesProvider);
  }

  // Builds the mapper from a DateUtilsServices already in hand, skipping the provider. get()
  // delegates here so construction has a single path.
  public static CalendarAvailabilityMapper newInstance(DateUtilsServices dateUtilsServices) {
    return new CalendarAvailabilityMapper(dateUtilsServices);
  }
}
