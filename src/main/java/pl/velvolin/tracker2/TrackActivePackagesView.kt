/*
 * Suspend TrackerData block that calls userId() and nothing else when invoked.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

val trackActivePackagesView: suspend TrackerData.() -> Unit = {
    userId()
}
