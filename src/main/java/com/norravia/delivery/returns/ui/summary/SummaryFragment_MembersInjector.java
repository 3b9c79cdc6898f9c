/*
 * Fills four fields of a SummaryFragment from stored providers. injectMembers resolves each
 * provider in turn and passes the value to a matching static setter that writes the field
 * directly, so each setter can also be called on its own, for example from a test. The fields are
 * written in a fixed order: web view provider, activity result registry, tracker helper, then
 * price formatter. Each provider is queried once per injection.
 */
package com.norravia.delivery.returns.ui.summary;

import androidx.activity.result.ActivityResultRegistry;

import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.returns.tracking.TrackerHelper;
import com.norravia.delivery.webview.WebViewProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<WebViewProvider> webViewProvider;

  /**
   * The registry arrives wrapped in Optional, so the fragment receives a value that may be empty
   * and has to check for presence before using it.
   */
  private final Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  public SummaryFragment_MembersInjector(Provider<WebViewProvider> webViewProvider,
      Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider,
      Provider<TrackerHelper> trackerHelperProvider, Provider<FormatPrice> formatPriceProvider) {
    this.webViewProvider = webViewProvider;
    this.activityResultRegistryProvider = activityResultRegistryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<WebViewProvider> webViewProvider,
      Provider<Optional<ActivityResultRegistry>> activityResultRegistryProvider,
      Provider<TrackerHelper> trackerHelperProvider, Provider<FormatPrice> formatPriceProvider) {
    // Builds the injector without resolving any provider; values are fetched only inside
    // injectMembers.
    return new SummaryFragment_MembersInjector(webViewProvider, activityResultRegistryProvider, trackerHelperProvider, formatPriceProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    injectWebViewProvider(instance, webViewProvider.get());
    injectActivityResultRegistry(instance, activityResultRegistryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.summary.SummaryFragment.webViewProvider")
  public static void injectWebViewProvider(SummaryFragment instance, WebViewProvider webViewProvider) {
    // Each setter assigns the field directly, so the target fields must be non-private and
    // reachable from this package; the annotation string names the field being written.
    instance.webViewProvider = webViewProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.summary.SummaryFragment.activityResultRegistry")
  public static void injectActivityResultRegistry(SummaryFragment instance,
      Optional<ActivityResultRegistry> activityResultRegistry) {
    // Stores the Optional itself rather than its contents, leaving the empty case to the fragment.
    instance.activityResultRegistry = activityResultRegistry;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.summary.SummaryFragment.trackerHelper")
  public static void injectTrackerHelper(SummaryFragment instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.summary.SummaryFragment.formatPrice")
  public static void injectFormatPrice(SummaryFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }
}
