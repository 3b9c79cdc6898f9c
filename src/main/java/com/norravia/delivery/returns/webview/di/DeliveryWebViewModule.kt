/*
 * Hilt singleton-component module that satisfies WebViewProvider injections with the injected
 * WebViewProviderImpl.
 */
package com.norravia.delivery.returns.webview.di

import com.norravia.delivery.returns.webview.WebViewProvider
import com.norravia.delivery.returns.webview.WebViewProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class DeliveryWebViewModule {

    /**
     * The method has no scope annotation, so instance reuse depends on how WebViewProviderImpl
     * itself is bound.
     */
    @Provides
    fun bindWebViewProvider(
        impl: WebViewProviderImpl
    ): WebViewProvider {
        return impl
    }
}
