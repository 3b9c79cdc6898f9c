/*
 * Shows a map centred on coordinates from the launching intent, with a back button above and a
 * directions button below. ConversationMapActivity reads both extras, finishes when either is 0.0,
 * and hands the point and a remembered goToDirections reference to MapContent. MapContent stacks a
 * top row, a GoogleMap with one marker, and a bottom row in a Column, using a night map style in
 * night mode.
 */
package com.syletia.chat.impl.map

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.NightModeUtil
import com.syletia.chat.impl.R as ChatR

class ConversationMapActivity : AppCompatActivity() {
    /**
     * Each getter re-reads the intent and yields 0.0 when the extra or the intent is missing.
     */
    private val latitude: Double get() = intent?.getDoubleExtra(ARGS_LATITUDE, 0.0) ?: 0.0
    private val longitude: Double get() = intent?.getDoubleExtra(ARGS_LONGITUDE, 0.0) ?: 0.0

    // Called from composable with remember(activity)
    fun goToDirections() {
        // Builds a navigation URI from the current coordinates, e.g. latitude 52.23 and longitude
        // 21.01 give google.navigation:q=52.23,21.01.
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
        // setPackage restricts the intent to the Google Maps package.
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            .setPackage(COM_GOOGLE_ANDROID_APPS_MAPS)
        startActivity(mapIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras read as 0.0, so an exact 0.0 in either coordinate counts as no location
        // and the activity is asked to finish.
        if (latitude == 0.0 || longitude == 0.0) {
            this.finish()
        }

        withOlxTheme {
            val latLng = LatLng(latitude, longitude)

            // Keyed on the activity, remember keeps one bound reference across recompositions,
            // giving MapContent a stable callback.
            MapContent(
                latLng,
                remember(this@ConversationMapActivity) { ::goToDirections },
            )
        }
    }

    companion object {
        const val ARGS_LATITUDE = "latitude"
        const val ARGS_LONGITUDE = "longitude"
        const val COM_GOOGLE_ANDROID_APPS_MAPS = "com.google.android.apps.maps"
    }
}

/**
 * goToDirections defaults to a no-op, so callers that omit it get a directions button that does
 * nothing.
 */
@Composable
internal fun MapContent(
    currentLocation: LatLng,
    goToDirections: () -> Unit = {}
) {
    val context = LocalContext.current
    // Null without a dispatcher owner, in which case the back button does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The initializer runs only when the state is created, so the camera starts at zoom 16 on
    // currentLocation and is not re-centred if the location later changes.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(currentLocation, 16f)
    }

    // Computed once with no key: the night style from a raw resource in night mode, else null for
    // the default style.
    val mapStyleOptions = remember {
        if (NightModeUtil.isUiModeNightConfigEnabled(context)) {
            MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemaps_night_mode)
        } else {
            null
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        OlxTheme(true) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                IconButton(
                    onClick = { onBackPressedDispatcher?.onBackPressed() },
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .semantics(mergeDescendants = false) {
                            setDrawableId(R.drawable.olx_ic_chevron_left_thick)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.olx_ic_chevron_left_thick),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = tokens.icon.iconGlobalPrimary,
                    )
                }
            }

        }
        // weight 1f with fill = false caps the map at the height left between the two rows,
        // keeping the directions row on screen.
        GoogleMap(
            modifier = Modifier.weight(
                weight = 1f,
                fill = false
            ),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(mapStyleOptions = mapStyleOptions)
        ) {
            Marker(
                state = MarkerState(position = currentLocation),
                icon =  bitmapDescriptorFromVector(context, ChatR.drawable.olx_location_pin_circle)
            )
        }
        OlxTheme(true) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                OlxTertiaryButton(
                    text = stringResource(id = R.string.directions),
                    onClick = goToDirections
                )
            }
        }
    }
}

/**
 * Rasterizes a drawable resource into a marker BitmapDescriptor, or returns null if the drawable
 * cannot be loaded.
 */
private fun bitmapDescriptorFromVector(context: Context, @DrawableRes resId: Int): BitmapDescriptor? {
    return ContextCompat.getDrawable(context, resId)?.run {
        // Without bounds the drawable paints nothing onto the bitmap.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        // Sized to the drawable's intrinsic pixels, e.g. a 24 dp vector at 3x density gives 72 by
        // 72; ARGB_8888 keeps the transparent areas.
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
