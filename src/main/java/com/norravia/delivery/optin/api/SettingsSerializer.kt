/*
 * Decodes the settings response wrapper into a flat Settings. Price and shipping pass through
 * unchanged, and each category shrinks to its id plus its default weight and opt-in flag. Encoding
 * is a no-op.
 */
package com.norravia.delivery.optin.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SettingsSerializer : KSerializer<Settings> {

    override val descriptor: SerialDescriptor = Settings.SettingsResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Settings) {
        // Encoding is a no-op; this serializer only decodes
    }

    override fun deserialize(decoder: Decoder): Settings {
        return Settings.SettingsResponse.serializer().deserialize(decoder).let {
            Settings(
                it.data.category.map { category -> Settings.Category(category.id, category.default.weight, category.default.optIn) },
                it.data.price,
                it.data.shipping,
            )
        }
    }
}
