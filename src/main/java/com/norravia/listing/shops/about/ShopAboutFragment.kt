/*
 * Shows a shop's about section by inflating a data-bound layout, binding it to the view model
 * shared with the parent fragment, and giving its list an AboutAdapter.
 */
package com.norravia.listing.shops.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.listing.shops.LegacyShopViewModel
import com.norravia.listing.shops.databinding.ShopsAboutFragmentBinding

class ShopAboutFragment : Fragment() {

    /**
     * The view model is owned by the parent fragment, so requireParentFragment throws if this
     * fragment is not nested inside another fragment.
     */
    private val viewModel: LegacyShopViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(
            ShopsAboutFragmentBinding::inflate, container
        ) {
            vm = viewModel
            recyclerView.adapter = AboutAdapter()

            // Applies the vm binding at once instead of on the next frame.
            executePendingBindings()
        }
    }
}
