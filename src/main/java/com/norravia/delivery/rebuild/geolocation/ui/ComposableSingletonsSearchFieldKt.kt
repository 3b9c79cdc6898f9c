/*
 * Holds one composable lambda, built once as a field of a singleton object, that draws the search
 * action icon from OlxIcons tinted with the global primary icon token. It uses the same skip check
 * and trace bracketing as the point picker lambdas. It composes when the masked change flags
 * differ from 2 or the composer is not skipping, and otherwise keeps its earlier output.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.search
import com.norravia.design.core.compose.tokens

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchFieldKt` {
    
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -252251604,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -252251604,
                    changed,
                    -1,
                    "com.norravia.delivery.rebuild.geolocation.ui.ComposableSingletons\$SearchFieldKt.lambda-1.<anonymous> (SearchField.kt:30)"
                )
            }
            // rememberVectorPainter keeps the painter across recompositions instead of rebuilding
            // it each time. The null contentDescription gives accessibility services no label for
            // this icon.
            Icon(
                painter = rememberVectorPainter(OlxIcons.Action.search),
                contentDescription = null as String?,
                modifier = Modifier,
                tint = tokens.icon.iconGlobalPrimary
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path the icon emitted earlier stays as it is.
            composer.skipToGroupEnd()
        }
        
    } as Function2<Composer, Int, Unit>
    
}
