/*
 * Converts the serialized UAPay user response into the parcelable model, turning an error string
 * into a BaseError with code 1.
 */
@file:JvmName("UAPayUserModelKt")

package pl.velvolin.data.net.responses.openapi

import pl.norravia.base.data.BaseError
import pl.velvolin.data.openapi.safedeal.uapay.mapToModel

fun UAPayUserModelResponse.mapToModel(): UAPayUserModel {
    // A missing errorDescription becomes an empty message, and the data stays null when the
    // response has none.
    return UAPayUserModel(
        data = data?.mapToModel(),
        error = error?.let { BaseError(1, it, errorDescription ?: "") }
    )
}
