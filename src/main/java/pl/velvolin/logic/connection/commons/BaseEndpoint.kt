package pl.velvolin.logic.connection.commons

/**
 * A base URL made of the API's domain and the path of one API version, e.g. "api/v1/", joined
 * with exactly one slash and ending in one, as Retrofit's base URLs must.
 */
class BaseEndpoint(private val domain: String, private val path: String) {

    fun getUrl(): String {
        val base = domain.trimEnd('/')
        val suffix = path.trim('/')
        return if (suffix.isEmpty()) "$base/" else "$base/$suffix/"
    }
}
