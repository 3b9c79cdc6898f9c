/*
 * Gives the seller confirmation price step a Hilt-injectable view model that adds no members or
 * dependencies of its own, so all its behavior comes from PriceViewModel.
 */
package com.norravia.delivery.sellerconfirmation.price

import com.norravia.delivery.sectionflow.price.PriceViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerConfirmationPriceViewModelImpl @Inject constructor(
) : PriceViewModel()
