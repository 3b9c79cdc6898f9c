/*
 * Supplies WebViewProviderImpl instances, which need no dependencies. create hands out one shared
 * factory from InstanceHolder, while get and newInstance build a new instance on each call.
 */
package com.norravia.delivery.returns.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewProviderImpl_Factory implements Factory<WebViewProviderImpl> {
  @Override
  public WebViewProviderImpl get() {
    return newInstance();
  }

  public static WebViewProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewProviderImpl newInstance() {
    return new WebViewProviderImpl();
  }

  public static final class InstanceHolder {
    private static final WebViewProviderImpl_Factory INSTANCE = new WebViewProviderImpl_Factory();

    private InstanceHolder() {}
  }
}
