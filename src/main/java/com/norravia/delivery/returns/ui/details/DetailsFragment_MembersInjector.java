/*
 * Fills a DetailsFragment's webViewProvider and formatPrice fields from two held providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter. A
 * caller can also use a static setter on its own to set a single field. The setters assign the
 * fields directly, so those fields cannot be private.
 */
package com.norravia.delivery.returns.ui.details;

import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase;
import com.norravia.delivery.returns.webview.WebViewProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<WebViewProvider> webViewProvider;

  private final Provider<FormatPriceUseCase> formatPriceProvider;

  public DetailsFragment_MembersInjector(Provider<WebViewProvider> webViewProvider,
      Provider<FormatPriceUseCase> formatPriceProvider) {
    this.webViewProvider = webViewProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<WebViewProvider> webViewProvider,
      Provider<FormatPriceUseCase> formatPriceProvider) {
    return new DetailsFragment_MembersInjector(webViewProvider, formatPriceProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Sets webViewProvider before formatPrice. Each get() runs at injection time, so if the first
    // provider throws, formatPrice is never set.
    injectWebViewProvider(instance, webViewProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.details.DetailsFragment.webViewProvider")
  public static void injectWebViewProvider(DetailsFragment instance,
      WebViewProvider webViewProvider) {
    instance.webViewProvider = webViewProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.details.DetailsFragment.formatPrice")
  public static void injectFormatPrice(DetailsFragment instance, FormatPriceUseCase formatPrice) {
    instance.formatPrice = formatPrice;
  }
}
