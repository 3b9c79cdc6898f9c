/*
 * Fills five injected fields of a ReturnsOverviewFragment: a tracker, a seller check use case, a
 * price formatter, a tracker helper and a custom fragment factory. Each dependency comes from a
 * provider passed to the constructor or to create, and both routes build the same injector.
 * injectMembers resolves the providers one at a time and hands each value to a matching static
 * setter. Those setters assign the fragment's fields directly from this package, so the fields
 * cannot be private.
 */
package com.norravia.delivery.returns.overview.ui;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.returns.CustomFragmentFactory;
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase;
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase;
import com.norravia.delivery.returns.tracking.TrackerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsOverviewFragment_MembersInjector implements MembersInjector<ReturnsOverviewFragment> {
  // Only providers are stored, and values are requested again on every injectMembers call. Each
  // provider's binding decides whether the same object comes back.
  private final Provider<Tracker> trackerProvider;

  private final Provider<IsSellerUseCase> isSellerUseCaseProvider;

  private final Provider<FormatPriceUseCase> formatPriceProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<CustomFragmentFactory> customFragmentFactoryProvider;

  public ReturnsOverviewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<IsSellerUseCase> isSellerUseCaseProvider,
      Provider<FormatPriceUseCase> formatPriceProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.isSellerUseCaseProvider = isSellerUseCaseProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.customFragmentFactoryProvider = customFragmentFactoryProvider;
  }

  public static MembersInjector<ReturnsOverviewFragment> create(Provider<Tracker> trackerProvider,
      Provider<IsSellerUseCase> isSellerUseCaseProvider,
      Provider<FormatPriceUseCase> formatPriceProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    return new ReturnsOverviewFragment_MembersInjector(trackerProvider, isSellerUseCaseProvider, formatPriceProvider, trackerHelperProvider, customFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnsOverviewFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectIsSellerUseCase(instance, isSellerUseCaseProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectCustomFragmentFactory(instance, customFragmentFactoryProvider.get());
  }

  // Each static setter can be called alone to replace a single field, for example when setting up
  // the fragment by hand in a test.
  @InjectedFieldSignature("com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment.tracker")
  public static void injectTracker(ReturnsOverviewFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment.isSellerUseCase")
  public static void injectIsSellerUseCase(ReturnsOverviewFragment instance,
      IsSellerUseCase isSellerUseCase) {
    instance.isSellerUseCase = isSellerUseCase;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment.formatPrice")
  public static void injectFormatPrice(ReturnsOverviewFragment instance,
      FormatPriceUseCase formatPrice) {
    instance.formatPrice = formatPrice;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment.trackerHelper")
  public static void injectTrackerHelper(ReturnsOverviewFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment.customFragmentFactory")
  public static void injectCustomFragmentFactory(ReturnsOverviewFragment instance,
      CustomFragmentFactory customFragmentFactory) {
    instance.customFragmentFactory = customFragmentFactory;
  }
}
