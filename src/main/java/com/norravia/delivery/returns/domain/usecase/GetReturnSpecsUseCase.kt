/*
 * Builds the list of return specs for one return by fetching its chunks from ReturnsApi and
 * turning each chunk into zero or more ReturnSpec values. Each chunk is resolved in its own async
 * job on the caller's scope. Fulfillment chunks fan out again into one job per fulfillment spec,
 * and some of those make further API calls for service points or submitted personal details.
 * Results are awaited in input order and flattened, so the output keeps the API's order, and an
 * error raised in any job comes back as a failed Result.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.returns.data.mapper.toDomain
import com.norravia.delivery.returns.data.model.FulfillmentSpec
import com.norravia.delivery.returns.data.model.ReturnsChunk
import com.norravia.delivery.returns.data.remote.ReturnsApi
import com.norravia.delivery.returns.domain.model.DeliveryProduct
import com.norravia.delivery.returns.domain.model.ReturnSpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Resolves return chunks into domain specs, delegating invoice chunks to GetInvoiceSpecUseCase and
 * fetching everything else through ReturnsApi.
 */
class GetReturnSpecsUseCase @Inject internal constructor(
    private val returnsApi: ReturnsApi,
    private val getInvoiceSpec: GetInvoiceSpecUseCase
) {
    /**
     * The jobs are started on the caller's scope, so their lifetime is tied to that scope.
     */
    suspend operator fun invoke(
        returnId: String,
        scope: CoroutineScope
    ): Result<List<ReturnSpec>> {
        return runCatching {
            // All deferreds are created before any is awaited, so chunks load concurrently, and
            // awaitAll still returns them in chunk order. For example, chunks [Fulfillment,
            // Payment] might give [[DeliveryProductSelection, PickUp], [Payment]], which flattens
            // to three specs.
            returnsApi.getNextChunk(returnId).data.map { spec ->
                scope.async {
                    getSpecData(spec, scope)
                }
            }.awaitAll().flatten()
        }
    }

    private suspend fun getSpecData(
        spec: ReturnsChunk,
        scope: CoroutineScope
    ): List<ReturnSpec> {
        // Nested Result failures are turned back into exceptions with getOrThrow, so the outer
        // runCatching reports them as one failure. Unknown chunks map to an empty list and
        // disappear after flatten.
        return when (spec) {
            is ReturnsChunk.Fulfillment -> getFulfillmentSpecDetails(spec.id, scope).getOrThrow()
            is ReturnsChunk.PaymentMethodSelection -> listOf(
                ReturnSpec.PaymentMethodSelection(spec.state, spec.paymentMethod)
            )

            is ReturnsChunk.Invoice -> getInvoiceSpec.invoke(spec.transactionReference, spec.source)
                .getOrThrow()

            is ReturnsChunk.Confirmation.BuyerConfirmation -> listOf(
                ReturnSpec.Confirmation.BuyerConfirmation(
                    spec.state,
                    spec.lineItems
                )
            )

            is ReturnsChunk.Confirmation.SellerConfirmation -> listOf(
                ReturnSpec.Confirmation.SellerConfirmation(
                    spec.state,
                    spec.lineItems
                )
            )

            is ReturnsChunk.Payment -> listOf(
                ReturnSpec.Payment(
                    spec.state,
                    spec.paymentLink,
                    spec.redirectAfterPaymentLink
                )
            )

            is ReturnsChunk.StaticInfo -> listOf(ReturnSpec.StaticInfo(spec.state))
            is ReturnsChunk.Unknown -> emptyList()
        }
    }

    /**
     * Fetches the specs for one fulfillment and resolves each in parallel. It returns its own
     * Result, and getSpecData unwraps it with getOrThrow.
     */
    private suspend fun getFulfillmentSpecDetails(
        fulfillmentId: String,
        scope: CoroutineScope
    ): Result<List<ReturnSpec.Fulfillment>> {
        return runCatching {
            returnsApi.fulfillmentNextData(fulfillmentId).data.map { spec ->
                return@map scope.async {
                    // Unknown fulfillment specs yield null and are removed by filterNotNull, so
                    // the list can be shorter than the API response.
                    when (spec) {
                        is FulfillmentSpec.DeliveryProductSelection -> {
                            // Only the first option is used as the selected delivery. An empty
                            // options list leaves selectedDelivery null.
                            val deliveryProduct = spec.options.firstOrNull()
                                ?.let { option ->
                                    DeliveryProduct(
                                        id = option.deliveryProductId,
                                        title = option.deliveryProductOverview.title,
                                        deliveryMethod = option.deliveryProductOverview.deliveryMethod,
                                        logoUrl = option.deliveryProductOverview.logos.mainSvg
                                    )
                                }

                            ReturnSpec.Fulfillment.DeliveryProductSelection(
                                state = spec.state,
                                fulfillmentId = fulfillmentId,
                                selectedDelivery = deliveryProduct,
                                fulfillmentParty = spec.fulfillmentParty,
                                parcel = spec.parcel?.toDomain()
                            )
                        }

                        is FulfillmentSpec.PersonalDetails -> {
                            getPersonalDetailsData(fulfillmentId, spec)
                        }

                        is FulfillmentSpec.ServicePoint.DropOff -> {
                            getDropOffPointDetails(spec, fulfillmentId)
                        }

                        is FulfillmentSpec.ServicePoint.PickUp -> {
                            getPickUpPointDetails(spec, fulfillmentId)
                        }

                        is FulfillmentSpec.Unknown -> null
                    }
                }
            }.awaitAll().filterNotNull()
        }
    }

    private suspend fun getPickUpPointDetails(
        fulfillmentSpec: FulfillmentSpec.ServicePoint.PickUp,
        fulfillmentId: String
    ): ReturnSpec.Fulfillment.ServicePoint.PickUp {
        // These two calls run in sequence, because the service point lookup needs the id returned
        // by the first call.
        val servicePointId =
            returnsApi.getPickUpPointValue(fulfillmentId).data.servicePointId
        // A null servicePointId skips the second request and leaves selectedServicePoint null.
        val servicePointDetails = servicePointId?.let { spId ->
            returnsApi.getServicePoint(fulfillmentId, spId).data
        }
        return ReturnSpec.Fulfillment.ServicePoint.PickUp(
            state = fulfillmentSpec.state,
            fulfillmentId = fulfillmentId,
            selectedServicePoint = servicePointDetails
        )
    }

    private suspend fun getDropOffPointDetails(
        fulfillmentSpec: FulfillmentSpec.ServicePoint.DropOff,
        fulfillmentId: String
    ): ReturnSpec.Fulfillment.ServicePoint.DropOff {
        // Same flow as the pick-up case, but the selected id comes from the drop-off endpoint.
        val servicePointId =
            returnsApi.getDropOffPointValue(fulfillmentId).data.servicePointId
        val servicePointDetails = servicePointId?.let { spId ->
            returnsApi.getServicePoint(fulfillmentId, spId).data
        }
        return ReturnSpec.Fulfillment.ServicePoint.DropOff(
            state = fulfillmentSpec.state,
            fulfillmentId = fulfillmentId,
            selectedServicePoint = servicePointDetails
        )
    }

    private suspend fun getPersonalDetailsData(
        fulfillmentId: String,
        fulfillmentSpec: FulfillmentSpec.PersonalDetails
    ): ReturnSpec.Fulfillment.PersonalDetails {
        val details =
            returnsApi.getSubmittedPersonalDetails(fulfillmentId).data

        // The dialing code is passed separately, so it is stripped from the number
        val phoneNum = details.phoneNumber?.removePrefix(fulfillmentSpec.dialingCode)
        // Missing name, phone or email fields become empty strings, while address is passed
        // through unchanged. For example, a phone number of "+4712345678" with dialing code "+47"
        // becomes "12345678". A number without that prefix is kept as it is.
        return ReturnSpec.Fulfillment.PersonalDetails(
            state = fulfillmentSpec.state,
            fulfillmentId = fulfillmentId,
            dialingCode = fulfillmentSpec.dialingCode,
            addressSpec = fulfillmentSpec.address,
            firstName = details.firstName ?: "",
            lastName = details.lastName ?: "",
            phoneNumber = phoneNum ?: "",
            email = details.email ?: "",
            address = details.address
        )
    }

}
