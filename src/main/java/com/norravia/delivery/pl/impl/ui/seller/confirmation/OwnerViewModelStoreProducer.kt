/*
 * Resolves the lazy owner on first call and returns its ViewModelStore, where ViewModels scoped to
 * that owner are kept.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
