/*
 * Wraps a nullable string list as a change tagged STRING_ARRAY_TYPE, writing it with writeList and
 * restoring it through the private Parcel constructor that CREATOR calls.
 */
package pl.velvolin.data.suggestion

import android.os.Parcel
import android.os.Parcelable

class StringArraySearchSuggestionChange(value: List<String>?) :
    SearchSuggestionChange<List<String>?>(STRING_ARRAY_TYPE, value) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(value)
    }

    /**
     * readArrayList returns null for a list written as null, and the safe cast yields null instead
     * of throwing if the result is not an ArrayList, so a missing list comes back as null.
     */
    private constructor(source: Parcel) : this(source.readArrayList(String::class.java.classLoader) as? ArrayList<String>)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringArraySearchSuggestionChange> =
            object : Parcelable.Creator<StringArraySearchSuggestionChange> {
                override fun createFromParcel(source: Parcel): StringArraySearchSuggestionChange {
                    return StringArraySearchSuggestionChange(source)
                }

                override fun newArray(size: Int): Array<StringArraySearchSuggestionChange?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
