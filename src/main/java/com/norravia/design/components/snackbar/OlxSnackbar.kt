/*
 * Shows snackbars for a host state. The host reads the current data and starts a timer keyed to
 * that data. When the timer runs out it calls dismiss on the data. It draws the data through a
 * replaceable slot. The card lays out an optional icon, the message and an optional action button,
 * and the snackbar type only changes the action label's color.
 */
package com.norravia.design.components.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import kotlinx.coroutines.delay

/**
 * Kind of snackbar; it sets the color of the action label.
 */
enum class OlxSnackbarType { Default, Success, Error }

/**
 * One snackbar shown by an [OlxSnackbarHost]; the host's state resolves it through
 * [performAction] or [dismiss].
 */
interface OlxSnackbarData {
    /**
     * Shown as the card's title text.
     */
    val message: String
    /**
     * Null shows no action button.
     */
    val actionLabel: String?
    val duration: SnackbarDuration
    /**
     * Null leaves out both the icon and the 12dp gap after it.
     */
    val icon: Painter?
    val type: OlxSnackbarType

    /**
     * Wired to the action button's onClick by the data overload of OlxSnackbar.
     */
    fun performAction()
    /**
     * Called by OlxSnackbarHost once a Short or Long duration has elapsed.
     */
    fun dismiss()
}

/**
 * Set on the card's Surface so UI tests can find a shown snackbar.
 */
const val OLX_SNACKBAR_TEST_TAG = "OlxSnackbar"

/**
 * Shows the current snackbar of [hostState] and dismisses it when its duration runs out;
 * an indefinite one stays until its action or dismiss is called.
 */
@Composable
fun OlxSnackbarHost(
    hostState: OlxSnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (OlxSnackbarData) -> Unit = OlxSnackbarHostLambda1(),
) {
    val data = hostState.currentSnackbarData
    // Keyed on data: when a new snackbar replaces the current one, the old coroutine is cancelled,
    // so its pending delay can never dismiss the new one. With null data no timer starts.
    LaunchedEffect(data) {
        if (data != null) {
            // Example: Short waits 4000 ms and then calls dismiss. Indefinite maps to null and
            // never times out.
            val millis = when (data.duration) {
                SnackbarDuration.Short -> SHORT_MILLIS
                SnackbarDuration.Long -> LONG_MILLIS
                SnackbarDuration.Indefinite -> null
            }
            if (millis != null) {
                // Cancelled, together with the coroutine, if the data changes or the host leaves
                // composition before the time is up.
                delay(millis)
                data.dismiss()
            }
        }
    }
    // The Box keeps the caller's modifier in the layout even when no snackbar is showing.
    Box(modifier = modifier) {
        data?.let { snackbar(it) }
    }
}

private const val SHORT_MILLIS = 4000L
private const val LONG_MILLIS = 10000L

@Composable
fun OlxSnackbar(data: OlxSnackbarData, modifier: Modifier = Modifier) {
    // Forwards only performAction to the card. Dismiss is called by the host timer, not from the
    // card.
    OlxSnackbar(
        title = data.message,
        modifier = modifier,
        actionLabel = data.actionLabel,
        icon = data.icon,
        type = data.type,
        onAction = data::performAction,
    )
}

@Composable
fun OlxSnackbar(
    title: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    icon: Painter? = null,
    type: OlxSnackbarType = OlxSnackbarType.Default,
    onAction: () -> Unit = {},
) {
    // Only the action label uses this color. The card background and message color stay the same
    // for every type.
    val actionColor = when (type) {
        OlxSnackbarType.Default -> tokens.text.textGlobalInverse
        OlxSnackbarType.Success -> tokens.global.backgroundBrandSecondary
        OlxSnackbarType.Error -> tokens.icon.iconGlobalError
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .testTag(OLX_SNACKBAR_TEST_TAG),
        shape = RoundedCornerShape(4.dp),
        color = tokens.global.backgroundGlobalInverse,
        contentColor = tokens.text.textGlobalInverse,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                // Color.Unspecified draws the painter in its own colors rather than tinting it
                // with the surface's content color.
                Icon(painter = icon, contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) gives the message the width left over, so long text wraps and the action
            // button stays at the end of the row.
            Text(text = title, style = p3, modifier = Modifier.weight(1f))
            if (actionLabel != null) {
                TextButton(onClick = onAction) {
                    Text(text = actionLabel, style = bold(p3), color = actionColor)
                }
            }
        }
    }
}
