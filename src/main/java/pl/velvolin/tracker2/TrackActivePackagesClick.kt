/*
 * Supplies a suspend TrackerData block that only calls userId() when invoked.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

val trackActivePackagesClick: suspend TrackerData.() -> Unit = {
    userId()
}
