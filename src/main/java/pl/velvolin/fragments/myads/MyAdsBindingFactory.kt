/*
 * Adapts FragmentMyAdsBinding.bind into a singleton function that maps a view to its binding.
 */
package pl.velvolin.fragments.myads

import android.view.View
import pl.norravia.cee.databinding.FragmentMyAdsBinding

internal object MyAdsBindingFactory : (View) -> FragmentMyAdsBinding {

    override fun invoke(view: View): FragmentMyAdsBinding {
        return FragmentMyAdsBinding.bind(view)
    }
}
