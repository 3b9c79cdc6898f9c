/*
 * Decodes a settings response and flattens it into a Settings value. Each category keeps its id
 * and takes its weight and opt-in flag from its default entry. Price and shipping pass through
 * unchanged, and encoding writes nothing.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.api.Settings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SettingsSerializer : KSerializer<Settings> {

    /**
     * The descriptor describes the nested response shape, not Settings, so decoders read the data
     * layout that deserialize expects.
     */
    override val descriptor: SerialDescriptor = Settings.SettingsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): Settings {
        val settings = Settings.SettingsResponse.serializer().deserialize(decoder)

        return Settings(
            categories = settings.data.category.map { category ->
                Settings.Category(
                    id = category.id,
                    weight = category.default.weight,
                    optIn = category.default.optIn
                )
            },
            price = settings.data.price,
            shipping = settings.data.shipping
        )
    }

    // Settings are only read; nothing is written.
    override fun serialize(encoder: Encoder, value: Settings) {
    }
}
