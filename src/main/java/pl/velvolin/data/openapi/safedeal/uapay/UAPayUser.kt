/*
 * Models a payment user, with contact details, saved cards, a fixed-contact flag, a blocked flag,
 * and an optional City and PostOffice. It can be built directly, from an ExistingAd through the
 * secondary constructor, or from a response by the extension functions. writeToParcel and
 * CREATOR.createFromParcel share one field order, and each nullable nested value is prefixed by a
 * 0/1 flag. That layout differs from ExistingAd's, so the two cannot read each other's parcels.
 */
package pl.velvolin.data.openapi.safedeal.uapay

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.openapi.safedeal.City
import pl.velvolin.data.openapi.safedeal.PostOffice
import pl.velvolin.features.safedeal.data.api.Card

class UAPayUser(
    val weight: Int = 0,

    val phone: String? = null,

    val email: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val patronymic: String? = null,

    val cardIdentity: String? = null,

    val userId: String? = null,

    val cards: List<Card>? = null,

    val isFixedContact: Boolean = false,

    val isSafedealBlocked: Boolean = false,

    val city: City? = null,

    val postOffice: PostOffice? = null,
) : Parcelable {

    /**
     * Copies the ad's contact and card fields. The ad's cardId, orderId, status, city and
     * postoffice are not carried over. city and postOffice are set to null because the ad holds
     * IdNamePair values rather than City and PostOffice. Empty strings from the ad arrive as empty
     * strings, not as null.
     */
    constructor(ad: ExistingAd) : this(
        weight = ad.weight,
        phone = ad.phone,
        email = ad.email,
        firstName = ad.firstName,
        lastName = ad.lastName,
        patronymic = ad.patronymic,
        cardIdentity = ad.cardIdentity,
        userId = ad.userId,
        cards = ad.cards,
        isFixedContact = ad.isFixedContact,
        isSafedealBlocked = false,
        city = null,
        postOffice = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // weight comes first here, while ExistingAd writes it last.
        parcel.writeInt(weight)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(patronymic)
        parcel.writeString(cardIdentity)
        parcel.writeString(userId)
        // A null card list is written as a single 0. Otherwise the layout is 1, the count, then
        // each card.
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
        parcel.writeInt(if (isFixedContact) 1 else 0)
        // The two booleans are written back to back as 1/0, and read back in the same order as
        // nonzero checks.
        parcel.writeInt(if (isSafedealBlocked) 1 else 0)
        // City and PostOffice are each written after a flag, and their bodies come only after a 1.
        val city = this.city
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        val postOffice = this.postOffice
        if (postOffice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postOffice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UAPayUser> {
        override fun createFromParcel(parcel: Parcel): UAPayUser {
            val weight = parcel.readInt()
            val phone = parcel.readString()
            val email = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val patronymic = parcel.readString()
            val cardIdentity = parcel.readString()
            val userId = parcel.readString()
            // The flag decides whether a size and cards follow. It must be read before
            // isFixedContact so the parcel position stays aligned.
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
            val isFixedContact = parcel.readInt() != 0
            val isSafedealBlocked = parcel.readInt() != 0

            val cityFlag = parcel.readInt()
            val city = if (cityFlag == 0) {
                null
            } else {
                // The City is read in place from the current parcel position, right after its
                // nonzero flag.
                City.CREATOR.createFromParcel(parcel)
            }
            val postOfficeFlag = parcel.readInt()
            val postOffice = if (postOfficeFlag == 0) {
                null
            } else {
                PostOffice.CREATOR.createFromParcel(parcel)
            }

            // Named arguments keep each value on the field it was read for, even though the read
            // order is fixed by the parcel.
            return UAPayUser(
                weight = weight,
                phone = phone,
                email = email,
                firstName = firstName,
                lastName = lastName,
                patronymic = patronymic,
                cardIdentity = cardIdentity,
                userId = userId,
                cards = cards,
                isFixedContact = isFixedContact,
                isSafedealBlocked = isSafedealBlocked,
                city = city,
                postOffice = postOffice,
            )
        }

        override fun newArray(size: Int): Array<UAPayUser?> {
            return arrayOfNulls(size)
        }
    }
}
