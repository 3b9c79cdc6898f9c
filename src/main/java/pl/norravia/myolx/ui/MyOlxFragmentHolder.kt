/*
 * Exposes a fixed fragment as a producer returning that same instance each call.
 */
package pl.norravia.myolx.ui

import androidx.fragment.app.Fragment

class MyOlxFragmentHolder(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
