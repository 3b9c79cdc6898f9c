/*
 * Maps the network reply into the model, leaving data null when the reply has none.
 */
@file:JvmName("SmsVerificationModelKt")

package pl.velvolin.data.net.responses.openapi

import pl.velvolin.data.openapi.mapToModel

fun SmsVerificationModelResponse.mapToModel(): SmsVerificationModel {
    return SmsVerificationModel(data = data?.mapToModel())
}
