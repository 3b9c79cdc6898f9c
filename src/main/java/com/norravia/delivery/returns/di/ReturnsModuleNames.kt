/*
 * Qualifier names that provider and injection sites must match exactly for @Named lookup to
 * resolve.
 */
package com.norravia.delivery.returns.di

internal object ReturnsModuleNames {
    internal const val DATE_FORMATTER = "DateFormatter"
    internal const val TIME_FORMATTER = "TimeFormatter"
}
