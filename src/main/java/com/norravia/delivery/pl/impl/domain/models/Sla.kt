/*
 * Holds seller deadlines in days, decoded from a list of typed resource entries by a custom
 * serializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = SlaSerializer::class)
class Sla(val daysToConfirm: Int = 0, val daysToSend: Int = 0) {

    @Serializable
    internal data class SlaResource(val data: List<Data>)

    @Serializable
    internal data class Data(val id: String? = null, val type: String, val attributes: Attributes? = null)

    @Serializable
    internal data class Attributes(val days: Int)
}
