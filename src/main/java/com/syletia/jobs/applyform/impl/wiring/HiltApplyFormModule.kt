package com.syletia.jobs.applyform.impl.wiring

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.apollo.ApolloAuthInterceptor
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider
import com.syletia.jobs.applyform.impl.applyquestions.data.repository.ApplyQuestionsRepository
import com.syletia.jobs.applyform.impl.applyquestions.data.repository.ApplyQuestionsRepositoryImpl
import com.syletia.jobs.applyform.impl.names.ApplyFormModuleNames.AF_APOLLO_CLIENT
import com.syletia.jobs.applyform.impl.names.ApplyFormModuleNames.AF_AUTH_INTERCEPTOR
import com.syletia.jobs.applyform.impl.names.ApplyFormModuleNames.AF_AUTH_STRATEGY_PROVIDER
import com.syletia.jobs.applyform.impl.names.ApplyFormModuleNames.AF_HTTP_CLIENT
import com.syletia.jobs.applyform.impl.names.ApplyFormModuleNames.AF_LOGGING_INTERCEPTOR
import com.syletia.jobs.applyform.impl.network.ApplyFormAuthStrategyProvider
import com.syletia.jobs.applyform.impl.network.ApplyFormConfig
import dagger.Binds
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Named
import javax.inject.Singleton

/**
 * Hilt module of the apply form: its repositories and its GraphQL client on the jobs API, whose
 * calls carry the apply form's auth headers.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
internal interface HiltApplyFormModule {

    @Binds
    fun bindApplyQuestionsRepository(impl: ApplyQuestionsRepositoryImpl): ApplyQuestionsRepository

    companion object {

        @Provides
        @Named(AF_AUTH_STRATEGY_PROVIDER)
        fun provideAuthStrategyProvider(
            applyFormConfig: ApplyFormConfig,
            userAgentProvider: UserAgentProvider,
            userSession: UserSession
        ): ApolloAuthStrategyProvider = ApplyFormAuthStrategyProvider(applyFormConfig, userAgentProvider, userSession)

        @Provides
        @Named(AF_AUTH_INTERCEPTOR)
        fun provideAuthInterceptor(
            credentialsExchange: CredentialsExchange,
            @Named(AF_AUTH_STRATEGY_PROVIDER) strategyProvider: ApolloAuthStrategyProvider
        ): ApolloAuthInterceptor = ApolloAuthInterceptor(
            credentialsExchange = credentialsExchange,
            strategyProvider = strategyProvider
        )

        @Provides
        @Named(AF_LOGGING_INTERCEPTOR)
        fun provideLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        @Provides
        @Named(AF_HTTP_CLIENT)
        @Singleton
        fun provideHttpClient(
            @Named(AF_AUTH_INTERCEPTOR) authInterceptor: ApolloAuthInterceptor,
            @Named(AF_LOGGING_INTERCEPTOR) loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode") developerMode: Boolean
        ): OkHttpClient {
            val builder = OkHttpClient().newBuilder()
            builder.addInterceptor(authInterceptor)
            if (developerMode) {
                builder.addNetworkInterceptor(loggingInterceptor)
            }
            return builder.build()
        }

        @Provides
        @Named(AF_APOLLO_CLIENT)
        @Singleton
        fun provideApolloClient(
            applyFormConfig: ApplyFormConfig,
            @Named(AF_HTTP_CLIENT) httpClient: OkHttpClient
        ): ApolloClient = ApolloClient.Builder()
            .serverUrl(applyFormConfig.getGraphqlApiUrl())
            .okHttpClient(httpClient)
            .build()
    }
}
