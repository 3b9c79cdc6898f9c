/*
 * Holds one page of deliveries with its paging counts and passes it between Android components as
 * a Parcelable. writeToParcel writes the four counts, a presence flag, the list size, each
 * Delivery and then the next-page URL. createFromParcel reads them back in exactly that order, so
 * both sides must change together.
 */
package com.norravia.delivery.bg.data

import android.os.Parcel
import android.os.Parcelable

class MyDeliveries(
    val total: Int = 0,
    val page: Int = 0,
    val totalPages: Int = 0,
    val deliveriesOnPage: Int = 0,
    val deliveries: List<Delivery>? = null,
    val nextPageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(page)
        parcel.writeInt(totalPages)
        parcel.writeInt(deliveriesOnPage)

        // The 0/1 flag keeps a null list distinct from an empty one: null writes 0, while an empty
        // list writes 1 and then a size of 0.
        if (deliveries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveries.size)
            for (delivery in deliveries) {
                // Each Delivery is written inline with its own writeToParcel, so the reader must
                // rebuild it through Delivery.CREATOR.
                delivery.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(nextPageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyDeliveries> = MyDeliveriesCreator()
    }

    private class MyDeliveriesCreator : Parcelable.Creator<MyDeliveries> {
        override fun createFromParcel(parcel: Parcel): MyDeliveries = with(parcel) {
            val total = readInt()
            val page = readInt()
            val totalPages = readInt()
            val deliveriesOnPage = readInt()
            val deliveries = if (readInt() == 0) {
                null
            } else {
                // Reads the size, then builds that many Delivery objects in order.
                List(readInt()) { index ->
                    Delivery.CREATOR.createFromParcel(this)
                }
            }
            val nextPageUrl = readString()
            MyDeliveries(
                total = total,
                page = page,
                totalPages = totalPages,
                deliveriesOnPage = deliveriesOnPage,
                deliveries = deliveries,
                nextPageUrl = nextPageUrl
            )
        }

        override fun newArray(size: Int): Array<MyDeliveries?> =  arrayOfNulls(size)
    }}
