/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke() = fragment
}
