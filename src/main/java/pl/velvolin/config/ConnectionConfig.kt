/*
 * Pairs a request language with fixed API and REST API version strings, exposed through read-only
 * getters.
 */
package pl.velvolin.config

class ConnectionConfig(val language: String) {
    companion object {
        private const val API_VERSION = "2.3.9"
        private const val REST_API_VERSION = "v1.20"
    }

    val apiVersion: String
        get() = API_VERSION

    val restApiVersion: String
        get() = REST_API_VERSION
}
