/*
 * Holds the saved-state key that SearchViewModel needs for its fulfillment id.
 */
@file:JvmName("SearchViewModelKt")

package com.norravia.delivery.checkout.inputpage.search

const val ARG_FULFILLMENT_ID = "arg_fulfillment_id"
