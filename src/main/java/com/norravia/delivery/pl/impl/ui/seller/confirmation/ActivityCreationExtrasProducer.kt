/*
 * Supplies creation extras for an activity-scoped ViewModel: a caller-given extras producer wins,
 * otherwise the host activity's default extras are used.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
