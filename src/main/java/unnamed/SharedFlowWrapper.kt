package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

/**
 * A SharedFlow that collects [upstream] through a SubscribedFlowCollector built from each given collector and
 * [action].
 */
class SharedFlowWrapper<T>(
    @JvmField val upstream: SharedFlow<T>,
    @JvmField val action: suspend FlowCollector<T>.() -> Unit,
): SharedFlow<T> {
    /**
     * Each call builds a fresh SubscribedFlowCollector around its own collector, so action is
     * bound per subscriber; replayCache stays upstream's.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        upstream.collect(SubscribedFlowCollector(
            collector,
            action,
        ))

    override val replayCache: List<T>
        get() = upstream.replayCache
}
