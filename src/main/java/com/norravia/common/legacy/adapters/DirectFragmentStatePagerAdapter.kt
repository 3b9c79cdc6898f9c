/*
 * Records each fragment the pager attaches, keyed by position. getFragmentFromPosition then
 * returns the fragment now attached there, or null before it is created or after it is destroyed.
 */
package com.norravia.common.legacy.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A state pager adapter on the FragmentManager's own one that keeps the fragments now instantiated by position.
 */
@Suppress("DEPRECATION")
abstract class DirectFragmentStatePagerAdapter<T : Fragment>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val registeredFragments = SparseArray<T>()

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The entry is dropped before the parent saves and removes the fragment, so a lookup never
        // returns one that is being destroyed.
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): T {
        val fragment = super.instantiateItem(container, position) as T
        // The parent may return a fragment restored from saved state rather than a new one; either
        // way it is recorded here.
        registeredFragments.put(position, fragment)
        return fragment
    }

    fun getFragmentFromPosition(position: Int): T? = registeredFragments[position]
}
