/*
 * Writes tagged info or error messages through Log, filtered by a master switch and a per-source
 * switch. The tag is the prefix followed by the source constant. Sources outside the constants
 * below produce no output.
 */
package pl.velvolin.helpers

import kotlin.jvm.JvmOverloads

object Logger {
    const val LOG_WEBVIEW: String = "WEBVIEW"
    const val LOG_API: String = "API"
    const val LOG_CONNECTION: String = "CONNECTION"
    const val LOG_CACHE: String = "CACHE"
    const val LOG_IMAGES: String = "IMAGES"
    const val LOG_ERROR: String = "ERROR"
    const val LOG_PROFILER: String = "PROFILER"

    /**
     * Prepended to every tag, for example "Tablica API".
     */
    private const val PREFIX: String = "Tablica "

    /**
     * Checked before any per-source flag, so false silences every source.
     */
    private val logEnable: Boolean = true

    private val webViewLogEnable: Boolean = true

    private val apiLogEnable: Boolean = true

    private val connectionLogEnable: Boolean = true

    private val cacheLogEnable: Boolean = true

    private val imagesLogEnable: Boolean = true

    private val errorLogEnable: Boolean = true

    private val profilerLogEnable: Boolean = true

    /**
     * Lets Java callers pass just source and type, with value defaulting to empty. For non-error
     * sources the message is type, a space, then value, so a null type or value is printed as
     * "null".
     */
    @JvmOverloads
    fun push(source: String, type: String?, value: String? = "") {
        if (!logEnable) return
        when (source) {
            LOG_WEBVIEW -> if (webViewLogEnable) Log.i(PREFIX + source, type + " " + value)
            LOG_API -> if (apiLogEnable) Log.i(PREFIX + source, type + " " + value)
            LOG_CONNECTION -> if (connectionLogEnable) Log.i(PREFIX + source, type + " " + value)
            LOG_CACHE -> if (cacheLogEnable) Log.i(PREFIX + source, type + " " + value)
            LOG_IMAGES -> if (imagesLogEnable) Log.i(PREFIX + source, type + " " + value)
            // Errors are logged as two entries: type first, then value only when it is neither
            // null nor empty.
            LOG_ERROR -> if (errorLogEnable) {
                Log.e(PREFIX + source, type)
                if (!value.isNullOrEmpty()) {
                    Log.e(PREFIX + source, value)
                }
            }
            LOG_PROFILER -> if (profilerLogEnable) Log.i(PREFIX + source, type + " " + value)
        }
    }
}
