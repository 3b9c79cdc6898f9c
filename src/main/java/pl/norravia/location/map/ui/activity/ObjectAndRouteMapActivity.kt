/*
 * Shows one map object, read from the launching intent, in an ObjectAndRouteMapFragment.
 */
package pl.norravia.location.map.ui.activity

import androidx.fragment.app.Fragment
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.maps.ObjectAndRouteMapFragment

class ObjectAndRouteMapActivity : MapActivity() {

    companion object {
        const val EXTRA_MAP_OBJECT = "pl.velvolin.activities.location.EXTRA_MAP_OBJECT"
    }

    /**
     * Set in prepareIntentAndArgs before createFragment reads it. It stays unset only when the
     * activity finishes, and then no fragment is created.
     */
    private lateinit var mapObject: MapObject

    override fun createFragment(): Fragment {
        return ObjectAndRouteMapFragment.newInstance(mapObject)
    }

    override fun prepareIntentAndArgs() {
        super.prepareIntentAndArgs()
        if (!intent.hasExtra(EXTRA_MAP_OBJECT)) {
            finish()
            return
        }

        // A key that is present but holds a null value throws here instead of finishing.
        mapObject = intent.getParcelableExtra(EXTRA_MAP_OBJECT)
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
