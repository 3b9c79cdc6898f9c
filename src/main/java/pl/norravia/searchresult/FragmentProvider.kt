/*
 * Returns the same fragment captured at construction on every call.
 */
package pl.norravia.searchresult

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke() = fragment
}
