/*
 * Hosts one map fragment that fills the activity's content view and hands activity results on to
 * the fragments. Subclasses read their intent in prepareIntentAndArgs, which runs before the
 * fragment is built. They override createFragment to choose which fragment is shown.
 */
package pl.norravia.location.map.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norravia.common.legacy.fragments.FragmentUtils
import com.norravia.common.maps.CustomMapFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class MapActivity : Hilt_MapActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // Starts the subclass with no extras, and ObjectAndRouteMapActivity finishes itself
            // when its map object extra is missing.
            activity.startActivity(Intent(activity, ObjectAndRouteMapActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        prepareIntentAndArgs()
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would show two.
        if (savedInstanceState == null && !isFinishing) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, createFragment()).commit()
        }
    }

    open fun createFragment(): Fragment {
        return CustomMapFragment()
    }

    /**
     * A subclass may call finish here. Creating the fragment is then skipped.
     */
    open fun prepareIntentAndArgs() {
        // should be overridden by subclasses
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the activity first, and this call passes them on to the fragments held by
        // supportFragmentManager.
        FragmentUtils.passOnActivityResultToFragments(
            supportFragmentManager,
            requestCode,
            resultCode,
            data
        )
    }
}
