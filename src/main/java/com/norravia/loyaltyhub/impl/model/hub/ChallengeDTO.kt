/*
 * Holds a challenge decoded with kotlinx.serialization, keeping dates as raw strings; the prize is
 * picked polymorphically by a class discriminator, and missing type, prize or completion keys fall
 * back to defaults.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeDTO(
    @SerialName("id") val id: String,
    @SerialName("type") val type: Type = Type.UNKNOWN,
    @SerialName("enabled") val enabled: Boolean,
    @SerialName("startDate") val startDate: String,
    @SerialName("expirationDate") val expirationDate: String,
    @SerialName("prize") val prize: Prize = Prize.Unknown,
    @SerialName("completionDate") val completionDate: String? = null,
    @SerialName("steps") val steps: List<Step>,
) {
    /**
     * Subtypes are told apart by the discriminator value, "BOOSTER" or "POINTS" from their
     * SerialName.
     */
    @Serializable
    sealed interface Prize {
        @Serializable
        @SerialName("BOOSTER")
        data class Booster(
            @SerialName("boosterFactor") val boosterFactor: Int,
        ) : Prize

        @Serializable
        @SerialName("POINTS")
        data class Points(
            @SerialName("tokensAmount") val tokensAmount: Int,
        ) : Prize

        /**
         * Without a SerialName, its serial name is the fully qualified class name.
         */
        @Serializable
        data object Unknown : Prize
    }

    @Serializable
    data class Step(
        @SerialName("ordinal") val ordinal: Int,
        @SerialName("completionDate") val completionDate: String? = null,
    )

    enum class Type {
        SELL,
        POST_AD,
        BOOSTER,
        UNKNOWN,
    }
}
