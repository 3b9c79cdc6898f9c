/*
 * Tracks the fragments the pager currently holds, keyed by position. instantiateItem records each
 * fragment it returns and destroyItem drops it, so getFragmentFromPosition gives null for pages
 * that are not instantiated.
 */
package pl.norravia.base.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norravia.common.legacy.adapters.FixedFragmentStatePagerAdapter

abstract class BaseFragmentStatePagerAdapter<T : Fragment>(fragmentManager: FragmentManager) :
        FixedFragmentStatePagerAdapter(fragmentManager) {
    private val registeredFragments = SparseArray<T>()
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removed before the superclass destroys the item, so the lookup never returns a fragment
        // that is being torn down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): T {
        val fragment = super.instantiateItem(container, position) as T
        registeredFragments.put(position, fragment)
        return fragment
    }

    fun getFragmentFromPosition(position: Int): T? {
        return registeredFragments[position] as T?
    }
}
