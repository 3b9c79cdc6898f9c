/*
 * Forwards activity results and permission results to each fragment listed in a FragmentManager,
 * taken either from a fragment's children or from an activity's support manager. Delivery goes one
 * level deep: only the manager's own fragments get the call.
 */
package com.norravia.common.legacy.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    @JvmStatic
    fun passOnActivityResultToChildFragments(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        passOnActivityResultToFragments(fragment.childFragmentManager, requestCode, resultCode, data)
    }

    @JvmStatic
    fun passOnActivityResultToChildFragments(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        passOnActivityResultToFragments(activity.supportFragmentManager, requestCode, resultCode, data)
    }

    fun passOnActivityResultToFragments(manager: FragmentManager, requestCode: Int, resultCode: Int, data: Intent?) {
        val fragments = manager.fragments
        for (fragment in fragments) {
            // Null entries are skipped, and every fragment gets the same request code, so each one
            // must check requestCode to tell whether the result is its own.
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun passOnRequestPermissionsResultToFragments(
        manager: FragmentManager,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val fragments = manager.fragments
        for (fragment in fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
