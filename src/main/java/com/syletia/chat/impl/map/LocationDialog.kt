/*
 * Shows a chat dialog for sharing a location: it obtains location permissions, loads map data and
 * sends the chosen coordinates. LocationDialog renders only while the caller's dialogVisible flag
 * is true, and every close path sets that flag to false. HandleLocationPermission requests both
 * location permissions on each lifecycle start and composes its content only once a request result
 * grants them all; otherwise it shows a dialog pointing to app settings. Inside that content a
 * one-shot effect fetches map data, and a null result reports an error and closes the dialog.
 * LocationDialogContent lays out a close icon, a title, the MapView image and the buttons, and
 * Share stays disabled until map data exists.
 */
package com.syletia.chat.impl.map

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.norravia.design.components.OlxDialog
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.drawableId
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.utils.LifecycleEvent
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.chat.impl.actions.ChatActions
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem

@Composable
fun LocationDialog(
    dialogVisible: MutableState<Boolean>,
    getMapData: suspend () -> ChatMessageItem.MapData?,
    onSendLocation: (latitude: Double, longitude: Double) -> Unit,
    onError: () -> Unit,
) {
    // Remembered outside the visibility check, so the last loaded data survives a hide and show.
    // After reopening, the old map can appear until the new fetch replaces it.
    var mapData: ChatMessageItem.MapData? by remember { mutableStateOf(null) }
    // Remembered so the same lambda instance is passed to children on every recomposition.
    val dismissDialog: () -> Unit = remember { { dialogVisible.value = false } }

    if (dialogVisible.value) {
        HandleLocationPermission(dismissDialog) {
            // Loads the map once; without map data the dialog reports an error and closes.
            LaunchedEffect(Unit) {
                // The Unit key makes the effect start once each time this block enters
                // composition. This guard skips the fetch if the dialog was already hidden by
                // then.
                if (dialogVisible.value.not()) return@LaunchedEffect
                // Suspends in the effect's coroutine. If the block leaves composition, for example
                // when the dialog is hidden, the coroutine is cancelled and mapData is not
                // assigned.
                mapData = getMapData()
                if (mapData == null) {
                    onError()
                    dismissDialog()
                }
            }

            // Confirm sends coordinates only when data is present, but it closes the dialog in
            // either case.
            LocationDialogContent(
                data = mapData,
                onConfirm = {
                    mapData?.let { onSendLocation(it.latitude, it.longitude) }
                    dismissDialog()
                },
                onDismiss = dismissDialog
            )
        }
    }
}

@Composable
internal fun LocationDialogContent(
    data: ChatMessageItem.MapData? = null,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // A back press or a tap outside the dialog goes through onDismiss, the same path as the close
    // icon and the Close button.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(tokens.global.backgroundGlobalPrimary),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Aligned to End inside the centred column, which places the close icon in the
            // top-right corner.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.End),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier order matters here. The clip comes before clickable, so the ripple is
                // circular. Size 32dp followed by padding 8dp leaves a 16dp glyph inside a 32dp
                // touch target.
                Icon(
                    painter = painterResource(com.norravia.design.components.R.drawable.olx_ic_tooltip_close),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onDismiss() }
                        .size(32.dp)
                        .padding(8.dp)
                        .semantics(mergeDescendants = false) {
                            // Attaches the drawable resource id as a semantics property, so the
                            // icon's resource can be read from the semantics tree.
                            drawableId = com.norravia.design.components.R.drawable.olx_ic_tooltip_close
                        },
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary
                )
            }

            Text(
                stringResource(R.string.location),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = H3.bold()
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Map and buttons each get weight 1 with fill=false. They share the leftover height,
            // but each may take less than its share, and the map is capped at 240dp.
            MapView(Modifier.weight(1f, fill = false), data)
            DialogButtons(
                Modifier.weight(1f, fill = false),
                isReady = data != null,
                onConfirm,
                onDismiss
            )
        }
    }
}

@Composable
private fun DialogButtons(
    modifier: Modifier = Modifier,
    isReady: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // SpaceAround spreads the two buttons across the row, and the 8dp spacer keeps a gap between
    // them even when space is tight.
    Row(
        modifier = modifier.padding(vertical = 16.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        OlxTertiaryButton(
            modifier = Modifier.defaultMinSize(minWidth = 128.dp),
            text = stringResource(id = R.string.close),
            onClick = onCancel,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.width(8.dp))
        OlxPrimaryButton(
            modifier = Modifier.defaultMinSize(minWidth = 128.dp),
            text = stringResource(id = R.string.share),
            enabled = isReady,
            textAlign = TextAlign.Center,
            onClick = onConfirm
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun HandleLocationPermission(
    dismissDialog: () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    // Both fine and coarse location are requested, and granting requires every entry in the result
    // to be true.
    val permissions: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    var locationPermissionsGranted by remember { mutableStateOf(false) }
    var showRationale by remember { mutableStateOf(false) }
    // The callback receives a map from permission to granted flag. An empty result or any single
    // denial counts as a refusal and shows the rationale. Neither flag is ever reset to false
    // here, so once a grant arrives it stays in effect.
    val locationPermissionState =
        rememberMultiplePermissionsState(permissions, onPermissionsResult = { permissionsMap ->
            val deniedCount = permissionsMap.count() { entry -> entry.value.not() }

            if (permissionsMap.isEmpty() || deniedCount > 0) {
                showRationale = true
            } else {
                locationPermissionsGranted = true
            }
        })

    // Asks for the permissions every time the screen starts.
    LifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_START) {
            // Requesting again on each ON_START means that after the user returns from the
            // settings screen, a fresh result can flip the dialog to granted.
            locationPermissionState.launchMultiplePermissionRequest()
        }
    }

    // A grant takes precedence over the rationale, even when both flags have been set. While
    // neither is set, for example while the system prompt is pending, nothing is drawn.
    if (locationPermissionsGranted) {
        content()
    } else if (showRationale) {
        OlxDialog(
            title = stringResource(id = R.string.privilege_explanation),
            description = stringResource(id = R.string.privilege_location_blocked),
            cancelButtonLabel = stringResource(id = R.string.cancel),
            confirmButtonLabel = stringResource(id = R.string.privilege_show_settings),
            onConfirmAction = { ChatActions.openAppDetailsSettings(context) },
            onCancelAction = dismissDialog,
            onDismiss = dismissDialog
        )
    }
}

@Composable
private fun MapView(modifier: Modifier = Modifier, data: ChatMessageItem.MapData?) {
    val context = LocalContext.current

    Box(
        modifier = modifier
            .heightIn(max = 240.dp)
            .padding(horizontal = 4.dp)
            .testTag("mapView"),
        contentAlignment = Alignment.Center,
    ) {
        // The URL is produced by calling the data's generator with the context. When data or the
        // generator is null, the request has a null URL, and the painter never reaches Success.
        val url = data?.mapUrlGenerator?.let { it(context) }
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .build()
        )

        Image(
            painter = painter,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        // The pin is drawn centred over the map only after the image has loaded. While loading,
        // after an error or with no URL, the progress indicator is shown instead.
        if (painter.state is AsyncImagePainter.State.Success) {
            Image(
                painter = painterResource(id = com.syletia.chat.impl.R.drawable.olx_location_pin_circle),
                modifier = Modifier
                    .clip(CircleShape)
                    .size(32.dp),
                contentDescription = null
            )
        } else {
            OlxProgressIndicator()
        }
    }
}

@PreviewLightDark
@Composable
private fun LocationDialogPreview() {
    OlxTheme {
    }
}
