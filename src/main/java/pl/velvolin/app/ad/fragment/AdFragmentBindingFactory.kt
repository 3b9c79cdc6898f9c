/*
 * Stateless singleton that turns an already inflated root view into a FragmentAdBinding through
 * the view binding bind method.
 */
package pl.velvolin.app.ad.fragment

import android.view.View
import pl.norravia.cee.databinding.FragmentAdBinding

private object AdFragmentBindingFactory: (View) -> FragmentAdBinding {
    override fun invoke(view: View) = FragmentAdBinding.bind(view)
}
