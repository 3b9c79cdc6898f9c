package com.norravia.delivery.safeDeal.di

import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.safeDeal.data.SafeDealLegalDocProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Safe deal's bindings: its legal-document links (DeliverySingletonModule declares the provider
 * optional, so this binding makes it present).
 */
@Module
@InstallIn(SingletonComponent::class)
interface SafeDealModule {
    @Binds
    fun bindSafeDealLegalDocProvider(impl: SafeDealLegalDocProviderImpl): SafeDealLegalDocProvider
}
