/*
 * Picks creation extras for a lazily resolved owner: an explicit producer first, then the owner's
 * default extras if it has a default factory, else CreationExtras.Empty. The owner is resolved
 * only without a producer.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
