package pl.velvolin.logic.api

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.koin.core.context.GlobalContext
import pl.velvolin.logic.connection.services.restapi.RestApiDataProvider

/**
 * Static access to the REST API for code that is not injected (the intent services): the
 * application's [RestApiDataProvider] from the graph, found through the application context that
 * the app's Koin container holds from start.
 */
object OAuthUrlBuilder {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RestApiDataProviderEntryPoint {
        fun restApiDataProvider(): RestApiDataProvider
    }

    @JvmStatic
    fun getRestApiDataProvider(): RestApiDataProvider = EntryPointAccessors.fromApplication(
        GlobalContext.get().get<Context>(),
        RestApiDataProviderEntryPoint::class.java
    ).restApiDataProvider()
}
