/*
 * Starts the advertising SDK in two chained stages. init checks that the context is an
 * Application, stores it and the client config in InfrastructureProvider, and then runs the mobile
 * ads use case. Only when that stage emits a value does its observer launch the config fetch,
 * whose result fills advertisingConfig and sets initialized. Both use cases share one scope. Each
 * stage reports failure to the same optional listener, with a message naming the stage.
 */
package com.solrarel.advertising.baxterandroid

import android.app.Application
import android.content.Context
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.BaxterConfigRequest
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import com.solrarel.advertising.baxterandroid.domain.GetBaxterConfigUseCase
import com.solrarel.advertising.baxterandroid.domain.InitializeMobileAdsUseCase
import com.solrarel.advertising.baxterandroid.domain.interactors.base.UseCaseObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.io.IOException

object Baxter {

    /**
     * Stays null until a config fetch succeeds, and only the fetch observer's onNext assigns it.
     */
    var advertisingConfig: AdvertisingConfig? = null
        private set
    /**
     * Set in the same step that stores advertisingConfig, so true implies a fetched config.
     */
    private var initialized = false

    fun isInitialized() = initialized

    private val initializeMobileAdsUseCase = InitializeMobileAdsUseCase()
    /**
     * Lazy, so InfrastructureProvider.baxterRepository is first read when the config stage runs,
     * which is after init has stored the context and client config.
     */
    private val getBaxterConfigUseCase by lazy {
        GetBaxterConfigUseCase(
            InfrastructureProvider.baxterRepository,
        )
    }
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope, so later init calls
     * can still launch use cases on it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private fun getListingPackageUseCaseObserver(baxterListener: BaxterListener?) =
        object : UseCaseObserver<AdvertisingConfig>() {
            override fun onNetworkException(networkException: IOException) {
                super.onNetworkException(networkException)
                baxterListener?.onFailedToStart("Failed to fetch because of IOException while fetching configuration")
            }

            override fun onUnknownException(unknownException: Throwable) {
                super.onUnknownException(unknownException)
                baxterListener?.onFailedToStart("Failed to fetch because of UnknownException while fetching configuration")
            }

            // The whole chain has succeeded here. State is updated before the listener is told, so
            // the listener can already read advertisingConfig and isInitialized.
            override fun onNext(response: AdvertisingConfig) {
                initialized = true
                advertisingConfig = response
                baxterListener?.onSuccess(response)
            }
        }

    private fun initializeMobileAdsObserver(
        baxterListener: BaxterListener?,
    ) = object : UseCaseObserver<Unit>() {
        override fun onNetworkException(networkException: IOException) {
            super.onNetworkException(networkException)
            baxterListener?.onFailedToStart("Failed to start because of IOException while initialising mobile ads")
        }

        override fun onUnknownException(unknownException: Throwable) {
            super.onUnknownException(unknownException)
            baxterListener?.onFailedToStart("Failed to start because of UnknownException while initialising mobile ads")
        }

        // Starts the second stage, so the config is fetched only after mobile ads initialization
        // has emitted, and the same listener is reused.
        override fun onNext(response: Unit) {
            getBaxterConfigUseCase.execute(
                scope,
                getListingPackageUseCaseObserver(baxterListener),
                GetBaxterConfigUseCase.Params(BaxterConfigRequest("")),
            )
        }
    }

    /**
     * Initialise Baxter and other AdApi configs at starting of the application.
     * @param applicationContext context of the calling client, must be instance of [Application].
     * @param config the configuration details provided by client @see [ClientConfig].
     * @param baxterListener listener to interact with init methods for success and failure.
     * @param mobileAdTestId in case you want to set mobile ad test devices id you can set it here.
     */
    fun init(
        applicationContext: Context,
        config: ClientConfig,
        baxterListener: BaxterListener? = null,
        mobileAdTestId: String? = null,
    ) {
        // Rejected before any shared state is written, so InfrastructureProvider and the logger
        // keep their previous settings.
        if (applicationContext !is Application) {
            Logger.e("Context isn't instance of Application")
            baxterListener?.onFailedToStart("Context isn't instance of Application")
            return
        }
        Logger.w("Init Config: $config")
        // Stores the context and client config first, because the use cases below are started only
        // after this and run with this configuration.
        with(InfrastructureProvider) {
            this.applicationContext = applicationContext
            clientConfigurationRepository.setClientConfig(config)
        }
        Logger.debug = config.logging

        initializeMobileAdsUseCase.execute(
            scope = scope,
            useCaseObserver = initializeMobileAdsObserver(baxterListener),
            params = InitializeMobileAdsUseCase.Params(
                context = applicationContext,
                deviceId = mobileAdTestId,
            ),
        )
    }
}
