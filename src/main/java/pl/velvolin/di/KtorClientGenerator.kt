package pl.velvolin.di

import android.content.Context
import android.content.pm.ApplicationInfo
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.UserAgent
import okhttp3.logging.HttpLoggingInterceptor
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.network.client.BaseClientGenerator

/**
 * Ktor client generator.
 *
 * @param context Android context
 * @param config App config
 * @param exchangeAuthorization OkHttp exchange authorization
 */
class KtorClientGenerator(
    context: Context,
    private val config: AppConfig,
    exchangeAuthorization: okhttp3.b
) : BaseClientGenerator(context, config, exchangeAuthorization) {

    /**
     * Retries are disabled for this client; the base generator's retry behaviour keys off this
     * value.
     */
    override val maxRetries: Int
        get() = 0

    private val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Creates [HttpClient] instance.
     *
     * @return configured [HttpClient] instance
     */
    fun create() = HttpClient(OkHttp) {

        install(UserAgent) {
            agent = config.getSettings().getNetworkSettings().getHeaders().getUserAgent()
        }

        engine {
            // In debuggable builds, BODY logs full request and response bodies, including any personal data they carry.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = if (isDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })

            // Adds the shared OkHttp interceptors from the base generator after the logging one,
            // so they run in that order.
            config { addOkhttpInterceptors(this) }
        }
    }
}
