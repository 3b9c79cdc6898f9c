/*
 * Turns failures of suspended HTTP calls into InfraException values that carry a DomainException
 * cause. It also supplies a coroutine handler that passes those, along with serialization errors,
 * to a callback. Wrapping calls in wrapHttpErrorAsInfraErrorWithCause means the handler gets
 * InfraException rather than raw Retrofit or socket errors.
 */
package com.norravia.cyrolia.infrastructure.repository

import com.norravia.cyrolia.domain.entities.DomainException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Any other exception type is rethrown from inside the handler and never reaches onError.
 */
fun infrastructureExceptionHandler(
    onError: (Exception) -> Unit
): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
    when (exception) {
        is InfraException -> onError.invoke(exception)
        is SerializationException -> onError.invoke(exception)
        else -> throw exception
    }
}

suspend fun <T> wrapHttpErrorAsInfraErrorWithCause(call: suspend () -> T): T {
    try {
        return call()
    } catch (e: HttpException) {
        // Only 404 and 503 map to NetworkUnavailable; any other status, for example 500, becomes
        // Unknown.
        if(e.code() == 404 || e.code() == 503){
            throw InfraException(e, DomainException.NetworkUnavailable("HTTP_NOT_FOUND or HTTP_UNAVAILABLE, possible origin: ${call::class.java}"))
        }
        throw InfraException(e, DomainException.Unknown("Unknown HTTP Exception, possible origin: ${call::class.java}"))
    } catch (e: SocketTimeoutException) {
        throw InfraException(e, DomainException.NetworkUnavailable("Socket Timeout Exception, possible origin: ${call::class.java}"))
    } catch (e: SocketException) {
        throw InfraException(e, DomainException.NetworkUnavailable("Socket Exception, possible origin: ${call::class.java}"))
    } catch (e: UnknownHostException) {
        throw InfraException(e, DomainException.NetworkUnavailable("Unknown Host Exception, possible origin: ${call::class.java}"))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw InfraException(e, DomainException.Unknown("Unknown Exception, possible origin: ${call::class.java}"))
    }
}
