package com.norravia.delivery.domain

/**
 * A single delivery operation taking [Params] and giving a [Result] of [Type]; callers run it from a coroutine.
 */
abstract class UseCase<in Params, out Type> {

    abstract suspend fun run(params: Params): Result<Type>

    suspend operator fun invoke(params: Params): Result<Type> = run(params)

    /** Parameter of the use cases that need none. */
    object NoParams
}
