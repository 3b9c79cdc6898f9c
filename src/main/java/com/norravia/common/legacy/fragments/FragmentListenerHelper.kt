/*
 * Finds a listener of a requested type for a fragment by checking its target fragment, then its
 * parent fragment, then its hosting activity. A candidate counts only if it is an instance of the
 * given class, and null means none qualifies.
 */
package com.norravia.common.legacy.fragments

import androidx.fragment.app.Fragment

object FragmentListenerHelper {
    @JvmStatic
    fun <T> getListener(fragment: Fragment, listenerType: Class<T>): T? {
        val targetFragmentListener = getTargetFragmentListenerForObject(fragment, listenerType)
        val parentFragmentListener = getParentFragmentListenerForObject(fragment, listenerType)
        val activityListener = getActivityListenerForObject(fragment, listenerType)
        // All three lookups run first, and the elvis chain only picks the winner, so a matching
        // target fragment shadows a matching parent or activity.
        return targetFragmentListener
            ?: parentFragmentListener
            ?: activityListener
    }

    @JvmStatic
    fun <T> getActivityListenerForObject(fragment: Fragment, listenerType: Class<T>): T? =
        getListenerForObject(fragment.activity, listenerType)

    private fun <T> getTargetFragmentListenerForObject(fragment: Fragment, listenerType: Class<T>): T? =
        getListenerForObject(fragment.targetFragment, listenerType)

    private fun <T> getParentFragmentListenerForObject(fragment: Fragment, listenerType: Class<T>): T? =
        getListenerForObject(fragment.parentFragment, listenerType)

    private fun <T> getListenerForObject(item: Any?, listenerType: Class<T>): T? {
        if (listenerType.isInstance(item) && item != null) {
            @Suppress("UNCHECKED_CAST")
            return item as T
        }
        return null
    }
}
