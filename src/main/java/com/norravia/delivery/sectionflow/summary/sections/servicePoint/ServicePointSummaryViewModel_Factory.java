/*
 * Builds ServicePointSummaryViewModel from an optional open-hours formatter. The factory stores
 * the Provider it receives. On each get it asks that Provider for an Optional and passes it to the
 * constructor through newInstance. Unlike the argument-free factories, create makes a new factory
 * on every call.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint;

import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointSummaryViewModel_Factory implements Factory<ServicePointSummaryViewModel> {
  private final Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider;

  public ServicePointSummaryViewModel_Factory(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider) {
    this.formatOpenHoursShortProvider = formatOpenHoursShortProvider;
  }

  @Override
  public ServicePointSummaryViewModel get() {
    // The provider is queried on every get rather than once, so each view model receives whatever
    // Optional the provider returns at that moment, empty or not.
    return newInstance(formatOpenHoursShortProvider.get());
  }

  public static ServicePointSummaryViewModel_Factory create(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider) {
    return new ServicePointSummaryViewModel_Factory(formatOpenHoursShortProvider);
  }

  public static ServicePointSummaryViewModel newInstance(
      Optional<FormatOpenHoursShort> formatOpenHoursShort) {
    return new ServicePointSummaryViewModel(formatOpenHoursShort);
  }
}
