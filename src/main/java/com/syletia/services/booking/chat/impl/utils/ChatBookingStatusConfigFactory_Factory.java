/*
 * Builds ChatBookingStatusConfigFactory instances for Dagger from three providers: an
 * AdBookingStatusMapper, a CategoryFeatureCheckerUtils and an application Context. Each get() asks
 * every provider for a value and hands the three to the constructor through newInstance, so each
 * call returns a new object built from whatever the providers' bindings supply.
 */
package com.syletia.services.booking.chat.impl.utils;

import android.content.Context;

import com.syletia.services.booking.chat.impl.domain.mapper.AdBookingStatusMapper;
import com.syletia.services.booking.common.impl.utils.CategoryFeatureCheckerUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier listed here applies to the Context dependency, so the component must bind it as
 * the Hilt application context rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatBookingStatusConfigFactory_Factory implements Factory<ChatBookingStatusConfigFactory> {
  private final Provider<AdBookingStatusMapper> adBookingStatusMapperProvider;

  private final Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider;

  private final Provider<Context> contextProvider;

  public ChatBookingStatusConfigFactory_Factory(
      Provider<AdBookingStatusMapper> adBookingStatusMapperProvider,
      Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider,
      Provider<Context> contextProvider) {
    this.adBookingStatusMapperProvider = adBookingStatusMapperProvider;
    this.categoryFeatureCheckerUtilsProvider = categoryFeatureCheckerUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatBookingStatusConfigFactory get() {
    // The providers are read in constructor order on every call, and nothing is cached here, so
    // repeated calls yield separate objects.
    return newInstance(adBookingStatusMapperProvider.get(), categoryFeatureCheckerUtilsProvider.get(), contextProvider.get());
  }

  public static ChatBookingStatusConfigFactory_Factory create(
      Provider<AdBookingStatusMapper> adBookingStatusMapperProvider,
      Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider,
      Provider<Context> contextProvider) {
    return new ChatBookingStatusConfigFactory_Factory(adBookingStatusMapperProvider, categoryFeatureCheckerUtilsProvider, contextProvider);
  }

  public static ChatBookingStatusConfigFactory newInstance(
      AdBookingStatusMapper adBookingStatusMapper,
      CategoryFeatureCheckerUtils categoryFeatureCheckerUtils, Context context) {
    return new ChatBookingStatusConfigFactory(adBookingStatusMapper, categoryFeatureCheckerUtils, context);
  }
}
