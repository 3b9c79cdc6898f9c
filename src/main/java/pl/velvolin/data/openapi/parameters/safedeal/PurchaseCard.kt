/*
 * Card details for a purchase, read from JSON by Jackson with unknown keys ignored, and passed
 * between Android components as a Parcel. The secondary constructor takes the id and masked number
 * from a Card and the security code as a separate argument, because only the first two come from
 * the Card.
 */
package pl.velvolin.data.openapi.parameters.safedeal

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import pl.velvolin.features.safedeal.data.api.Card

@JsonIgnoreProperties(ignoreUnknown = true)
class PurchaseCard(@JsonProperty("id")            val id: String? = null,
                   @JsonProperty("panMasked") val panMasked: String? = null,
                   @JsonProperty("securityCode") val securityCode: String? = null) : Parcelable {

    constructor(card: Card, securityCode: String?) : this(id = card.id,
                                                          panMasked = card.panMasked,
                                                          securityCode = securityCode)

    /**
     * Writes the three strings in a fixed order that createFromParcel reads back, so reordering
     * only one side would swap fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(panMasked)
        dest.writeString(securityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseCard> = object : Parcelable.Creator<PurchaseCard> {
            override fun createFromParcel(source: Parcel): PurchaseCard {
                return PurchaseCard(
                        id = source.readString(),
                        panMasked = source.readString(),
                        securityCode = source.readString())
            }

            override fun newArray(size: Int): Array<PurchaseCard?> = arrayOfNulls(size)
        }
    }
}
