/*
 * An abstract channel flow that holds an upstream Flow<S> and leaves subclasses to define, through
 * flowCollect, how values reach a collector of T.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowOperator<S, T> : ChannelFlow<T>() {

    @JvmField
    public var flow: Flow<S>? = null

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Collects this operator's flow straight into the given collector
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>) {
        // Runs flowCollect in the caller's own coroutine, with no dispatch or context switch.
        val block: suspend (FlowCollector<T>) -> Unit = { flowCollect(it) }
        block(collector)
    }
}
