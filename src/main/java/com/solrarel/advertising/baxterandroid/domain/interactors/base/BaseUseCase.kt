package com.solrarel.advertising.baxterandroid.domain.interactors.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Abstract class for a BaseUseCase that returns an instance of observable flow T and takes request params.
 *
 * @param T the observable flow item type
 * @param Params the request parameter type
 */
abstract class BaseUseCase<T, Params> {

    private var job: Job? = null

    /**
     * Checks if job is disposed
     *
     * @return True if disposed, false otherwise
     */
    fun isDisposed(): Boolean {
        // Returns false when execute has never run, because there is no job yet; after cancel or
        // normal completion the job is inactive and this returns true.
        return job?.isActive?.not() ?: false
    }

    /**
     * Builds usecase observable.
     *
     * @param params the request params
     * @return Flow of T items
     */
    abstract fun buildUseCaseObservable(params: Params): Flow<T>

    /**
     * Executes the current use case.
     *
     * @param scope coroutine scope to collect Flow
     * @param useCaseObserver the use case response observer
     * @param params the input request params
     */
    fun execute(scope: CoroutineScope, useCaseObserver: UseCaseObserver<T>, params: Params) {
        // Cancels any collection still running, so only the latest params deliver to an observer
        // and two flows never interleave.
        job?.cancel()
        // Observer callbacks run on the Main dispatcher; values reach onNext in emission order
        // until catch forwards the first upstream error to onError.
        job = scope.launch(Dispatchers.Main) {
            buildUseCaseObservable(params = params)
                .onEach { value ->
                    useCaseObserver.onNext(value)
                }.catch { e ->
                    useCaseObserver.onError(e)
                }.collect()
        }
    }

    /**
     * Disposes the use case.
     */
    fun dispose() {
        // The job reference is kept after cancel, so isDisposed reports true until execute starts
        // a new job.
        job?.cancel()
    }
}
