/*
 * Wraps a list of ChartData as a Parcelable, writing its size and then each item, which
 * StatisticsModelCreator reads back in the same order.
 */
package pl.velvolin.app.statistics.data

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.statistics.ChartData

class StatisticsModel(
    val data: List<ChartData>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first because the creator reads it to know how many entries follow; an
        // empty list writes only 0.
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsModel> = StatisticsModelCreator()
    }
}
