/*
 * Draws a chevron-down chip icon, rotated by the current value of a supplied rotation state.
 */
package com.norravia.design.components.chip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronDown

@Suppress("ComposableLambdaParameterNaming")
internal class ExamplesLambda4_1_2(private val rotation: State<Float>) {
    @Composable
    operator fun invoke() {
        OlxChipIcon(
            OlxIcons.Navigation.chevronDown,
            modifier = Modifier.graphicsLayer {
                // Reading the rotation inside the graphicsLayer block defers the read to the draw
                // phase. Rotation changes then update the layer without recomposing the icon.
                this.rotationZ = rotation.value
            },
        )
    }
}
