/*
 * Maps the serialized profile response to the parcelable model, mapping each present part and
 * leaving absent parts null.
 */
@file:JvmName("SimpleUserProfileModelKt")

package pl.velvolin.data.net.responses.openapi

import pl.velvolin.data.openapi.mapToModel

fun SimpleUserProfileModelResponse.mapToModel(): SimpleUserProfileModel =
    SimpleUserProfileModel(
        data = data?.mapToModel(),
        error = error?.mapToModel(),
    )
