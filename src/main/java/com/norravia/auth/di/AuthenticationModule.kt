package com.norravia.auth.di

import android.content.Context
import com.norravia.auth.data.CIAMAuthService
import com.norravia.auth.login.LoginManagerImpl
import com.norravia.common.auth.LoginInitializer
import com.norravia.common.auth.LoginManager
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.interceptors.UserAgentInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import pl.norravia.cee.R
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The signed-in session: LoginManager, the session's events, the set of LoginInitializers it runs (declared here, so it
 * may be empty), and the sign-in service (CIAM) with the app's client id, staging or production as
 * the build's staging switch says.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface AuthenticationModule {

    @Binds
    @Singleton
    fun bindLoginManager(impl: LoginManagerImpl): LoginManager

    @Multibinds
    fun loginInitializers(): Set<LoginInitializer>

    companion object {

        /** The session's events (login, logout, user attributes), published on the io dispatcher. */
        @Provides
        @Singleton
        fun provideUserSessionEvents(dispatchers: AppCoroutineDispatchers): UserSessionEvents =
            UserSessionEvents(dispatchers.io)

        @Provides
        @Named("AUTH_OAUTH2_CLIENT_ID")
        fun provideClientId(
            @ApplicationContext context: Context,
            @Named("is_staging") isStaging: Boolean,
        ): String = context.getString(if (isStaging) R.string.auth_client_id_staging else R.string.auth_client_id_production)

        /** The sign-in service's address: its login page and its token endpoint. */
        @Provides
        @Named("AUTH_OAUTH2_HOST")
        fun provideOAuth2Host(
            @ApplicationContext context: Context,
            @Named("is_staging") isStaging: Boolean,
        ): String = context.getString(if (isStaging) R.string.auth_url_staging else R.string.auth_url_production)

        @Provides
        @Singleton
        fun provideCiamAuthService(
            userAgentInterceptor: UserAgentInterceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("AUTH_OAUTH2_HOST") host: String,
        ): CIAMAuthService = Retrofit.Builder()
            .baseUrl(host)
            .client(OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build())
            .addConverterFactory(converterFactory)
            .build()
            .create(CIAMAuthService::class.java)
    }
}
