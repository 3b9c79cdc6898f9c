/*
 * Registers the returns feature in Hilt's singleton component. It maps several public interfaces
 * to their implementations, declares ActivityResultRegistry as an optional binding, and adds
 * ServicePointsRepositoryImpl to a multibound set of ServicePointsRepository. It also builds
 * ReturnsApi with Retrofit over the named delivery client, base URL and returnJson. All these
 * bindings live app-wide, so the implementations can depend only on singleton-level objects.
 */
package com.norravia.delivery.returns.di

import androidx.activity.result.ActivityResultRegistry
import com.norravia.delivery.PayAndShipTermsAndConditions
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository
import com.norravia.delivery.returns.ReturnsProvider
import com.norravia.delivery.returns.ReturnsProviderImpl
import com.norravia.delivery.returns.TrackerHelperImpl
import com.norravia.delivery.returns.data.remote.ReturnsApi
import com.norravia.delivery.returns.data.repository.ReturnRepositoryImpl
import com.norravia.delivery.returns.data.repository.ServicePointsRepositoryImpl
import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.domain.PayAndShipTermsAndConditionsImpl
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.tracking.TrackerHelper
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal interface ReturnsModule {

    @Binds
    fun bindReturnsProvider(impl: ReturnsProviderImpl): ReturnsProvider

    @Binds
    fun bindReturnRepository(impl: ReturnRepositoryImpl): ReturnRepository

    @Binds
    fun bindTrackerHelper(impl: TrackerHelperImpl): TrackerHelper

    @Binds
    fun bindPayAndShipTermsAndConditions(impl: PayAndShipTermsAndConditionsImpl): PayAndShipTermsAndConditions

    /**
     * Declares ActivityResultRegistry as optional, so consumers inject an Optional of it, which
     * stays empty unless another module binds a registry.
     */
    @BindsOptionalOf
    fun bindActivityResultRegistry(): ActivityResultRegistry

    /**
     * IntoSet contributes this repository as one element of a set of ServicePointsRepository, so
     * other modules can add their own entries to the same set.
     */
    @Binds
    @IntoSet
    fun bindServicePointsRepository(impl: ServicePointsRepositoryImpl): ServicePointsRepository

    companion object {
        /**
         * Unscoped, so a new service is built on each injection. It uses the same client, URL and
         * converter setup as the fulfillment and invoice APIs.
         */
        @Provides
        fun provideDeliveryReturnsApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String
        ): ReturnsApi {
            return Retrofit.Builder()
                .client(deliveryClient)
                .baseUrl(unifiedDeliveryUrl)
                .addConverterFactory(returnJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(ReturnsApi::class.java)
        }
    }
}
