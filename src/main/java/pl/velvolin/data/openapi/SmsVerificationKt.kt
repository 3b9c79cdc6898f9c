/*
 * Converts the network response into the parcelable model, treating a missing is_valid as false.
 */
@file:JvmName("SmsVerificationKt")

package pl.velvolin.data.openapi

fun SmsVerificationResponse.mapToModel(): SmsVerification =
    SmsVerification(isValid ?: false)
