/*
 * Gives the platform implementations of the HTTP client factory and the main coroutine scope that
 * the posting code uses.
 */
package com.syletia.posting

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.request.header
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import shared.posting.http.ClientConfig

actual fun getDefaultClientCreator(): (config: ClientConfig?) -> HttpClient = { config ->
        HttpClient(OkHttp) {
            engine {
                config {
                    // OkHttp defaults are kept
                }
            }
            defaultRequest {
                // The config's headers are applied as defaults on every request the client sends,
                // and a null config adds none.
                config?.headers()?.forEach {
                    header(it.key, it.value)
                }
            }
        }
    }

/**
 * Created once at load time and shared by all launches.
 */
actual val mainScope: CoroutineScope = MainScope()
