/*
 * Wraps a user, their cards, HAL links and experiments, all optional, and turns them into the
 * domain models UserModel and CardModel, with empty strings or an empty list where data is
 * missing. The class and its nested Experiment implement Parcelable by hand. writeToParcel puts a
 * 1/0 presence flag before each nullable field and a size before each list, and createFromParcel
 * must read them back in exactly that order.
 */
package pl.velvolin.features.safedeal.data.api.user

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.features.safedeal.data.api.hal.Links
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.UserModel

data class UserResult(
    val user: User? = null,
    val cards: List<UserCard>? = null,
    val links: Links? = null,
    val experiments: List<Experiment>? = null
) : Parcelable {

    /**
     * Null cards yield an empty mutable list rather than null, so UserModel always gets a list;
     * each card is converted by its own toCardModel.
     */
    fun toCardModels(): List<CardModel> = cards?.map { it.toCardModel() }?.toMutableList() ?: mutableListOf()

    fun toUserModel(): UserModel {
        // A missing user or missing field becomes an empty string; names and phone are trimmed,
        // while id, name and email are passed through untrimmed.
        val firstName = user?.firstName?.trim().orEmpty()
        val lastName = user?.lastName?.trim().orEmpty()
        val phoneNumber = user?.phoneNumber?.trim().orEmpty()
        val userId = user?.id.orEmpty()
        // The info link comes from the addCard link's href, so it is empty when links or addCard
        // is absent.
        val infoLink = links?.addCard?.href.orEmpty()
        return UserModel(firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            id = userId,
            infoLink = infoLink,
            cards = toCardModels(),
            name = user?.name.orEmpty(),
            email = user?.email.orEmpty(),
            experiments = this.experiments
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Format per field: 0 when null, otherwise 1 then the contents; lists add their size after the
     * flag. For example, two cards and null experiments give 1, 2, card, card for cards and a
     * single 0 for experiments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            user?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            cards?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            links?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            experiments?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserResult> {
        override fun createFromParcel(parcel: Parcel): UserResult {
            // Fields are read in the order they were written (user, cards, links, experiments);
            // reordering either side misaligns every later read.
            return UserResult(
                user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                cards = if (parcel.readInt() == 0) null else ArrayList<UserCard>().apply {
                    // The element count follows the presence flag and drives how many cards are
                    // read.
                    repeat(parcel.readInt()) {
                        add(UserCard.CREATOR.createFromParcel(parcel))
                    }
                },
                links = if (parcel.readInt() == 0) null else Links.CREATOR.createFromParcel(parcel),
                experiments = if (parcel.readInt() == 0) null else ArrayList<Experiment>().apply {
                    repeat(parcel.readInt()) {
                        add(Experiment.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A named experiment paired with the variation assigned to the user.
     */
    data class Experiment(
        val name: String, val variation: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(variation)
        }

        companion object CREATOR : Parcelable.Creator<Experiment> {
            override fun createFromParcel(parcel: Parcel): Experiment {
                // Reads name, then variation, matching writeToParcel; the !! throws if a null
                // string is read.
                return Experiment(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Experiment?> {
                return arrayOfNulls(size)
            }
        }
    }

}
