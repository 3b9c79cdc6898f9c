/*
 * Builds ReportDetailsViewModel instances for Dagger from nine stored providers. A get() call
 * pulls one value from each provider, in the order the ViewModel constructor expects, and hands
 * them to newInstance. Nothing is cached, so every get() produces a new ViewModel. The
 * dependencies themselves are fresh or shared according to how their own providers are bound.
 * newInstance also serves callers that already hold the values.
 */
package com.norravia.delivery.report.ui.details;

import androidx.lifecycle.SavedStateHandle;

import coil.ImageLoader;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.SafeDealLegalDocProvider;
import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.report.domain.ClaimRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the binding as unscoped. The Named qualifier metadata records
 * that at least one dependency is bound under a javax.inject.Named name, which is resolved before
 * the providers reach this class.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReportDetailsViewModel_Factory implements Factory<ReportDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * The field is named repositoryProvider, but it supplies the ClaimRepository. It is passed as
   * the third constructor argument.
   */
  private final Provider<ClaimRepository> repositoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FlagControl> flagControlProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  /**
   * This field's own type is also called a provider: it is a Dagger Provider wrapping a
   * SafeDealLegalDocProvider, and get() unwraps it once per ViewModel.
   */
  private final Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider;

  /**
   * The constructor only keeps references. No provider runs until get(), so creating the factory
   * triggers no image loader, session or repository setup.
   */
  public ReportDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider, Provider<ClaimRepository> repositoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider, Provider<FormatPrice> formatPriceProvider,
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionProvider = userSessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.flagControlProvider = flagControlProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.safeDealLegalDocProvider = safeDealLegalDocProvider;
  }

  @Override
  public ReportDetailsViewModel get() {
    // Each of the nine providers is invoked exactly once per call, left to right. Reordering these
    // arguments would have to match a changed ViewModel constructor, or the call would no longer
    // compile wherever the types differ.
    return newInstance(savedStateHandleProvider.get(), userSessionProvider.get(), repositoryProvider.get(), imageLoaderProvider.get(), dateTimeFormatterProvider.get(), trackerProvider.get(), flagControlProvider.get(), formatPriceProvider.get(), safeDealLegalDocProvider.get());
  }

  /**
   * Static counterpart of the constructor, used to wire this factory to its nine providers.
   */
  public static ReportDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider, Provider<ClaimRepository> repositoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider, Provider<FormatPrice> formatPriceProvider,
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider) {
    return new ReportDetailsViewModel_Factory(savedStateHandleProvider, userSessionProvider, repositoryProvider, imageLoaderProvider, dateTimeFormatterProvider, trackerProvider, flagControlProvider, formatPriceProvider, safeDealLegalDocProvider);
  }

  /**
   * Constructs the ViewModel from already-resolved values and performs no validation, so any null
   * passed here reaches the ViewModel constructor unchanged.
   */
  public static ReportDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      UserSession userSession, ClaimRepository repository, ImageLoader imageLoader,
      DateTimeFormatter dateTimeFormatter, Tracker tracker, FlagControl flagControl,
      FormatPrice formatPrice, SafeDealLegalDocProvider safeDealLegalDocProvider) {
    return new ReportDetailsViewModel(savedStateHandle, userSession, repository, imageLoader, dateTimeFormatter, tracker, flagControl, formatPrice, safeDealLegalDocProvider);
  }
}
