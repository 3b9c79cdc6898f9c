/*
 * Domain price definition with an optional price and an optional map of error texts, passed
 * between Android components through a Parcel. writeToParcel and createFromParcel mirror each
 * other step for step. Each nullable part is preceded by an int flag: 1 when present, 0 when
 * absent. The nested Price is written with its own writer and read back with its own CREATOR. Any
 * change to the write order must be made in the reader too.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable

class PriceDefinition(
    val price: Price? = null,
    val errors: HashMap<String, String>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A present map is written as flag, entry count, then key and value per entry; an empty
        // map gives 1, 0 and nothing more.
        if (errors != null) {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriceDefinition> = object : Parcelable.Creator<PriceDefinition> {

            // The arguments are evaluated in order, so the price flag and its fields are read
            // before the errors flag.
            override fun createFromParcel(parcel: Parcel) = PriceDefinition(
                price = if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                errors = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Reads exactly size pairs, each key before its value; the map type keeps both
                    // non-null on write, so each read is asserted non-null.
                    HashMap<String, String>(size).apply { repeat(size) { put(parcel.readString()!!, parcel.readString()!!) } }
                } else null
            )

            override fun newArray(size: Int): Array<PriceDefinition?> = arrayOfNulls(size)
        }
    }

    class Price(
        val value: String? = null,
        val cdPercent: Double = 0.0,
        val ocPercent: Double = 0.0,
        val discount: Double = 0.0,
        val cdPercentWithoutDiscount: Double = 0.0
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes five fields in a fixed order with no presence flag, because the outer writer
         * already flags the whole Price.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeDouble(cdPercent)
            parcel.writeDouble(ocPercent)
            parcel.writeDouble(discount)
            parcel.writeDouble(cdPercentWithoutDiscount)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {

                // Reads back in the same order as writeToParcel: value, then the four doubles.
                override fun createFromParcel(parcel: Parcel) = Price(
                    value = parcel.readString(),
                    cdPercent = parcel.readDouble(),
                    ocPercent = parcel.readDouble(),
                    discount = parcel.readDouble(),
                    cdPercentWithoutDiscount = parcel.readDouble()
                )

                override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
            }
        }
    }
}
