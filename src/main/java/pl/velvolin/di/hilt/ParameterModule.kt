/*
 * Wires the parameter subsystem for the application. It binds the storage implementation, then
 * builds the DefaultParameterFactory that the parameter helper and search both take as a
 * dependency. ParametersController and ParameterDataStorage are passed into several of these
 * objects. The factory is @Reusable, so Dagger may share or recreate it, while the definitions
 * store, helper and search are singletons.
 */
package pl.velvolin.di.hilt

import android.content.Context

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.consumeHeadersWithBody
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParameterDataStorage
import com.norravia.common.parameter.ParameterDefinitionsDataStore
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.ParameterHelperImpl
import com.norravia.common.parameter.ParametersController
import com.norravia.common.search.Search
import com.norravia.common.search.SearchImpl
import com.norravia.delivery.optin.PayAndShipCategoriesProvider
import com.norravia.parameter.ParameterDataStorageImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Optional

import javax.inject.Singleton

import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.logic.connection.services.restapi.RestApiService

@Module
@InstallIn(SingletonComponent::class)
interface ParameterModule {

    /**
     * Every request for ParameterDataStorage, including those of the factory and helper below, is
     * served by ParameterDataStorageImpl.
     */
    @Binds
    fun bindParameterDataStorage(impl: ParameterDataStorageImpl): ParameterDataStorage

    companion object {

        @Provides
        @Reusable
        fun provideDefaultParameterFactory(
                @ApplicationContext context: Context,
                parametersController: ParametersController,
                configurationPreference: ConfigurationPreference,
                payAndShipCategoriesProvider: Optional<PayAndShipCategoriesProvider>,
                parameterDataStorage: ParameterDataStorage,
                experimentHelper: ExperimentHelper
        ): DefaultParameterFactory {
            // The boolean is computed once, when the factory is built. It is true if
            // SafeDealHelper reports availability, or if a PayAndShipCategoriesProvider is bound.
            // For example, with SafeDeal unavailable but a provider present, it is still true. The
            // experiment check is passed as a lambda, so it is evaluated only when the factory
            // calls it.
            return DefaultParameterFactory(
                    context,
                    parametersController,
                    SafeDealHelper.isAvailable(configurationPreference)
                            || payAndShipCategoriesProvider.getOrNull() != null,
                    parameterDataStorage,
                    { experimentHelper.isBVariantOfABExperiment("ER-1790") })
        }

        @Provides
        @Singleton
        fun provideParameterDefinitionsDataStore(@ApplicationContext context: Context): ParameterDefinitionsDataStore {
            // A single store is created from the application context and shared by all injections.
            return ParameterDefinitionsDataStore(context)
        }

        @Provides
        @Singleton
        fun provideParameterHelper(
                parametersController: ParametersController,
                restApi: RestApiService,
                parameterDataStorage: ParameterDataStorage,
                defaultParameterFactory: DefaultParameterFactory
        ): ParameterHelper {
            // The fetcher lambda takes the argument ParameterHelperImpl supplies, requests
            // parameter definitions from the REST API and unwraps the response with
            // consumeHeadersWithBody. No request is made until the helper invokes it.
            return ParameterHelperImpl(
                    parametersController,
                    { restApi.getParametersDefinitions(it).consumeHeadersWithBody() },
                    parameterDataStorage,
                    defaultParameterFactory
            )
        }

        @Provides
        @Singleton
        fun provideSearch(
                paramFieldsControllerHelper: ParamFieldsControllerHelper,
                parametersController: ParametersController,
                defaultParameterFactory: DefaultParameterFactory,
                categories: CategoriesProvider
        ): Search {
            // Search gets the same kinds of dependencies as the helper, plus the categories
            // provider, and is created once.
            return SearchImpl(paramFieldsControllerHelper, parametersController, defaultParameterFactory, categories)
        }
    }
}
