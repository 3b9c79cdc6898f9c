/*
 * Reduces any throwable to one of four integer error codes. The source-only IntDef annotation lets
 * lint check the values callers use. Classification first unwraps AdapterError causes one level at
 * a time, then checks for network failures, then JSON failures, and otherwise falls back to
 * ERROR_UNKNOWN.
 */
package com.norravia.common.network.error

import androidx.annotation.IntDef

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.serialization.SerializationException

object ErrorHelper {

    @IntDef(
        ERROR_UNKNOWN,
        ERROR_UNKNOWN_HOST,
        ERROR_INVALID_JSON,
        ERROR_MAINTENANCE,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ErrorCode

    const val ERROR_UNKNOWN = 0
    const val ERROR_UNKNOWN_HOST = 1
    const val ERROR_INVALID_JSON = 2
    const val ERROR_MAINTENANCE = 3

    @ErrorCode
    fun getStandardErrorCode(e: Throwable?): Int {
        return when {
            // A non-maintenance AdapterError is classified by its cause, and a null cause ends as
            // ERROR_UNKNOWN.
            e is AdapterError ->
                if (e.maintenance) ERROR_MAINTENANCE else getStandardErrorCode(e.cause)
            // Socket timeouts are put in the same bucket as unknown hosts, and an unknown host is
            // also found one level down as the cause.
            e is UnknownHostException || e?.cause is UnknownHostException ||
                e is SocketTimeoutException ->
                ERROR_UNKNOWN_HOST
            e is SerializationException ->
                ERROR_INVALID_JSON
            else ->
                ERROR_UNKNOWN
        }
    }
}
