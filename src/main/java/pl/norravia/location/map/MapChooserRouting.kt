/*
 * Starts MapLocationChooserActivity for a result, passing it an adding flag that is always true
 * and the optional pick data as extras.
 */
package pl.norravia.location.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norravia.common.location.LocationPickData
import pl.velvolin.activities.MapLocationChooserActivity

object MapChooserRouting {

    /**
     * The launching activity's onActivityResult sees this value as requestCode when the chooser
     * replies.
     */
    const val LOCATION_CHOOSE_REQUEST_CODE = 1239
    const val RESULT_LOCATION_PICK_OBJECT = "location"

    private const val INTENT_IS_ADDING = "isAdding"
    private const val INTENT_LOCATION_PICK = "location_pick"

    @JvmStatic
    fun startForResult(activity: Activity, locationPick: LocationPickData?) {
        activity.startActivityForResult(
            getGoogleMapChooserIntent(
                activity,
                locationPick
            ), LOCATION_CHOOSE_REQUEST_CODE
        )
    }

    /**
     * A null locationPick is still stored under its key, so the extra is present even when there
     * is no data.
     */
    private fun getGoogleMapChooserIntent(context: Context, locationPick: LocationPickData?) =
        Intent(context, MapLocationChooserActivity::class.java)
            .putExtra(INTENT_IS_ADDING, true)
            .putExtra(INTENT_LOCATION_PICK, locationPick)
}
