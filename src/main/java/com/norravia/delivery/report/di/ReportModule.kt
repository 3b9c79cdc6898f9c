package com.norravia.delivery.report.di

import android.content.Context
import android.content.SharedPreferences
import coil.ImageLoader
import com.norravia.delivery.report.data.ClaimApi
import com.norravia.delivery.report.data.ClaimRepositoryImpl
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.config.ReportFormConfig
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
 * The delivery report's bindings: the report widget that the returns overview shows, its image loader, the claims API
 * and repository, and the report form's limits, validation delay and preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ReportModule {

    @Binds
    fun bindReportWidget(impl: ReportWidgetImpl): ReportWidget

    @Binds
    fun bindClaimRepository(impl: ClaimRepositoryImpl): ClaimRepository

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

        /** The form's limits: a message of 10 to 1000 characters, up to 5 photos of at most 10 MB each. */
        @Provides
        fun provideReportFormConfig(): ReportFormConfig = ReportFormConfig(
            minMessageLength = 10,
            maxMessageLength = 1000,
            maxNumberOfAttachments = 5,
            maxFileSizeInBytes = 10 * 1024 * 1024,
            delayToValidateForm = provideDelayToValidateForm(),
        )

        /** How long typing must pause before a message is validated, in milliseconds. */
        @Provides
        @Named(ReportNames.DELAY_TO_VALIDATE_FORM)
        fun provideDelayToValidateForm(): Long = 500L

        /** The report form's own preferences (whether its attachments tooltip was confirmed). */
        @Provides
        fun providePreferences(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences("delivery_report", Context.MODE_PRIVATE)
    }
}
