/*
 * Blends the last shown TextStyle toward each new target as progress runs from 0 to 1, and returns
 * the blend as derived state.
 */
package com.norravia.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

@Composable
fun animateTextStyleAsState(
	targetValue: TextStyle,
): State<TextStyle> {

	val progress = remember { Animatable(0f) }
	val prevTextStyle = remember { mutableStateOf(targetValue) }
	val nextTextStyle = remember { mutableStateOf(targetValue) }

	val localTextStyle =
		remember {
			derivedStateOf {
				lerp(
					prevTextStyle.value,
					nextTextStyle.value,
					progress.value,
				)
			}
		}

	LaunchedEffect(targetValue) {
		// Starting from the current blend rather than the old target means a change mid-animation
		// carries on without a jump.
		prevTextStyle.value = localTextStyle.value
		nextTextStyle.value = targetValue
		// Snapping to 0 makes the lerp begin exactly at prevTextStyle.
		progress.snapTo(0f)
		progress.animateTo(1f)
	}

	return localTextStyle
}
