/*
 * Opens ObjectAndRouteMapActivity for the given map object. It is started without a result, so
 * nothing comes back to the caller.
 */
package pl.norravia.location.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norravia.common.location.map.model.MapObject
import pl.norravia.location.map.ui.activity.ObjectAndRouteMapActivity

object RouteMapRouting {

    private fun createGoogleRouteMapIndent(
        context: Context?, mapObject: MapObject?
    ): Intent {
        val intent = Intent(
            context,
            ObjectAndRouteMapActivity::class.java
        )
        // This key must match ObjectAndRouteMapActivity.EXTRA_MAP_OBJECT, because that activity
        // finishes at once when the extra is missing.
        intent.putExtra("pl.velvolin.activities.location.EXTRA_MAP_OBJECT", mapObject)
        return intent
    }

    fun startRouteMapActivity(activity: Activity, mapObject: MapObject) {
        activity.startActivity(createGoogleRouteMapIndent(activity, mapObject))
    }

}
