/*
 * Defines two string key constants, exposed to Java as SearchScreenDataKt members.
 */
@file:JvmName("SearchScreenDataKt")

package com.norravia.delivery.checkout.inputpage.search

const val AD_ID = "AD_ID"
const val FLOW_ID = "FLOW_ID"
