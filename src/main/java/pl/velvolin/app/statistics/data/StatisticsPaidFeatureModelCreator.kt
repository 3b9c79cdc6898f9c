/*
 * Rebuilds a StatisticsPaidFeatureModel from a parcel by reading the count written by
 * writeToParcel and then decoding that many PaymentData entries in order.
 */
package pl.velvolin.app.statistics.data

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.statistics.PaymentData

internal class StatisticsPaidFeatureModelCreator : Parcelable.Creator<StatisticsPaidFeatureModel> {
    override fun createFromParcel(parcel: Parcel): StatisticsPaidFeatureModel {
        val size = parcel.readInt()
        val values = ArrayList<PaymentData>(size)
        // A count of 0 skips the loop and yields an empty list, and each read consumes one entry's
        // bytes from the parcel.
        for (i in 0 until size) {
            values += PaymentData.CREATOR.createFromParcel(parcel)
        }
        return StatisticsPaidFeatureModel(
            data = values
        )
    }

    override fun newArray(size: Int): Array<StatisticsPaidFeatureModel?> {
        return arrayOfNulls(size)
    }
}
