/*
 * Sets the two injected fields of a ReturnDetailsFragment: injectMembers takes one value from each
 * stored provider and passes it to a static setter that assigns the fragment field directly.
 */
package com.norravia.delivery.returns.ui.details;

import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.webview.WebViewProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReturnDetailsFragment_MembersInjector implements MembersInjector<ReturnDetailsFragment> {
  private final Provider<WebViewProvider> webViewProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  public ReturnDetailsFragment_MembersInjector(Provider<WebViewProvider> webViewProvider,
      Provider<FormatPrice> formatPriceProvider) {
    this.webViewProvider = webViewProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  /**
   * Equivalent to calling the constructor with the two providers.
   */
  public static MembersInjector<ReturnDetailsFragment> create(
      Provider<WebViewProvider> webViewProvider, Provider<FormatPrice> formatPriceProvider) {
    return new ReturnDetailsFragment_MembersInjector(webViewProvider, formatPriceProvider);
  }

  @Override
  public void injectMembers(ReturnDetailsFragment instance) {
    // The web view provider is set before the price formatter; if the first provider throws,
    // neither field is set.
    injectWebViewProvider(instance, webViewProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.details.ReturnDetailsFragment.webViewProvider")
  public static void injectWebViewProvider(ReturnDetailsFragment instance,
      WebViewProvider webViewProvider) {
    // Direct assignment with no null check, which requires the target field to be visible from
    // this class.
    instance.webViewProvider = webViewProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.details.ReturnDetailsFragment.formatPrice")
  public static void injectFormatPrice(ReturnDetailsFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }
}
