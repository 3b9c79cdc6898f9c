/*
 * Sends each return chunk in parallel and folds the outcomes into one Result. Each chunk gets its
 * own async on the caller's scope and is routed by type to the invoice or fulfillment repository.
 * Types with nothing to send succeed at once. Once all results are awaited, the failures are
 * combined, so callers get a single error even when several chunks fail.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.returns.domain.FulfillmentRepository
import com.norravia.delivery.returns.domain.InvoiceRepository
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import com.norravia.delivery.returns.domain.model.ReturnSpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SubmitReturnsChunksUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val fulfillmentRepository: FulfillmentRepository,
) {
    /**
     * The coroutines run in the caller's scope rather than one made here, so their lifetime
     * follows that scope. An empty list awaits nothing and returns success.
     */
    suspend operator fun invoke(scope: CoroutineScope, chunks: List<ReturnSpec>): Result<Unit> =
        chunks
            .map { chunk ->
                scope.async {
                    // Each branch yields a Result<Unit>. Only the four address and service-point
                    // branches call a repository.
                    when (chunk) {
                        is ReturnSpec.Invoice.Business -> invoiceRepository.submitBusinessAddress(
                            chunk.transactionId,
                            chunk.address
                        )

                        is ReturnSpec.Invoice.Private -> invoiceRepository.submitPrivateAddress(
                            chunk.transactionId,
                            chunk.optionalAddress
                        )

                        is ReturnSpec.Fulfillment.ServicePoint.DropOff -> {
                            // With no service point id, this async block alone returns a
                            // ServicePoint validation failure and no repository call is made.
                            // Other chunks still run.
                            val servicePointId = chunk.selectedServicePoint?.id
                                ?: return@async Result.failure(
                                    DataValidationException(
                                        setOf(ChunkValidationError.ServicePoint)
                                    )
                                )
                            fulfillmentRepository.submitDropOffPoint(
                                chunk.fulfillmentId,
                                servicePointId
                            )
                        }

                        is ReturnSpec.Fulfillment.ServicePoint.PickUp -> {
                            // Same early failure for pick-up. If both a drop-off and a pick-up
                            // lack a point, merging joins two sets holding ServicePoint, so it
                            // appears once.
                            val servicePointId = chunk.selectedServicePoint?.id
                                ?: return@async Result.failure(
                                    DataValidationException(
                                        setOf(ChunkValidationError.ServicePoint)
                                    )
                                )
                            fulfillmentRepository.submitPickUpPoint(
                                chunk.fulfillmentId,
                                servicePointId
                            )
                        }

                        is ReturnSpec.Fulfillment.DeliveryProductSelection,
                        is ReturnSpec.Fulfillment.PersonalDetails,
                        is ReturnSpec.PaymentMethodSelection,
                        is ReturnSpec.StaticInfo,
                        is ReturnSpec.Confirmation,
                        is ReturnSpec.Payment -> Result.success(Unit)
                    }
                }
            }
            .awaitAll()
            .filter { it.isFailure }
            .takeIf { it.isNotEmpty() }
            // flattening exceptions
            ?.flatMap { it.exceptionOrNull()?.let(::listOf) ?: emptyList() }
            // the first non-validation error wins; validation errors are merged into one
            ?.run {
                // For failures [validation{ServicePoint}, network error,
                // validation{ServicePoint}], the network error is returned. For only the two
                // validation failures, one exception with {ServicePoint} is returned.
                firstOrNull { it !is DataValidationException }
                    ?.let(Result.Companion::failure)
                    ?: filterIsInstance<DataValidationException>()
                        .reduceOrNull { acc, e ->
                            DataValidationException(
                                chunkErrors = acc.chunkErrors + e.chunkErrors
                            )
                        }
                        ?.let(Result.Companion::failure)
                    ?: Result.success(Unit)
            }
            ?: Result.success(Unit)
}
