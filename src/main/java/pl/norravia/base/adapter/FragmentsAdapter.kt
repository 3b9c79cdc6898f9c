/*
 * Holds pages and their titles in two parallel lists that addFragment keeps in step, so one index
 * addresses both; the page count is the size of the fragment list.
 */
package pl.norravia.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentsAdapter(fm: FragmentManager) : BaseFragmentStatePagerAdapter<Fragment>(fm) {
    private val mFragments = ArrayList<Fragment>()
    private val mFragmentTitles = ArrayList<String?>()
    fun addFragment(fragment: Fragment, title: String?) {
        mFragments.add(fragment)
        mFragmentTitles.add(title)
    }

    /**
     * position must already exist, or the list throws; notifyDataSetChanged makes the pager
     * request the new title.
     */
    fun setPageTitle(position: Int, title: String?) {
        mFragmentTitles[position] = title
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitles[position]
    }
}
