/*
 * Calls the given producer and casts its result to ViewModelStoreOwner; a null or non-owner result
 * throws.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
  Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer() as ViewModelStoreOwner
  }
}
