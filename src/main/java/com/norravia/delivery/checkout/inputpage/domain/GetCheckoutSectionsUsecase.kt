/*
 * Builds the checkout's sections for one order by fetching order, donation and invoicing data
 * concurrently, each in its own async job. The order and invoicing jobs push results into the
 * section list shared through updateListOfSections. Any failed fetch is rethrown by getOrThrow.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.checkout.inputpage.api.DonationApi
import com.norravia.delivery.checkout.inputpage.api.InvoicingApi
import com.norravia.delivery.sectionflow.GetSectionsFromMultipleApiUsecase
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetCheckoutSectionsUsecase @Inject constructor(
    private val getOrderSectionsUsecase: GetOrderSectionsUsecase,
    private val donationApi: DonationApi,
    private val invoicingApi: InvoicingApi,
) : GetSectionsFromMultipleApiUsecase() {
    override suspend fun listOfDeferred(orderId: String): List<Deferred<Unit>> {
        // coroutineScope returns only after every async child finishes, so the returned Deferreds
        // are already complete. If one child fails, its siblings are cancelled and the error is
        // rethrown here.
        return coroutineScope {
            listOf(
                // flow of the main order api
                async { updateListOfSections(getOrderSectionsUsecase(orderId).getOrThrow()) },
                // other flows of each api call
                async { handleDonationSections(orderId) },
                async { handleInvoicingSections(orderId) },
            )
        }
    }

    private suspend fun handleDonationSections(orderId: String) {
        // Donation sections are fetched (failures are rethrown) but not added to the list yet
        donationApi.getDonationNext(orderId).getOrThrow().map {
        }
    }

    private suspend fun handleInvoicingSections(orderId: String) {
        invoicingApi.getInvoicingNext(orderId).getOrThrow().map {
            // Each invoicing item becomes its own section, keyed by the order id and keeping the
            // item's own state.
            updateListOfSections(Invoicing(it, id = orderId, state = it.state))
        }
    }
}
