/*
 * Turns a day-to-hours map into readable opening-hours text. invoke goes through
 * buildWorkingHoursString, which either returns the round-the-clock text or sorts the map by day
 * and hands it to buildFormattedText. That method turns each day into an OpenTime, splits the list
 * wherever a day yields nothing, and packs neighbouring days with identical hours into runs. Each
 * run becomes one line. The injected FormatDaysOfWeek decides whether full or short day names
 * appear.
 */
package com.norravia.delivery.rebuild.geolocation

import android.content.Context
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

public class FormatOpenHoursImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val formatDaysOfWeek: FormatDaysOfWeek
) : FormatOpenHours, FormatOpenHoursShort {

    /**
     * Runs are joined by separator, with none after the last run.
     */
    private fun buildFormattedText(
        hours: List<ServicePoint.OpeningHour>,
        context: Context,
        separator: String = "\n"
    ): String {
        var result = ""
        // A day left out (no name or no hours) splits the days on either side into separate runs.
        val packs = hours.map { day -> day.toOpenTime(context) }
            .fold(listOf(emptyList<OpenTime>())) { runs, openTime ->
                if (openTime == null) runs + listOf(emptyList<OpenTime>())
                else runs.dropLast(1) + listOf(runs.last() + openTime)
            }
            .flatMap { it.pack() }
        // Example: Monday to Friday at "08:00 - 20:00" and Saturday at "10:00 - 14:00" give two
        // packs and the text "Monday - Friday : 08:00 - 20:00\nSaturday : 10:00 - 14:00".
        packs.forEachIndexed { parentIndex, openTimes ->
            openTimes.forEach { openTime ->
                if (openTimes.size == 1) {
                    result += "${openTime.day} : ${openTime.time}"
                }
            }
            // pack only groups days with equal time, so the first day's time stands for the whole
            // run.
            if (openTimes.size >= 2) {
                val firstDay = openTimes.first().day
                val lastDay = openTimes.last().day
                val time = openTimes.first().time
                result += "$firstDay - $lastDay : $time"
            }
            if (parentIndex != packs.size - 1) {
                result += separator
            }
        }
        return result
    }

    @Suppress("SameParameterValue")
    private fun buildWorkingHoursString(
        context: Context,
        open24by7: Boolean?,
        openingHours: Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>?
    ): String? {
        // open24by7 true wins even when hours are given; a null map then yields null, which invoke
        // turns into an empty string.
        return if (open24by7 == true) {
            context.getString(R.string.dlv_point_round_the_clock)
        } else if (openingHours == null) {
            null
        } else {
            val sortedHours = openingHours.toSortedList()
            buildFormattedText(sortedHours, context)
        }
    }

    /**
     * Recursively splits off the leading days whose time equals the first one's, so times [A, A,
     * B, A] give [[A, A], [B], [A]].
     */
    private fun List<OpenTime>.pack(): List<List<OpenTime>> {
        if (isEmpty()) return emptyList()

        val firstPackValue = this.first().time
        val firstPack = this.takeWhile { it.time == firstPackValue }

        return listOf(firstPack) + this.drop(firstPack.size).pack()
    }

    /**
     * Returns null when the day name or the hours text is empty, which is what breaks a run in
     * buildFormattedText.
     */
    private fun ServicePoint.OpeningHour.toOpenTime(context: Context): OpenTime? {
        val workingTime: String =
            if (this.openAllDay) {
                context.getString(R.string.dlv_point_all_day)
            } else {
                var openTime = ""
                // Several periods are joined with " / "; null or empty periods leave the text
                // empty.
                this.timePeriods?.forEachIndexed { index, timePeriod ->
                    openTime += "${timePeriod.from} - ${timePeriod.till}"
                    if (index < this.timePeriods.size - 1) {
                        openTime += " / "
                    }
                }
                openTime
            }
        val day = formatDaysOfWeek(this.dayOfWeek)

        return if (day.isEmpty() || workingTime.isEmpty()) null else OpenTime(day, workingTime)
    }

    /**
     * Each entry is rebuilt with its map key as dayOfWeek, so the key overrides any day stored in
     * the value before sorting by day index.
     */
    private fun Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>?.toSortedList(): List<ServicePoint.OpeningHour> {
        return (this ?: emptyMap())
            .map { entry ->
                ServicePoint.OpeningHour(
                    dayOfWeek = entry.key,
                    openAllDay = entry.value.openAllDay,
                    timePeriods = entry.value.timePeriods
                )
            }.sortedBy { it.dayOfWeek?.index }
    }

    override fun invoke(
        open24by7: Boolean?,
        openingHours: Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>?
    ): String {
        return buildWorkingHoursString(context, open24by7, openingHours) ?: ""
    }
}
