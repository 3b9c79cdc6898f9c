/*
 * Models the serialized ad-report reasons payload: a list of reasons linked by key, parentKey,
 * path and level, each with display text and input rules for note, name and email, plus an
 * optional experiment id.
 */
package com.norravia.adreport.data.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdReportReasonsResponse(
    var data: ArrayList<Reason>,
    val experiment : Experiment
) {
    @Keep
    @Serializable
    class Experiment(
        val id : String?
    )
    @Keep
    @Serializable
    class Reason(
        val key: String,
        var parentKey: String?,
        val path: String,
        val reportType: String,
        val level: Int,
        val content: Content,
        val userNote: FieldConfig,

        val config: Config
    )

    @Keep
    @Serializable
    class Config(
        val name: FieldConfig,
        val email: FieldConfig
    )

    /**
     * Used for userNote, name and email alike; minText and maxText are unchecked Ints here.
     */
    @Keep
    @Serializable
    class FieldConfig(
        val visible: Boolean,
        val required: Boolean,
        val minText: Int,
        val maxText: Int
    )

    @Keep
    @Serializable
    class Content(
        val reason: String,
        val description: String
    )
}
