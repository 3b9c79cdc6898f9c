/*
 * Fragment helpers: one swaps the host activity's content for a new fragment on the back stack,
 * the other attaches a fresh argument bundle.
 */
package com.norravia.delivery.returns.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun Fragment.navigateToNewFragment(
    newFragment: Fragment,
    fragmentName: String? = null,
    tag: String? = null
) {
    // Does nothing if the fragment is detached, as activity is then null.
    activity?.supportFragmentManager?.beginTransaction()
        ?.replace(android.R.id.content, newFragment, tag)
        ?.addToBackStack(fragmentName)
        ?.commit()
}

internal fun <T : Fragment> T.withArgs(argsBuilder: (Bundle.() -> Unit)): T {
    val bundle = Bundle()
    bundle.argsBuilder()
    arguments = bundle
    return this
}
