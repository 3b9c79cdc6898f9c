/*
 * Runs a submission that the subclass supplies and turns the outcome into a validation status for
 * a price section. A successful submit marks the section valid. An HTTP error whose body decodes
 * as a submit response yields field errors. Any other failure becomes a full-screen error, sent
 * through a channel with the caller's retry callback. validate must run in a coroutine, since both
 * submit and the channel send suspend.
 */
package com.norravia.delivery.sectionflow.price

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

abstract class ValidatablePriceViewModel(
    private val bugTracker: BugTrackerInterface
) : PriceViewModel(), Validatable {
    override var validationStatus: ValidationResult =
        ValidationResult.NotValidated

    /**
     * Buffered, so validate can usually send without waiting for a collector; once the buffer
     * fills, send suspends. receiveAsFlow hands each error to only one collector.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    override suspend fun validate(retry: () -> Unit) {
        val result = runCatching {
            submit()
        }.fold(
            onSuccess = {
                SubmitUsecaseResult.Valid
            },
            onFailure = {
                // Validation errors come back in the body of the HTTP error response
                runCatching {
                    // Any failure here goes to the onFailure branch below: a non-HTTP exception
                    // failing the cast, a missing response or error body, or a body that does not
                    // decode.
                    Json.decodeFromString(
                        SubmitResponse.serializer(Unit.serializer()),
                        ((it as HttpException).response()!!.errorBody()!!.string())
                    ).data.errors
                }.fold(
                    onSuccess = { errors -> SubmitUsecaseResult.NotValid(errors) },
                    onFailure = { outerError ->
                        when  (outerError) {
                            is IllegibleArgumentException -> {
                                SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                            }
                            else -> {
                                // Classified from the original submit failure it, not from the
                                // decoding failure, with GENERIC_ERROR as the fallback.
                                SubmitUsecaseResult.GenericError(
                                    throwableToSectionScreenError(
                                        it,
                                        bugTracker,
                                        SectionScreenError.GENERIC_ERROR
                                    )
                                )
                            }
                        }

                    }
                )
            }
        )
        // Only generic errors reach the channel; field errors travel solely through
        // validationStatus.
        if (result is SubmitUsecaseResult.GenericError) {
            _genericError.send(FullScreenError(result.error, retry))
        }
        validationStatus = result.toValidationResult {
            listOf("")
        }
    }

    override val order: Int
        get() = 1

    abstract suspend fun submit(): SubmitResponse<Unit>?

}
