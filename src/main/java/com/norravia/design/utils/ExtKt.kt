package com.norravia.design.utils

import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * With no builder the receiver is appended as plain text; a custom builder replaces that append,
 * so it must add the string itself if it is wanted.
 */
fun String.asAnnotatedString(
		builder: AnnotatedString.Builder.() -> Unit = { append(this@asAnnotatedString) }
) =
		with(AnnotatedString.Builder()) {
			builder()
			toAnnotatedString()
		}

// The block builds on an empty Modifier whose result is chained onto this one
inline fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier {
	return if (condition) then(Modifier.block()) else this
}

fun TopAppBarState.isExpanded(): Boolean {
	// Only a fully expanded bar counts; any partial collapse returns false.
	return collapsedFraction == 0f
}
