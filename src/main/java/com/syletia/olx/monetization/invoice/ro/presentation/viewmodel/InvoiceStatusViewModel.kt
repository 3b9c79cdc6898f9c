/*
 * Relays one-off "invoice status changed" events to a single collector through a Channel exposed
 * as a Flow.
 */
package com.syletia.olx.monetization.invoice.ro.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InvoiceStatusViewModel : ViewModel() {

    /**
     * With the default rendezvous capacity, each send suspends in viewModelScope until a collector
     * receives it. receiveAsFlow hands each event to only one collector.
     */
    private val _invoiceStatus = Channel<InvoiceEvent>()
    val invoiceStatus: Flow<InvoiceEvent> = _invoiceStatus.receiveAsFlow()

    /**
     * A simple notification that invoice status has changed and should be refreshed.
     */
    fun notifyInvoiceStatusUpdated() {
        viewModelScope.launch {
            _invoiceStatus.send(InvoiceEvent.InvoiceStatusUpdated)
        }
    }

    sealed class InvoiceEvent {
        data object InvoiceStatusUpdated : InvoiceEvent()
    }
}
