package com.norravia.delivery.report.di

import android.content.Context
import coil.ImageLoader
import com.norravia.delivery.report.data.ClaimApi
import com.norravia.delivery.report.pub.ReportWidget
import com.norravia.delivery.report.ui.reportWidget.ReportWidgetImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The delivery report's bindings that the build reaches: the report widget that the returns overview shows, its
 * image loader and the claims API. The report screens' providers (form config, validation delay, preferences) come
 * with those screens.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ReportModule {

    @Binds
    fun bindReportWidget(impl: ReportWidgetImpl): ReportWidget

    companion object {

        /**
         * Claims are served by the unified delivery backend through the delivery client, which carries the user's
         * authorization.
         */
        @Provides
        fun provideClaimApi(
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String,
        ): ClaimApi = Retrofit.Builder()
            .client(deliveryClient)
            .baseUrl(unifiedDeliveryUrl)
            .addConverterFactory(converterFactory)
            .build()
            .create(ClaimApi::class.java)

        /**
         * Report attachments are served only to the order's parties, so their images load through the delivery
         * client (with the user's authorization), not the app's shared loader.
         */
        @Provides
        fun provideImageLoader(
            @ApplicationContext context: Context,
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
        ): ImageLoader = ImageLoader.Builder(context)
            .okHttpClient(deliveryClient)
            .build()
    }
}
