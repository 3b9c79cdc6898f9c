/*
 * Wraps a nullable string as a change tagged STRING_TYPE. writeToParcel writes only the string,
 * and the private Parcel constructor that CREATOR calls reads it back.
 */
package pl.velvolin.data.suggestion

import android.os.Parcel
import android.os.Parcelable

class StringSearchSuggestionChange(value: String?) : SearchSuggestionChange<String?>(STRING_TYPE, value) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    /**
     * readString returns null when null was written, so a missing value survives the round trip.
     */
    private constructor(source: Parcel) : this(source.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringSearchSuggestionChange> =
            object : Parcelable.Creator<StringSearchSuggestionChange> {
                override fun createFromParcel(source: Parcel): StringSearchSuggestionChange {
                    return StringSearchSuggestionChange(source)
                }

                override fun newArray(size: Int): Array<StringSearchSuggestionChange?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
