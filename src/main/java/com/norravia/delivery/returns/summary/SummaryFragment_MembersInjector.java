/*
 * Fills the webViewProvider, trackerHelper and formatPrice fields of an existing SummaryFragment
 * from three Providers. injectMembers resolves each provider once per call and passes the value to
 * a static setter for that field. Code that holds a value can also call a setter directly to
 * assign one field. The fields keep their default values until injectMembers has run on the
 * fragment.
 */
package com.norravia.delivery.returns.summary;

import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase;
import com.norravia.delivery.returns.tracking.TrackerHelper;
import com.norravia.delivery.returns.webview.WebViewProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<WebViewProvider> webViewProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<FormatPriceUseCase> formatPriceProvider;

  public SummaryFragment_MembersInjector(Provider<WebViewProvider> webViewProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPriceUseCase> formatPriceProvider) {
    this.webViewProvider = webViewProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  public static MembersInjector<SummaryFragment> create(Provider<WebViewProvider> webViewProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPriceUseCase> formatPriceProvider) {
    return new SummaryFragment_MembersInjector(webViewProvider, trackerHelperProvider, formatPriceProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // Each call asks the providers again, so whether a fragment gets a shared or a new object
    // depends on the binding behind each Provider. The three fields are set one after another in
    // this order.
    injectWebViewProvider(instance, webViewProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
  }

  // Assigns the field directly, so SummaryFragment.webViewProvider must be visible from this
  // package. The annotation records which field this setter targets.
  @InjectedFieldSignature("com.norravia.delivery.returns.summary.SummaryFragment.webViewProvider")
  public static void injectWebViewProvider(SummaryFragment instance,
      WebViewProvider webViewProvider) {
    instance.webViewProvider = webViewProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.summary.SummaryFragment.trackerHelper")
  public static void injectTrackerHelper(SummaryFragment instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.summary.SummaryFragment.formatPrice")
  public static void injectFormatPrice(SummaryFragment instance, FormatPriceUseCase formatPrice) {
    instance.formatPrice = formatPrice;
  }
}
