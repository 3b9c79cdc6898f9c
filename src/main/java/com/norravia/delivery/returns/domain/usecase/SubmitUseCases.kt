/*
 * Groups three submit use cases so callers can inject them as one value.
 */
package com.norravia.delivery.returns.domain.usecase

import javax.inject.Inject

data class SubmitUseCases @Inject constructor(
    val servicePointSubmit: ServicePointSubmitUseCase,
    val submitPersonalDetails: SubmitPersonalDetailsUseCase,
    val submitReturnsChunks: SubmitReturnsChunksUseCase,
)
