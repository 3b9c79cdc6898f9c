/*
 * Builds the status model from the network reply; an error string becomes a BaseError with code 1
 * and an empty description if none is given.
 */
@file:JvmName("SafeDealStatusModelKt")

package pl.velvolin.data.net.responses.openapi

import pl.norravia.base.data.BaseError
import pl.velvolin.data.openapi.safedeal.mapToModel

fun SafeDealStatusResponse.mapToModel(): SafeDealStatusModel {
    return SafeDealStatusModel(
        data = data?.mapToModel(),
        error = error?.let { BaseError(1, it, errorDescription ?: "") }
    )
}
