/*
 * Supplies the report data layer to ViewModels. It binds ReportRepositoryImpl as ReportRepository
 * and builds ReportApi with Retrofit on the named delivery client and base URL.
 */
package com.norravia.delivery.returns.di

import com.norravia.delivery.returns.data.remote.ReportApi
import com.norravia.delivery.returns.data.repository.ReportRepositoryImpl
import com.norravia.delivery.returns.domain.ReportRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
internal interface ReportModule {

    @Binds
    fun bindReportRepository(impl: ReportRepositoryImpl): ReportRepository

    companion object {
        /**
         * Unlike the other API providers here, the converter comes from the graph by name rather
         * than from returnJson, so ReportApi bodies follow however that factory is configured.
         */
        @Provides
        fun provideReportApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory
        ): ReportApi {
            return Retrofit.Builder()
                .client(deliveryClient)
                .baseUrl(unifiedDeliveryUrl)
                .addConverterFactory(converterFactory)
                .build()
                .create(ReportApi::class.java)
        }
    }
}
