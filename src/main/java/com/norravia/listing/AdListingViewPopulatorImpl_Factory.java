/*
 * Builds AdListingViewPopulatorImpl objects for Dagger from three providers: a Context, an
 * ExperimentHelper and a Boolean delivery flag. get reads all three and passes them to
 * newInstance, which calls the constructor, so each get yields a new populator. The qualifier
 * metadata records that some of these bindings are chosen by qualifier, not by type alone.
 */
package com.norravia.listing;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdListingViewPopulatorImpl_Factory implements Factory<AdListingViewPopulatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Boolean> deliveryAvailableProvider;

  public AdListingViewPopulatorImpl_Factory(Provider<Context> contextProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> deliveryAvailableProvider) {
    this.contextProvider = contextProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
  }

  @Override
  public AdListingViewPopulatorImpl get() {
    // The providers are read in the order context, experiment helper, delivery flag. The Boolean
    // is unboxed into newInstance's boolean parameter, so a provider that returns null throws
    // NullPointerException here.
    return newInstance(contextProvider.get(), experimentHelperProvider.get(), deliveryAvailableProvider.get());
  }

  public static AdListingViewPopulatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> deliveryAvailableProvider) {
    return new AdListingViewPopulatorImpl_Factory(contextProvider, experimentHelperProvider, deliveryAvailableProvider);
  }

  public static AdListingViewPopulatorImpl newInstance(Context context,
      ExperimentHelper experimentHelper, boolean deliveryAvailable) {
    return new AdListingViewPopulatorImpl(context, experimentHelper, deliveryAvailable);
  }
}
