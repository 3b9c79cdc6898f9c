/*
 * Lists the list item layouts, each paired with a numeric code and a string key, and lets them
 * cross process boundaries as Parcelables by writing only the constant's name.
 */
package pl.velvolin.enums

import android.os.Parcel
import android.os.Parcelable

enum class ListItemType(val numericValue: Int, val key: String) : Parcelable {

    Compact(11, "list"),
    Gallery(12, "gallery"),
    Grid(13, "grid"),
    Job(14, "list_job");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads it back with valueOf, which throws
        // on a null or unknown name.
        parcel.writeString(name)
    }

    private class ListItemTypeCreator : Parcelable.Creator<ListItemType> {
        override fun createFromParcel(parcel: Parcel): ListItemType =
            ListItemType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ListItemType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListItemType> = ListItemTypeCreator()

        /**
         * Any code outside 11 to 14 falls back to Grid, for example 0 gives Grid, the same default
         * fromKey uses.
         */
        fun fromNumericValue(numericValue: Int): ListItemType = when (numericValue) {
            11 -> Compact
            12 -> Gallery
            13 -> Grid
            14 -> Job
            else -> Grid
        }

        // The "list" key maps to Job only for the "job" subtype; unknown keys fall back to Grid
        fun fromKey(subtype: String?, key: String?): ListItemType = when (key) {
            "list" -> if (subtype == "job") Job else Compact
            "list_job" -> Job
            "gallery" -> Gallery
            "grid" -> Grid
            else -> Grid
        }
    }
}
