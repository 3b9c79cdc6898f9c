/*
 * Supplies the invoice data layer to ViewModels. InvoiceRepository resolves to
 * InvoiceRepositoryImpl, and InvoiceApi is a Retrofit service on the named delivery client and
 * base URL, using returnJson for JSON bodies.
 */
package com.norravia.delivery.returns.di

import com.norravia.delivery.returns.data.remote.InvoiceApi
import com.norravia.delivery.returns.data.repository.InvoiceRepositoryImpl
import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.domain.InvoiceRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(ViewModelComponent::class)
internal interface InvoiceModule {

    /**
     * Installed in ViewModelComponent, so this binding is visible only to ViewModel-level
     * injection and not to singletons.
     */
    @Binds
    fun bindInvoiceRepository(impl: InvoiceRepositoryImpl): InvoiceRepository

    companion object {
        /**
         * Unscoped, so a fresh Retrofit and service are created each time InvoiceApi is requested.
         * The named client and URL must be bound elsewhere in the graph.
         */
        @Provides
        fun provideInvoiceApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String
        ): InvoiceApi {
            return Retrofit.Builder()
                .client(deliveryClient)
                .baseUrl(unifiedDeliveryUrl)
                .addConverterFactory(returnJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(InvoiceApi::class.java)
        }
    }
}
