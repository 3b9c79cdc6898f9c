package pl.velvolin.fragments.lists

import androidx.fragment.app.Fragment
import com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment

/** The deliveries screen's list: the user's deliveries as the built delivery overview lists them (its buying list). */
object ListFragmentFactory {
    fun create(): Fragment = OverviewListFragment.purchasesFragment
}
