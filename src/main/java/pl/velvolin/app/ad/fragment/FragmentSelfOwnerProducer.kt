/*
 * Returns the same fragment given at construction on every call.
 */
package pl.velvolin.app.ad.fragment

import androidx.fragment.app.Fragment

class FragmentSelfOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
