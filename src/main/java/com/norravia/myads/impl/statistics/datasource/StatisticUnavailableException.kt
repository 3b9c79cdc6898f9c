/*
 * Failure type for statistics loading; its subclass keeps the underlying error as cause.
 */
package com.norravia.myads.impl.statistics.datasource

internal sealed class StatisticUnavailableException : Exception() {
    internal class StatisticUnavailableError(override val cause: Throwable) :
        StatisticUnavailableException()
}
