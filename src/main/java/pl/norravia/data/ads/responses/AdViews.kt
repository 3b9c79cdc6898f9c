/*
 * Holds a views count whose JSON form is handled by AdViewsSerializer.
 */
package pl.norravia.data.ads.responses

import kotlinx.serialization.Serializable
import serialization.custom.data.ads.views.AdViewsSerializer

@Serializable(with = AdViewsSerializer::class)
internal data class AdViews (val views: Int)
