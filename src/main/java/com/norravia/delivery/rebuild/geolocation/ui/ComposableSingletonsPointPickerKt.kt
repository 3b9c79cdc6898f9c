/*
 * Keeps three composable lambdas as fields of a singleton object, so each is built once and then
 * shared by every caller. The first lambda takes tab positions but only opens and closes a trace
 * section, so it draws nothing. The other two are identical. Unless told to skip, each calls
 * PointPicker with the pickup point title, newly built Fake view models and callbacks that ignore
 * their input. composableLambdaInstance wraps each lambda under its own fixed key, and the result
 * is cast to its plain function type.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norravia.delivery.rebuild.geolocation.PointPickerViewModelFake
import com.norravia.delivery.rebuild.geolocation.list.ListViewModelFake
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelFake
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelFake
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.ui.R

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PointPickerKt` {
    
    /**
     * It receives the tab positions and change flags, but it passes only the flags to the trace
     * call and emits no UI.
     */
    internal val `lambda-1`: Function3<List<TabPosition>, Composer, Int, Unit> = composableLambdaInstance(
        -171651160,
        false
    ) { tabPositions: List<TabPosition>, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -171651160,
                changed,
                -1,
                "com.norravia.delivery.rebuild.geolocation.ui.ComposableSingletons\$PointPickerKt.lambda-1.<anonymous> (PointPicker.kt:185)"
            )
        }
        // The end event uses the same trace check as the start, so the two stay paired whenever
        // tracing is on.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<List<TabPosition>, Composer, Int, Unit>
    
    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1067062197,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1067062197,
                    changed,
                    -1,
                    "com.norravia.delivery.rebuild.geolocation.ui.ComposableSingletons\$PointPickerKt.lambda-2.<anonymous> (PointPicker.kt:229)"
                )
            }
            // Each view model is a fresh Fake instance and both callbacks do nothing, so the
            // picker shows only what those fakes supply. changed passes a fixed flag value.
            PointPicker(
                screenTitleRes = R.string.dlv_pickup_point,
                viewModel = PointPickerViewModelFake(),
                listViewModel = ListViewModelFake(),
                mapViewModel = MapViewModelFake(),
                servicePointDetailsViewModel = ServicePointDetailsViewModelFake(),
                closeClicked = {  },
                refreshClicked = { _: ServicePoint -> },
                composer = composer,
                changed = 1806848
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the group's earlier output in place without calling PointPicker
            // again.
            composer.skipToGroupEnd()
        }
        
    } as Function2<Composer, Int, Unit>
    
    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -260016558,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -260016558,
                    changed,
                    -1,
                    "com.norravia.delivery.rebuild.geolocation.ui.ComposableSingletons\$PointPickerKt.lambda-3.<anonymous> (PointPicker.kt:245)"
                )
            }
            // This is the same call as in lambda-2. The two lambdas differ only in their key and
            // trace label.
            PointPicker(
                screenTitleRes = R.string.dlv_pickup_point,
                viewModel = PointPickerViewModelFake(),
                listViewModel = ListViewModelFake(),
                mapViewModel = MapViewModelFake(),
                servicePointDetailsViewModel = ServicePointDetailsViewModelFake(),
                closeClicked = {  },
                refreshClicked = { _: ServicePoint -> },
                composer = composer,
                changed = 1806848
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        
    } as Function2<Composer, Int, Unit>
    
}
