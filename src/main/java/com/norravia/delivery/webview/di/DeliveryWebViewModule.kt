/*
 * Hilt module in the singleton component that supplies WebViewProviderImpl wherever
 * WebViewProvider is injected.
 */
package com.norravia.delivery.webview.di

import com.norravia.delivery.webview.WebViewProvider
import com.norravia.delivery.webview.WebViewProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module()
@InstallIn(SingletonComponent::class)
class DeliveryWebViewModule {

    @Provides
    fun bindWebViewProvider(impl: WebViewProviderImpl): WebViewProvider = impl
}
