/*
 * Carries the cost breakdown of an order: amount, commission, total and delivery cost. It also
 * holds an optional card list and a map from commission type to an int, and moves all of it
 * through a Parcel. writeToParcel and CREATOR.createFromParcel follow the same field order. Each
 * nullable collection is prefixed by a 0/1 flag and then a count. Unlike ExistingAd, the strings
 * stay nullable on the way back.
 */
package pl.velvolin.data.openapi.safedeal.uapay

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.features.safedeal.data.api.Card

class PurchaseCost(
    val lang: String? = null,

    val orderid: String? = null,

    val amount: Float = 0f,

    val commission: Float = 0f,

    val totalAmount: Float = 0f,

    val costOfDelivery: Float = 0f,

    val cards: ArrayList<Card>? = null,

    val cardIdentity: String? = null,

    val commissionTypes: HashMap<String, Int>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(orderid)
        parcel.writeFloat(amount)
        parcel.writeFloat(commission)
        parcel.writeFloat(totalAmount)
        parcel.writeFloat(costOfDelivery)
        // The card list uses the 0, or 1 plus size plus cards, layout that the reader expects.
        val cards = this.cards
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        // cardIdentity sits between the card list and the map, and the reader must consume it at
        // that same point.
        parcel.writeString(cardIdentity)
        val commissionTypes = this.commissionTypes
        if (commissionTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map is written as its size followed by key/value pairs, so {"a"=1} becomes 1, 1,
            // "a", 1. HashMap iteration order does not matter because the reader rebuilds it by
            // key.
            parcel.writeInt(commissionTypes.size)
            for ((key, value) in commissionTypes) {
                parcel.writeString(key)
                parcel.writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseCost> {
        override fun createFromParcel(parcel: Parcel): PurchaseCost {
            val lang = parcel.readString()
            val orderid = parcel.readString()
            val amount = parcel.readFloat()
            val commission = parcel.readFloat()
            val totalAmount = parcel.readFloat()
            val costOfDelivery = parcel.readFloat()

            val hasCards = parcel.readInt()
            val cards = if (hasCards == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Card>(size).apply {
                    for (i in 0 until size) {
                        add(Card.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val cardIdentity = parcel.readString()

            val hasCommissionTypes = parcel.readInt()
            val commissionTypes = if (hasCommissionTypes == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String, Int>(size).apply {
                    for (i in 0 until size) {
                        // The key is force-unwrapped, so a null string at that position throws.
                        // Arguments are evaluated left to right, which reads the key before its
                        // int value.
                        put(parcel.readString()!!, parcel.readInt())
                    }
                }
            }

            return PurchaseCost(
                lang,
                orderid,
                amount,
                commission,
                totalAmount,
                costOfDelivery,
                cards,
                cardIdentity,
                commissionTypes,
            )
        }

        override fun newArray(size: Int): Array<PurchaseCost?> {
            return arrayOfNulls(size)
        }
    }
}
