/*
 * Same single userId() call as trackActivePackagesClick, packaged as a suspend TrackerData block.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData

val trackActivePackagesShowAllClick: suspend TrackerData.() -> Unit = {
    userId()
}
