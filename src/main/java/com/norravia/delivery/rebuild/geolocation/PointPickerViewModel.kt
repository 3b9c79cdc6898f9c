/*
 * Point picker screen contract: the flow, the selected address and current tab as state flows, and
 * calls to initialise, switch tabs and pick an address.
 */
package com.norravia.delivery.rebuild.geolocation

import com.norravia.delivery.rebuild.geolocation.ui.PointPickerTab
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.Flow

import kotlinx.coroutines.flow.StateFlow

internal interface PointPickerViewModel {
    val flow: Flow
    val state: StateFlow<Address?>
    val currentPage: StateFlow<PointPickerTab>
    fun init()
    fun onTabSelected(tabIndex: Int)
    fun selectAddress(address: Address?)
}
