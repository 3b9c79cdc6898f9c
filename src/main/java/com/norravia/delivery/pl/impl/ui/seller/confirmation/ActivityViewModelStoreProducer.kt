/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there live as long as the
 * activity.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
