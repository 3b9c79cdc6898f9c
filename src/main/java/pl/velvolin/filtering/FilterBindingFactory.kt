/*
 * Turns an already inflated filter-screen root view into its generated binding, exposed as a
 * reusable function value.
 */
package pl.velvolin.filtering

import android.view.View
import pl.norravia.cee.databinding.FragmentFilterBinding

internal object FilterBindingFactory: (View) -> FragmentFilterBinding {
    override fun invoke(rootView: View): FragmentFilterBinding {
        return FragmentFilterBinding.bind(rootView)
    }
}
