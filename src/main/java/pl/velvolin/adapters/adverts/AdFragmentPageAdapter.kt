/*
 * Backs a fragment pager with a list of ads: the page count is the list size, and updateAdverts
 * swaps in a whole new list and calls notifyDataSetChanged so the pager rebuilds its pages.
 */
package pl.velvolin.adapters.adverts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import pagers.adapters.core.list.fragment.ListArrayFragmentPagerAdapter
import pl.velvolin.data.openapi.Ad

open class AdFragmentPageAdapter(
        fm: FragmentManager,
        _adverts: List<Ad>
) : ListArrayFragmentPagerAdapter<Fragment>(fm), KoinComponent {

    protected var adverts: List<Ad> = _adverts
        private set

    /**
     * Read lazily from Koin under this qualifier on first access, for use by subclasses.
     */
    protected val jobsFeatureEnabled: Boolean by inject(named("JOBS_FRAGMENT_FEATURE_FLAG"))

    fun updateAdverts(adverts: List<Ad>) {
        this.adverts = adverts
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return adverts.size
    }

}
