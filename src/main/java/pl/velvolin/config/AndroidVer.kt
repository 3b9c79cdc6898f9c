/*
 * Maps an API level to its display label. Codes outside 24–34, for example 23 or 35, give "Android
 * 0.0".
 */
package pl.velvolin.config

object AndroidVer {
    private val versions = mapOf(
        24 to "Android 7.0",
        25 to "Android 7.1",
        26 to "Android 8.0",
        27 to "Android 8.1",
        28 to "Android 9.0",
        29 to "Android 10.0",
        30 to "Android 11.0",
        31 to "Android 12.0",
        32 to "Android 12.1",
        33 to "Android 13.0",
        34 to "Android 14.0"
    )

    fun getVersion(code: Int) = versions[code] ?: "Android 0.0"
}
