/*
 * Gathers sections from several concurrent calls into one shared list and returns them wrapped in
 * a Result. A subclass supplies the Deferred calls, and appends go through updateListOfSections
 * under a mutex. Each invoke first clears the list, then waits for every Deferred before the list
 * is read.
 */
package com.norravia.delivery.sectionflow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class GetSectionsFromMultipleApiUsecase {

    private val mutex = Mutex()
    private val sectionList = mutableListOf<SectionAvailable>()

    abstract suspend fun listOfDeferred(orderId: String): List<Deferred<*>>

    open fun addDependenciesBetweenSections(sectionList: List<SectionAvailable>): List<SectionAvailable> {
        return this.sectionList.toList()
    }

    /**
     * Any exception other than cancellation from a deferred call, or from
     * addDependenciesBetweenSections, becomes Result.failure instead of being thrown.
     */
    suspend operator fun invoke(orderId: String) = try {
        // Clearing first means sections from an earlier invoke never leak into this result.
        sectionList.clear()
        listOfDeferred(orderId).awaitAll()
        // A snapshot copy is passed on, so later appends cannot alter the list the hook receives.
        Result.success(addDependenciesBetweenSections(sectionList.toList()))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation keeps propagating and is not
        // reported as a failure.
        throw e
    } catch (t: Throwable) {
        Result.failure(t)
    }

    suspend fun updateListOfSections(newSections: List<SectionAvailable>) {
        newSections.forEach { updateListOfSections(it) }
    }

    /**
     * The lock makes each append one at a time when several coroutines add sections at once.
     */
    suspend fun updateListOfSections(newSection: SectionAvailable): Unit = with(mutex) {
        withLock {
            sectionList.add(newSection)
        }
    }
}
