/*
 * Carries a search's total result count, an observed search id and optional no-result suggestions
 * through Android parcels. Each of the four classes writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, so a writer and its reader must change together. An
 * optional nested object is preceded by an int flag, 0 for absent and 1 for present, and a list is
 * preceded by its size.
 */
package pl.velvolin.data

import android.os.Parcel
import android.os.Parcelable

class AdsTotal(
    val totalCount: Int = 0,
    val observedSearchId: String? = null,
    val noResult: NoResult? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A nested object is written inline with no flag of its own, so the flag written here is what
     * tells the reader whether to decode a NoResult.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalCount)
        dest.writeString(observedSearchId)
        if (noResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            noResult.writeToParcel(dest, flags)
        }
    }

    class NoResult(
        val categorySuggestions: List<CategorySuggestion>? = null,
        val distanceSuggestion: NoResultDistance? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Two suggestions and no distance give 1, 2, two string-string-int records, then 0; a null
         * list writes only 0, while an empty list writes 1 then 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (categorySuggestions == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(categorySuggestions.size)
                for (suggestion in categorySuggestions) {
                    suggestion.writeToParcel(dest, flags)
                }
            }
            // writeInt returns Unit, which is non-null, so the elvis branch runs only when
            // distanceSuggestion is null.
            distanceSuggestion?.let { suggestion ->
                dest.writeInt(1)
                suggestion.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<NoResult> {
            /**
             * Arguments are evaluated left to right, so the list flag, size and items are read
             * before the distance flag, as writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): NoResult = NoResult(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CategorySuggestion.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else NoResultDistance.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<NoResult?> = arrayOfNulls(size)
        }
    }

    class CategorySuggestion(
        val categoryId: String? = null,
        val name: String? = null,
        val totalCount: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryId)
            dest.writeString(name)
            dest.writeInt(totalCount)
        }

        companion object CREATOR : Parcelable.Creator<CategorySuggestion> {
            override fun createFromParcel(parcel: Parcel): CategorySuggestion = CategorySuggestion(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<CategorySuggestion?> = arrayOfNulls(size)
        }
    }

    class NoResultDistance(
        val distValue: Int = 0,
        val totalCount: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(distValue)
            dest.writeInt(totalCount)
        }

        companion object CREATOR : Parcelable.Creator<NoResultDistance> {
            override fun createFromParcel(parcel: Parcel): NoResultDistance = NoResultDistance(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<NoResultDistance?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdsTotal> {
        /**
         * readString yields null where a null string was written, so a missing observedSearchId
         * stays null.
         */
        override fun createFromParcel(parcel: Parcel): AdsTotal = AdsTotal(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else NoResult.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AdsTotal?> = arrayOfNulls(size)
    }
}
