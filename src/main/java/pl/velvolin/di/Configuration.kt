/*
 * Holds compile-time string constants so other code shares one spelling for these keys.
 */
package pl.velvolin.di

object Configuration {
    const val EXTRA_LOGS = "extraLogs"
    const val IS_SAFEDEAL = "isSafedeal"
}
