/*
 * Holds one of the user's ads, with its actions, stats, params, photos and optional moderation,
 * and moves it across a Parcel by hand. writeToParcel writes every field in a fixed order, and
 * CREATOR reads the fields back in that same order. Nested types write themselves inline without
 * class names, so the reader must call each nested CREATOR at the matching position. Lists go as a
 * count followed by their items, the nullable moderation as a 0/1 flag followed by its body,
 * booleans as ints and dates as Serializable. Adding, removing or reordering a field means
 * changing both sides together, or every later read is shifted.
 */
package pl.norravia.data.myads.model

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.data.AdListItem
import java.io.Serializable
import java.util.Date

class MyAdModel(
    val id: Int,
    val categoryId: Int,
    val url: String,
    val title: String,
    val createdTime: Date,
    val validToTime: Date,
    val status: MyAdStatus,
    val actions: List<ActionDefinition>,
    val stats: Stats,
    val params: List<Param>,
    val photos: List<Photo>,
    val moderation: Moderation?,
    val promotionExpiryDate: Date?,
    val courierAvailable: Boolean,
    val rockDeliveryAvailable: Boolean,
    val rockDeliveryEligible: Boolean,
    val rockInDelivery: Boolean,
    val rockOfferId: String?,
    val rockDeliveryManageable: Boolean
) : AdListItem() {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format that CREATOR below reads. Enums go by name, so renaming a
     * constant in MyAdStatus or ActionType makes valueOf throw when a parcel written with the old
     * name is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(categoryId)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeSerializable(createdTime)
        dest.writeSerializable(validToTime)
        dest.writeString(status.name)
        // The count comes first so the reader knows how many ActionDefinition blocks to pull. An
        // empty list writes only 0.
        dest.writeInt(actions.size)
        actions.forEach { it.writeToParcel(dest, flags) }
        stats.writeToParcel(dest, flags)
        dest.writeInt(params.size)
        params.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(photos.size)
        photos.forEach { it.writeToParcel(dest, flags) }
        // The flag tells the reader whether a Moderation body follows. Without it, a null could
        // not be told apart from the next field.
        if (moderation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            moderation.writeToParcel(dest, flags)
        }
        // This is written even when the date is null, and the reader casts it back to Date? so a
        // missing expiry stays null.
        dest.writeSerializable(promotionExpiryDate)
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (courierAvailable) 1 else 0)
        dest.writeInt(if (rockDeliveryAvailable) 1 else 0)
        dest.writeInt(if (rockDeliveryEligible) 1 else 0)
        dest.writeInt(if (rockInDelivery) 1 else 0)
        dest.writeString(rockOfferId)
        dest.writeInt(if (rockDeliveryManageable) 1 else 0)
    }

    /**
     * One action on the ad. extra is an optional string that travels with the type and may be null
     * on both write and read.
     */
    class ActionDefinition(
        val type: ActionType,
        val extra: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeString(extra)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActionDefinition> {
                override fun createFromParcel(source: Parcel): ActionDefinition {
                    // valueOf throws on a null or unknown name. The name read here is the
                    // ActionType.name written by writeToParcel.
                    val type = ActionType.valueOf(source.readString()!!)
                    val extra = source.readString()
                    return ActionDefinition(type, extra)
                }

                override fun newArray(size: Int) = arrayOfNulls<ActionDefinition>(size)
            }
        }
    }

    /**
     * The answer counts are var so they can change after creation, while the view counts are
     * fixed. The five ints are read back in the order they were written.
     */
    class Stats(
        var answersTotal: Int,
        var answersUnread: Int,
        val views: Int,
        val phoneViews: Int,
        val observing: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(answersTotal)
            dest.writeInt(answersUnread)
            dest.writeInt(views)
            dest.writeInt(phoneViews)
            dest.writeInt(observing)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Stats> {
                override fun createFromParcel(source: Parcel): Stats {
                    val answersTotal = source.readInt()
                    val answersUnread = source.readInt()
                    val views = source.readInt()
                    val phoneViews = source.readInt()
                    val observing = source.readInt()
                    return Stats(answersTotal, answersUnread, views, phoneViews, observing)
                }

                override fun newArray(size: Int) = arrayOfNulls<Stats>(size)
            }
        }
    }

    class Param(
        val key: String,
        val name: String,
        val type: String,
        val value: Map<String, Any>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(name)
            dest.writeString(type)
            // A map that is not itself Serializable is copied into a HashMap so writeSerializable
            // accepts it. The entry values still have to be serializable for the write to succeed.
            dest.writeSerializable(value as? Serializable ?: HashMap(value))
        }

        /**
         * Reads in writeToParcel order. A null string makes the cast throw, while a null or
         * non-map value falls back to an empty map.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            (parcel.readSerializable() as? Map<String, Any>) ?: emptyMap()
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param {
                    return Param(source)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
            // A fixed list of fourteen key strings, reachable without a Param instance.
            val knownKeys: List<String> = listOf(
                "value",
                "type",
                "arranged",
                "currency",
                "negotiable",
                "converted_value",
                "previous_value",
                "converted_previous_value",
                "converted_currency",
                "from",
                "to",
                "converted_from",
                "converted_to",
                "gross",
            )
        }
    }

    class Photo(
        val width: Int,
        val height: Int,
        val link: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Replaces every {width} and {height} placeholder in link with this photo's size and is
         * recomputed on each access. For example, width 640 and height 480 turn
         * "img;s={width}x{height}" into "img;s=640x480". A link without placeholders comes back
         * unchanged.
         */
        val resolvedLink: String
            get() = link.replace("{width}", "$width")
                .replace("{height}", "$height")

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeString(link)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Photo> {
                override fun createFromParcel(source: Parcel): Photo {
                    val width = source.readInt()
                    val height = source.readInt()
                    val link = source.readString()
                    // link must have been written non-null, as the constructor requires, or the !!
                    // throws.
                    return Photo(width, height, link!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
            }
        }
    }

    /**
     * Carries an id, text, an editable flag and a re-edit URL. isEditable travels as an int and
     * reads back true for any non-zero value, and text and reeditUrl must be non-null on read.
     */
    class Moderation(
        val id: Int,
        val text: String,
        val isEditable: Boolean,
        val reeditUrl: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(text)
            dest.writeInt(if (isEditable) 1 else 0)
            dest.writeString(reeditUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Moderation> {
                override fun createFromParcel(source: Parcel): Moderation {
                    val id = source.readInt()
                    val text = source.readString()
                    val editableInt = source.readInt()
                    val reeditUrl = source.readString()
                    return Moderation(id, text!!, editableInt != 0, reeditUrl!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Moderation>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyAdModel> {
            // Mirrors writeToParcel step by step. Each nested CREATOR consumes exactly its own
            // fields from the shared source, so calling them in this order keeps the read position
            // aligned.
            override fun createFromParcel(source: Parcel): MyAdModel {
                val id = source.readInt()
                val categoryId = source.readInt()
                val url = source.readString()
                val title = source.readString()
                val createdTime = source.readSerializable() as Date
                val validToTime = source.readSerializable() as Date
                val status = MyAdStatus.valueOf(source.readString()!!)
                val actionsSize = source.readInt()
                // List(n) runs the creator n times in order; for example, a count of 2 reads two
                // consecutive ActionDefinition blocks. A count of 0 yields an empty list.
                val actions = List(actionsSize) { ActionDefinition.CREATOR.createFromParcel(source) }
                val stats = Stats.CREATOR.createFromParcel(source)
                val paramsSize = source.readInt()
                val params = List(paramsSize) { Param.CREATOR.createFromParcel(source) }
                val photosSize = source.readInt()
                val photos = List(photosSize) { Photo.CREATOR.createFromParcel(source) }
                // 0 means the writer found moderation null, and any other value means a Moderation
                // body follows.
                val moderation = if (source.readInt() == 0) null else Moderation.CREATOR.createFromParcel(source)
                val promotionExpiryDate = source.readSerializable() as Date?
                val courierAvailable = source.readInt() != 0
                val rockDeliveryAvailable = source.readInt() != 0
                val rockDeliveryEligible = source.readInt() != 0
                val rockInDelivery = source.readInt() != 0
                val rockOfferId = source.readString()
                val rockDeliveryManageable = source.readInt() != 0
                // url and title were written from non-null fields, so the !! holds for parcels
                // this class wrote.
                return MyAdModel(
                    id,
                    categoryId,
                    url!!,
                    title!!,
                    createdTime,
                    validToTime,
                    status,
                    actions,
                    stats,
                    params,
                    photos,
                    moderation,
                    promotionExpiryDate,
                    courierAvailable,
                    rockDeliveryAvailable,
                    rockDeliveryEligible,
                    rockInDelivery,
                    rockOfferId,
                    rockDeliveryManageable,
                )
            }

            override fun newArray(size: Int): Array<MyAdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
