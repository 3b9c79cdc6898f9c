/*
 * Holds one advert entry from a JSON ad configuration, read by Jackson with unknown keys skipped,
 * and passes it between Android components as a Parcelable. Slot uses its provider checks, size
 * format and category filter to decide which advert fills a container.
 */
package pl.velvolin.data.adverts

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import pl.norravia.adview.config.AdViewConfiguration

@JsonIgnoreProperties(ignoreUnknown = true)
class Advert() : Parcelable, Serializable {
    @JsonProperty(value = "priority")
    var priority: Int = 0

    @JsonProperty(value = "source")
    var provider: String? = null

    @JsonProperty(value = "size")
    var size: String? = null

    @JsonProperty(value = "id")
    var id: String? = null

    @JsonProperty(value = "data")
    var data: String? = null

    @JsonProperty(value = "position")
    var position: Int? = null

    @JsonProperty(value = "categories")
    var categories: List<String>? = null

    /**
     * A missing size is passed as an empty string, so the format lookup always receives a non-null
     * value.
     */
    val sizeForAdvertView: Int
        get() = AdViewConfiguration.formatFromSize(size ?: "")

    /**
     * Both provider checks are false when provider is null, and the string comparison is
     * case-sensitive.
     */
    val isAdmob: Boolean
        get() {
            return SOURCE_ADMOB == provider
        }

    val isDfp: Boolean
        get() {
            return SOURCE_DFP == provider
        }

    fun matchToCategory(categoryId: String?): Boolean {
        val list = categories
        // A null or empty category list matches every category; otherwise a null categoryId
        // matches only if the list itself contains null.
        return list == null || list.isEmpty() || list.contains(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order the private constructor reads them; changing the order
     * on one side corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priority)
        dest.writeString(provider)
        dest.writeString(size)
        dest.writeString(id)
        dest.writeString(data)
        // A null position is written as -1, so a stored position of -1 also reads back as null.
        dest.writeInt(position ?: -1)
        dest.writeStringList(categories)
    }

    private constructor(parcel: Parcel) : this() {
        priority = parcel.readInt()
        provider = parcel.readString()
        size = parcel.readString()
        id = parcel.readString()
        data = parcel.readString()
        val readInt: Int = parcel.readInt()
        position = if (readInt == -1) null else readInt
        categories = parcel.createStringArrayList()
    }

    companion object {
        private const val serialVersionUID: Long = 6349316997441325654L

        const val SOURCE_DFP = "dfp"

        const val SOURCE_ADMOB = "admob"

        @JvmField
        val CREATOR: Parcelable.Creator<Advert> = object : Parcelable.Creator<Advert> {
            override fun createFromParcel(source: Parcel): Advert {
                return Advert(source)
            }

            override fun newArray(size: Int): Array<Advert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
