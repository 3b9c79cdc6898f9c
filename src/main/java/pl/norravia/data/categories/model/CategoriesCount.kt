/*
 * Carries per-category counts and a total across Android Parcels. The outer writeToParcel writes
 * the list size, then each CategoryCount through its own writeToParcel, then the total, and the
 * outer CREATOR reads them back in that exact order, delegating each entry to
 * CategoryCount.CREATOR.
 */
package pl.norravia.data.categories.model

import android.os.Parcel
import android.os.Parcelable

class CategoriesCount(val categoriesCount: List<CategoryCount>, val totalCount: Int) : Parcelable {
    class CategoryCount(val id: String? = null, val count: Int = 0) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // id goes before count, and createFromParcel reads them in that same order; a null id
            // is allowed here.
            out.writeString(id)
            out.writeInt(count)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoryCount> = object : Parcelable.Creator<CategoryCount> {
                override fun createFromParcel(parcel: Parcel) = CategoryCount(parcel.readString(), parcel.readInt())

                override fun newArray(size: Int): Array<CategoryCount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            // This size prefix tells createFromParcel how many entries to read; an empty list
            // writes 0, so the read loop runs zero times.
            writeInt(categoriesCount.size)
            categoriesCount.forEach { it.writeToParcel(out, flags) }
            writeInt(totalCount)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesCount> = object : Parcelable.Creator<CategoriesCount> {
            override fun createFromParcel(parcel: Parcel): CategoriesCount {
                val categoriesSize = parcel.readInt()
                val categories = ArrayList<CategoryCount>(categoriesSize).apply {
                    repeat(categoriesSize) {
                        add(CategoryCount.CREATOR.createFromParcel(parcel))
                    }
                }
                // This is read only after every entry because writeToParcel writes totalCount
                // last.
                val totalCount = parcel.readInt()
                return CategoriesCount(categories, totalCount)
            }

            override fun newArray(size: Int): Array<CategoriesCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
