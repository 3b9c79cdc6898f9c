package com.syletia.jobs.ad.impl.locationmap

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.maps.ObjectMapFragment

/**
 * Shows a job ad's location on a map. Started by ExternalRouting with the map object under
 * EXTRA_MAP_OBJECT; without one there is nothing to show and the screen closes.
 */
class LocationMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        @Suppress("DEPRECATION")
        val mapObject = intent.getParcelableExtra<MapObject>(EXTRA_MAP_OBJECT)
        if (mapObject == null) {
            finish()
            return
        }
        // On recreation the fragment manager restores the map fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ObjectMapFragment.newInstance(mapObject))
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_MAP_OBJECT = "com.syletia.jobs.ad.impl.locationmap.EXTRA_MAP_OBJECT"
    }
}
