/*
 * Wraps a list of PaymentData as a Parcelable, writing its size and then each item in order;
 * StatisticsPaidFeatureModelCreator reads this layout back.
 */
package pl.velvolin.app.statistics.data

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.statistics.PaymentData

class StatisticsPaidFeatureModel(
    val data: List<PaymentData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator relies on this count to know how many PaymentData entries to read.
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsPaidFeatureModel> = StatisticsPaidFeatureModelCreator()
    }
}
