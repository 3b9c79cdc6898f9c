package com.norravia.delivery.pl.impl.wiring

import com.norravia.delivery.JsonHeaderInterceptor
import com.norravia.delivery.checkout.CheckoutLauncher
import com.norravia.delivery.pl.impl.utils.CheckoutLauncherPL
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.delivery.pl.ad.DeliveryAdHelper
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.MarketplaceApi
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.pl.impl.servicepointwiring.SellerConfirmationServicePointsRepositoryImpl
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointPickerImpl
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointsRepositoryImpl
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Poland's delivery wiring: the delivery client and the delivery and marketplace APIs built on it,
 * and the service point repositories that the pickers choose from (the older picker by type, the
 * rebuilt one by flow: checkout for buyers, seller confirmation for sellers), and the ad page's
 * delivery sections, and the checkout launcher that the buy options screen asks for.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface HiltDeliveryModule {

    @Binds
    @IntoSet
    fun bindServicePointPicker(impl: ServicePointPickerImpl): ServicePointRepository

    @Binds
    @IntoSet
    fun bindCheckoutServicePoints(impl: ServicePointsRepositoryImpl): ServicePointsRepository

    @Binds
    @IntoSet
    fun bindSellerConfirmationServicePoints(
        impl: SellerConfirmationServicePointsRepositoryImpl,
    ): ServicePointsRepository

    @Binds
    fun bindDeliveryAdHelper(impl: DeliveryAdHelperImpl): DeliveryAdHelper

    @Binds
    fun bindCheckoutLauncherFactory(impl: CheckoutLauncherPL.Factory): CheckoutLauncher.Factory

    @Binds
    fun bindAskForDeliveryFragmentProvider(
        impl: AskForDeliveryFragmentProviderImpl,
    ): AskForDeliveryFragmentProvider

    companion object {

        /**
         * Signed-in calls: the authenticator renews the session, the interceptor sets the token;
         * every request states the delivery API version. Bodies are logged in developer mode.
         */
        @Provides
        @Named("DELIVERY_PL_CLIENT")
        fun provideDeliveryClient(
            authenticator: Authenticator,
            @Named("AUTH_HEADER_INTERCEPTOR") authInterceptor: Interceptor,
            @Named("isDeveloperMode") developerMode: Boolean,
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .authenticator(authenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(JsonHeaderInterceptor())
            if (developerMode) {
                builder.addNetworkInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
            return builder.build()
        }

        @Provides
        @Singleton
        fun provideDeliveryRestApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("DELIVERY_PL_HOST") deliveryHost: String,
        ): DeliveryApi = Retrofit.Builder()
            .client(deliveryClient)
            .baseUrl(deliveryHost)
            .addConverterFactory(deliveryJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(DeliveryApi::class.java)

        @Provides
        @Singleton
        fun provideMarketplaceRestApi(
            @Named("DELIVERY_PL_CLIENT") client: OkHttpClient,
            @Named("MARKETPLACE_PL_HOST") marketplaceHost: String,
        ): MarketplaceApi = Retrofit.Builder()
            .client(client)
            .baseUrl(marketplaceHost)
            .addConverterFactory(deliveryJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(MarketplaceApi::class.java)
    }
}
