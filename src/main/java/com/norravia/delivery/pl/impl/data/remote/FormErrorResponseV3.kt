/*
 * Models a form error body as a list of field errors, each pairing a code with a source, and is
 * both serializable and parcelable.
 */
package com.norravia.delivery.pl.impl.data.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FormErrorResponseV3(val errors: List<FieldErrorV3>) : Parcelable {

    @Parcelize
    @Serializable
    data class FieldErrorV3(
        val code: String,
        val source: SourceV3
    ) : Parcelable
}
