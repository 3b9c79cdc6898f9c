/*
 * Returns the host activity's default ViewModel factory; the fragment must be attached, since
 * requireActivity throws otherwise.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
