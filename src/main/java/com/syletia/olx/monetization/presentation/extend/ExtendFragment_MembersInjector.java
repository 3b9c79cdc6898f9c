/*
 * Sets four fields on an ExtendFragment: a categories provider, a tracking helper, tracking
 * parameters and an experiment helper. Their Providers are held from construction. injectMembers
 * reads each one once per call and hands the value to a static setter that assigns the field
 * directly, so the target fields must be visible within this package. The setters are public and
 * static, so one field can be set alone, for example with a test double.
 */
package com.syletia.olx.monetization.presentation.extend;

import com.norravia.common.category.CategoriesProvider;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.TrackingHelper;
import com.norravia.common.util.TrackingHelperParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExtendFragment_MembersInjector implements MembersInjector<ExtendFragment> {
  /**
   * Unlike the other fields, this name has no extra suffix. It holds the Provider of a
   * CategoriesProvider, not the CategoriesProvider itself.
   */
  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<TrackingHelperParameters> trackingHelperParametersProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExtendFragment_MembersInjector(Provider<CategoriesProvider> categoriesProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<TrackingHelperParameters> trackingHelperParametersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.categoriesProvider = categoriesProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.trackingHelperParametersProvider = trackingHelperParametersProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Returns the same injector as the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<ExtendFragment> create(
      Provider<CategoriesProvider> categoriesProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<TrackingHelperParameters> trackingHelperParametersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExtendFragment_MembersInjector(categoriesProvider, trackingHelperProvider, trackingHelperParametersProvider, experimentHelperProvider);
  }

  @Override
  public void injectMembers(ExtendFragment instance) {
    // The order is categories, tracking helper, tracking parameters, experiment helper. An
    // exception from any get() stops the sequence and leaves the later fields unset.
    injectCategoriesProvider(instance, categoriesProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectTrackingHelperParameters(instance, trackingHelperParametersProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendFragment.categoriesProvider")
  public static void injectCategoriesProvider(ExtendFragment instance,
      CategoriesProvider categoriesProvider) {
    // The value is stored as given, and nothing here rejects null.
    instance.categoriesProvider = categoriesProvider;
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendFragment.trackingHelper")
  public static void injectTrackingHelper(ExtendFragment instance, TrackingHelper trackingHelper) {
    // Replaces any earlier value, so calling injectMembers again on the same fragment overwrites
    // all four fields.
    instance.trackingHelper = trackingHelper;
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendFragment.trackingHelperParameters")
  public static void injectTrackingHelperParameters(ExtendFragment instance,
      TrackingHelperParameters trackingHelperParameters) {
    instance.trackingHelperParameters = trackingHelperParameters;
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendFragment.experimentHelper")
  public static void injectExperimentHelper(ExtendFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }
}
