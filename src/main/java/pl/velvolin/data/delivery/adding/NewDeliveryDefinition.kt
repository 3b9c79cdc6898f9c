/*
 * Parcelable holder of three optional lists: dependent ads, service option definitions and package
 * dimensions. writeToParcel writes each list as a presence flag, its size and then each item's own
 * parcel data. Creator.createFromParcel reads the three lists back in the same order. Each item
 * type's CREATOR must consume exactly what its writeToParcel produced, or every later value is
 * misread.
 */
package pl.velvolin.data.delivery.adding

import android.os.Parcel
import android.os.Parcelable

/**
 * Each default is an empty list, yet every parameter accepts null. A null list round-trips through
 * a parcel as null, while an empty one comes back empty.
 */
class NewDeliveryDefinition(
    val dependandAds: List<AdDelivery>? = ArrayList(),
    val servicesOptionDefinitions: List<ServicesParamDefinition>? = ArrayList(),
    val availablePackageDimensions: List<PackageDimension>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Locals allow smart casts past the null checks and keep each list fixed while it is
        // written.
        val dependentAds = dependandAds
        val servicesOptions = servicesOptionDefinitions
        val packageDimensions = availablePackageDimensions
        // Each list is preceded by a flag telling whether it is present
        if (dependentAds != null) {
            parcel.writeInt(1)
            parcel.writeInt(dependentAds.size)
            dependentAds.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (servicesOptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(servicesOptions.size)
            servicesOptions.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (packageDimensions != null) {
            parcel.writeInt(1)
            parcel.writeInt(packageDimensions.size)
            packageDimensions.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NewDeliveryDefinition> {
        override fun createFromParcel(source: Parcel): NewDeliveryDefinition =
            NewDeliveryDefinition(
                if (source.readInt() != 0) {
                    // The flag decides between null and a list. When the flag is set, the next int
                    // gives how many ads to read.
                    List(source.readInt()) { AdDelivery.CREATOR.createFromParcel(source) }
                } else null,
                if (source.readInt() != 0) {
                    List(source.readInt()) { ServicesParamDefinition.CREATOR.createFromParcel(source) }
                } else null,
                if (source.readInt() != 0) {
                    List(source.readInt()) { PackageDimension.CREATOR.createFromParcel(source) }
                } else null
            )

        /**
         * Used by Android to allocate typed arrays when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<NewDeliveryDefinition?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewDeliveryDefinition> = Creator()
    }
}
