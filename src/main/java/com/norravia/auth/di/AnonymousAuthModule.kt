package com.norravia.auth.di

import com.norravia.common.network.interceptors.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import pl.velvolin.logic.connection.services.oauth.OAuthService
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The anonymous session's token API. Its client has no authenticator and no token: it is what the
 * authenticator calls to get tokens.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnonymousAuthModule {

    @Provides
    @Singleton
    fun provideOAuthService(
        @Named("BASE_API_URL") baseUrl: String,
        userAgentInterceptor: UserAgentInterceptor,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
    ): OAuthService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build())
        .addConverterFactory(converterFactory)
        .build()
        .create(OAuthService::class.java)
}
