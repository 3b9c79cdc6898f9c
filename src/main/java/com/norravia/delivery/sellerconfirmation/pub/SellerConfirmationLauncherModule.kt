/*
 * Hilt bindings for the seller-confirmation existence check: one provider builds a Retrofit from
 * the named client, base URL and interceptor, and the other creates the API from an injected
 * Retrofit; neither is scoped, so each injection rebuilds.
 */
package com.norravia.delivery.sellerconfirmation.pub

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SellerConfirmationLauncherModule {

    @Provides
    fun provideSellerConfirmationLauncherApi(
        retrofit: Retrofit
    ): SellerConfirmationLauncherApi {
        return retrofit.create(SellerConfirmationLauncherApi::class.java)
    }

    @Provides
    fun provideSellerConfirmationLauncherRetrofit(
        @Named(value = "UNIFIED_DELIVERY_CLIENT") client: OkHttpClient,
        @Named(value = "UNIFIED_DELIVERY_URL") baseUrl: String,
        @Named(value = "AUTH_REMOVER_INTERCEPTOR") headerRemoverInterceptor: Interceptor,
    ): Retrofit {
        // newBuilder copies the shared client's settings, so the extra interceptor applies only to
        // this Retrofit's calls.
        val updatedClient = client
            .newBuilder()
            .addInterceptor(headerRemoverInterceptor)
            .build()
        return Retrofit.Builder()
            .client(updatedClient)
            .baseUrl(baseUrl)
            .build()
    }

}
