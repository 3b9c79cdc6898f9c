package com.syletia.chat.impl.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.norravia.design.core.compose.withOlxTheme

class ConversationMapActivity : AppCompatActivity() {
    /**
     * A missing intent or missing extra both yield 0.0, which onCreate treats as invalid.
     */
    private val latitude: Double get() = intent?.getDoubleExtra(ARGS_LATITUDE, 0.0) ?: 0.0
    private val longitude: Double get() = intent?.getDoubleExtra(ARGS_LONGITUDE, 0.0) ?: 0.0

    // Called from composable with remember(activity)
    fun goToDirections() {
        // Navigation URI targets the destination, e.g. "google.navigation:q=52.2,21.0".
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            .setPackage(COM_GOOGLE_ANDROID_APPS_MAPS)
        startActivity(mapIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either coordinate being exactly 0.0 finishes the activity, though execution continues
        // and content is still set this frame.
        if (latitude == 0.0 || longitude == 0.0) {
            this.finish()
        }

        withOlxTheme {
            val latLng = LatLng(latitude, longitude)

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
