/*
 * Rebuilds a StatisticsModel from a parcel by reading the leading count and then decoding that
 * many ChartData entries, mirroring StatisticsModel.writeToParcel.
 */
package pl.velvolin.app.statistics.data

import android.os.Parcel
import android.os.Parcelable
import pl.velvolin.data.statistics.ChartData

internal class StatisticsModelCreator : Parcelable.Creator<StatisticsModel> {
    override fun createFromParcel(parcel: Parcel): StatisticsModel {
        val size = parcel.readInt()
        val values = ArrayList<ChartData>(size)
        for (i in 0 until size) {
            // Each createFromParcel call advances the parcel position, so entries come back in the
            // order they were written.
            values += ChartData.CREATOR.createFromParcel(parcel)
        }
        return StatisticsModel(
            data = values
        )
    }

    override fun newArray(size: Int): Array<StatisticsModel?> {
        return arrayOfNulls(size)
    }
}
