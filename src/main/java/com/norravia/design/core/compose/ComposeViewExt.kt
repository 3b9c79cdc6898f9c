/*
 * Provides modifiers that run a callback when a composable becomes fully visible or stops being so
 * inside its host view's visible rectangle, plus helpers that set themed Compose content. Each
 * modifier stores a remembered nullable flag that is refreshed after every global positioning, and
 * a LaunchedEffect keyed on that flag runs the callback when it changes.
 */
package com.norravia.design.core.compose

import android.graphics.Rect
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView

/**
 * True only if the node's window bounds fit wholly inside the view's visible rect; a detached node
 * or a view with no visible area gives false.
 */
private fun LayoutCoordinates.isCompletelyVisible(view: View): Boolean {
    if (!isAttached) return false

    val rect = Rect()

    return if (view.getGlobalVisibleRect(rect)) {
        val bounds = boundsInWindow()

        bounds.left >= rect.left
                && bounds.right <= rect.right
                && bounds.bottom <= rect.bottom
                && bounds.top >= rect.top
    } else false
}

fun Modifier.onHidden(onHide: () -> Unit): Modifier = composed {
    val view = LocalView.current
    val completeVisibility = remember { mutableStateOf<Boolean?>(null) }

    // Also fires while the visibility is still unknown, before the first layout pass
    if (completeVisibility.value != true) {
        // Keyed on the flag, so the effect reruns on each change between null and false. A node
        // that starts unknown and then measures as partly visible fires onHide twice.
        LaunchedEffect(completeVisibility.value) {
            onHide()
        }
    }

    onGloballyPositioned { coordinates ->
        completeVisibility.value = coordinates.isCompletelyVisible(view)
    }
}

fun Modifier.onShown(onShown: () -> Unit): Modifier = composed {
    val view = LocalView.current
    val completeVisibility = remember { mutableStateOf<Boolean?>(null) }

    // Staying true across later layouts keeps the same key, so onShown runs only once per entry
    // into full visibility.
    if (completeVisibility.value == true) {
        LaunchedEffect(completeVisibility.value) {
            onShown()
        }
    }

    onGloballyPositioned { coordinates ->
        completeVisibility.value = coordinates.isCompletelyVisible(view)
    }
}

fun ComposeView.withOlxTheme(content: @Composable () -> Unit) {
    // Wraps the caller's content in the shared theme.
    setContent {
        OlxTheme {
            content()
        }
    }
}

fun ComponentActivity.withOlxTheme(content: @Composable () -> Unit) {
    setContent {
        OlxTheme {
            content()
        }
    }
}
