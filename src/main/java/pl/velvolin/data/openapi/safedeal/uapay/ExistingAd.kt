/*
 * Holds the contact, card, order and delivery data of an ad and carries it through an Android
 * Parcel. writeToParcel writes the fields in a fixed order. Each nullable part is preceded by an
 * int flag: 0 for null, or 1 followed by the value. CREATOR.createFromParcel reads the fields back
 * in exactly that order, so the two methods must change together. A string that reads back as null
 * becomes an empty string. getSelectedCardByCardId looks up the card whose id matches cardId.
 */
package pl.velvolin.data.openapi.safedeal.uapay

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.openapi.parameters.safedeal.IdNamePair
import pl.velvolin.features.safedeal.data.api.Card

class ExistingAd(
    val phone: String = "",

    val email: String = "",

    val firstName: String = "",

    val lastName: String = "",

    val patronymic: String = "",

    val cardIdentity: String = "",

    val cardId: String = "",

    val userId: String = "",

    val cards: List<Card>? = null,

    val isFixedContact: Boolean = false,

    val orderId: String = "",

    val city: IdNamePair? = null,

    val postoffice: IdNamePair? = null,

    val status: String = "",

    val weight: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(patronymic)
        dest.writeString(cardIdentity)
        dest.writeString(cardId)
        dest.writeString(userId)
        val cards = this.cards
        // A null list is written as a single 0. Otherwise the layout is 1, the size, then each
        // card, so two cards give 1, 2, card, card.
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(dest, flags)
            }
        }
        // The boolean travels as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isFixedContact) 1 else 0)
        dest.writeString(orderId)
        val city = this.city
        // city and postoffice use the same 0/1 flag scheme, with the IdNamePair body written only
        // after a 1.
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        val postoffice = this.postoffice
        if (postoffice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            postoffice.writeToParcel(dest, flags)
        }
        dest.writeString(status)
        dest.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the first card whose id equals cardId, so a duplicate id later in the list is never
     * reached. Returns null when cards is null or empty, or when nothing matches.
     */
    fun getSelectedCardByCardId(): Card? {
        if (cards != null) {
            for (card in cards) {
                if (card.id == cardId) {
                    return card
                }
            }
        }
        return null
    }

    companion object CREATOR : Parcelable.Creator<ExistingAd> {
        override fun createFromParcel(parcel: Parcel): ExistingAd {
            // readString can return null, and orEmpty maps that to an empty string so the non-null
            // String fields always get a value.
            val phone = parcel.readString().orEmpty()
            val email = parcel.readString().orEmpty()
            val firstName = parcel.readString().orEmpty()
            val lastName = parcel.readString().orEmpty()
            val patronymic = parcel.readString().orEmpty()
            val cardIdentity = parcel.readString().orEmpty()
            val cardId = parcel.readString().orEmpty()
            val userId = parcel.readString().orEmpty()

            // This flag mirrors the write side: 0 means the list was null, and only a nonzero flag
            // is followed by a size and the cards.
            val hasCards = parcel.readInt()
            val cards = if (hasCards == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read from the parcel, and each Card is read in
                // place from the same parcel position.
                ArrayList<Card>(size).apply {
                    for (i in 0 until size) {
                        add(Card.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val isFixedContact = parcel.readInt() != 0
            val orderId = parcel.readString().orEmpty()

            val cityFlag = parcel.readInt()
            // The IdNamePair is read only when its flag is nonzero. Otherwise no bytes are
            // consumed for it.
            val city = if (cityFlag == 0) null else IdNamePair.CREATOR.createFromParcel(parcel)

            val postofficeFlag = parcel.readInt()
            val postoffice = if (postofficeFlag == 0) null else IdNamePair.CREATOR.createFromParcel(parcel)

            val status = parcel.readString().orEmpty()
            // weight is the last field on both the write and read sides.
            val weight = parcel.readInt()

            return ExistingAd(
                phone,
                email,
                firstName,
                lastName,
                patronymic,
                cardIdentity,
                cardId,
                userId,
                cards,
                isFixedContact,
                orderId,
                city,
                postoffice,
                status,
                weight,
            )
        }

        override fun newArray(size: Int): Array<ExistingAd?> {
            return arrayOfNulls(size)
        }
    }
}
