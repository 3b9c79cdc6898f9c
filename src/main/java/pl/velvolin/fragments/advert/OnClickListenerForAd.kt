/*
 * Routes clicks by view id: only the map button does anything, by delegating to a
 * MapOnClickListener built on each click, and other ids are ignored.
 */
package pl.velvolin.fragments.advert

import android.app.Activity
import android.view.View

import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker

import pl.norravia.cee.R

@Deprecated("Implement separate onClick events for different views")
class OnClickListenerForAd(
    private val activity: Activity,
    private val ad: Ad,
    private val tracker: Tracker,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMap -> MapOnClickListener(activity, ad, tracker).onClick(view)
        }
    }
}
