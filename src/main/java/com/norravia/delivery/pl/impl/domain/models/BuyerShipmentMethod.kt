/*
 * Holds one buyer-facing shipment option: an id, a cost breakdown and three string fields for
 * destination, operator and payment method. JSON conversion goes through a named custom serializer
 * instead of a generated one. Passing the object between Android components uses hand-written
 * Parcelable code in all three classes. The outer class writes its own strings and hands the same
 * Parcel to CostBreakdown, which hands it to each Cost, so every class must read back in exactly
 * the order it writes.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcel
import android.os.Parcelable
import delivery.common.impl.data.remote.serialization.serializers.BuyerShipmentMethodSerializers
import kotlinx.serialization.Serializable

@Serializable(with = BuyerShipmentMethodSerializers::class)
data class BuyerShipmentMethod(
    val id: String,
    val costBreakdown: CostBreakdown,
    val destination: String,
    val operator: String,
    val paymentMethod: String
): Parcelable{
    /**
     * Splits the same data into an id and type plus an Attributes block holding the other four
     * fields of the outer class.
     */
    @Serializable
    data class BuyerShipmentMethodResource(
        val attributes: Attributes,
        val id: String,
        val type: String
    )
    @Serializable
    data class Attributes(
        val costBreakdown: CostBreakdown,
        val destination: String,
        val operator: String,
        val paymentMethod: String
    )
    @Serializable
    data class CostBreakdown(
        val service: Cost,
        val shipment: Cost,
        val subsidy: Cost
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CostBreakdown> =
                object : Parcelable.Creator<CostBreakdown> {
                    override fun createFromParcel(source: Parcel): CostBreakdown {
                        // Parcel reads are positional, so the three Cost reads fill service,
                        // shipment and subsidy in the order writeToParcel below wrote them;
                        // swapping two would give each its neighbour's amount with no error.
                        return CostBreakdown(
                            Cost.CREATOR.createFromParcel(source),
                            Cost.CREATOR.createFromParcel(source),
                            Cost.CREATOR.createFromParcel(source)
                        )
                    }

                    override fun newArray(size: Int): Array<CostBreakdown?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Cost writes one int and one string, so a breakdown takes six consecutive Parcel
         * entries.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                service.writeToParcel(this, flags)
                shipment.writeToParcel(this, flags)
                subsidy.writeToParcel(this, flags)
            }
        }
    }
    @Serializable
    data class Cost(
        val amount: Int,
        val currency: String
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cost> =
                object : Parcelable.Creator<Cost> {
                    override fun createFromParcel(source: Parcel): Cost {
                        // Reads amount before currency, matching writeToParcel; the non-null
                        // assertion fits because currency is a non-null String.
                        return Cost(
                            source.readInt(),
                            source.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Cost?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(amount)
                writeString(currency)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyerShipmentMethod> =
            object : Parcelable.Creator<BuyerShipmentMethod> {
                override fun createFromParcel(source: Parcel): BuyerShipmentMethod {
                    // The id is read first, then the nested breakdown takes its six entries, then
                    // destination, operator and paymentMethod follow as three strings.
                    return BuyerShipmentMethod(
                        source.readString()!!,
                        CostBreakdown.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BuyerShipmentMethod?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A full object takes ten entries in order: id, service amount and currency, shipment amount
     * and currency, subsidy amount and currency, destination, operator, paymentMethod.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            costBreakdown.writeToParcel(this, flags)
            writeString(destination)
            writeString(operator)
            writeString(paymentMethod)
        }
    }
}
