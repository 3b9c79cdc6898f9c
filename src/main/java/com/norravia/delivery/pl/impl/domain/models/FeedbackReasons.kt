/*
 * Models a list of feedback reasons, each carrying a label, primary and secondary actions and
 * whether a remark may be omitted; Reason is Parcelable for passing through Android bundles.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through FeedbackReasonsSerializer, not the serializer the plugin would
 * generate.
 */
@Serializable(with = FeedbackReasonsSerializer::class)
internal data class FeedbackReasons(val data: List<Reason>) {
    @Serializable
    data class FeedbackReasonsResource(val data: Data)

    @Serializable
    data class Data(val attributes: List<Reason>, val type: String)

    @Parcelize
    @Serializable
    data class Reason(
        val id: String,
        val label: String,
        val primaryAction: FeedbackAction,
        val secondaryAction: FeedbackAction,
        val remarkOptional: Boolean
    ) : Parcelable
}
