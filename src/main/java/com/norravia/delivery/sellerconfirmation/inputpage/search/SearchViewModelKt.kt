/*
 * Defines the SavedStateHandle key the search view model reads its fulfillment id from.
 */
@file:JvmName("SearchViewModelKt")

package com.norravia.delivery.sellerconfirmation.inputpage.search

const val ARG_FULFILLMENT_ID= "arg_fulfillment_id"
