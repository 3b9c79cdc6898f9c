/*
 * Warms up and caches a Flutter engine for the observed-search route and answers that engine's
 * initialization-channel calls with feature flags and access tokens. init stores the Application,
 * then on the main scope waits for the Laquesis helper and builds the engine only if the B variant
 * is active. getOrInitObservedEngine reuses the cached engine or builds one, which needs
 * application, so init must run first. setupEngine is a separate callback that pushes language,
 * theme, base URL and user agent to a given engine.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.UserAgentProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import pl.velvolin.abtests.laquesis.LaquesisHelper

@Singleton
class FlutterInitializer @Inject constructor(
    private val credentialsExchange: CredentialsExchange,
    private val laquesisHelper: LaquesisHelper,
    private val experimentHelper: ExperimentHelper,
    val userAgentProvider: UserAgentProvider,
    @Named("BASE_API_URL") domain: String
) : Initializer {

    /**
     * Set only by init; initObservedEngine throws if it runs before init.
     */
    lateinit var application: Application

    /**
     * Read once on first access, so later experiment changes do not affect this instance.
     */
    private val isFlutterExperimentActive: Boolean by lazy {
        experimentHelper.isBVariantOfABExperiment("EM-197")
    }

    // Setup initial engine state
    val setupEngine: (FlutterEngine, Boolean, Locale) -> Unit =
        { flutterEngine: FlutterEngine, isDarkTheme: Boolean, locale: Locale ->
            val language = locale.language
            val initialData = FlutterInitialData(language, isDarkTheme)
            val encodedData =
                Json.Default.encodeToString(FlutterInitialData.serializer(), initialData)
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, INITIALIZATION_CHANNEL).run {
                // The data is sent as a JSON string; for example, locale pl with a dark theme
                // gives {"language":"pl","isDarkTheme":true}.
                invokeMethod("setAppData", encodedData)
                invokeMethod("setBaseUrl", domain)
                invokeMethod("setUserAgent", userAgentProvider.getUserAgentWithVersion())
            }
        }

    private fun initObservedEngine(): FlutterEngine = FlutterEngine(application).apply {
        navigationChannel.setInitialRoute("/observedSearch")
        dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        // Cached before the handler is attached, so getOrInitObservedEngine returns this engine
        // from now on.
        FlutterEngineCache.getInstance().put(OBSERVED_ENGINE, this)

        // The background task queue runs the handler off the platform main thread, so credential
        // calls do not block it.
        MethodChannel(
            dartExecutor.binaryMessenger,
            INITIALIZATION_CHANNEL,
            StandardMethodCodec.INSTANCE,
            dartExecutor.binaryMessenger.makeBackgroundTaskQueue()
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "isFeatureFlagOn" -> result.success(
                    call.arguments<String>()?.let { experimentHelper.isFeatureFlagEnabled(it) } ?: false
                )
                "getRefreshedToken" -> result.success(credentialsExchange.updateCredentials().accessToken)
                "getAccessToken" -> result.success(credentialsExchange.getLatestCredentials().accessToken)
            }
        }
    }

    override fun init(application: Application) {
        this.application = application

        // Schedule asynchronous engine warmup when Laquesis is ready
        MainScope().launch {
            // The engine check runs only after this suspend call returns, and its return value is
            // not read.
            laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck().apply {
                if (isFlutterExperimentActive) getOrInitObservedEngine()
            }
        }
    }

    /**
     * A cache hit returns the existing engine, so repeated calls share one engine.
     */
    fun getOrInitObservedEngine() =
        FlutterEngineCache.getInstance()[OBSERVED_ENGINE] ?: initObservedEngine()

    @Serializable
    data class FlutterInitialData(
        val language: String,
        val isDarkTheme: Boolean
    )

    companion object {
        const val INITIALIZATION_CHANNEL = "initialization"
        const val OBSERVED_ENGINE = "olx_engine"

        const val PRICE_FORMATTER = "priceFormat"
        const val ROUTING_CHANNEL = "routing"
        const val DELIVERY_CHANNEL = "delivery"
        const val TRACKING_CHANNEL = "tracking"
        const val ABOUT_ENGINE = "olx_engine_about"
    }
}
