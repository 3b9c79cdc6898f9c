/*
 * Serializable holder for a parameter's values: a key-to-value map, an ordered key list, optional
 * icon lists, per-parent key lists and extra per-key maps.
 */
package pl.velvolin.data.parameters

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ValueValues(
    @JvmField
    var vals: Map<String, String> = LinkedHashMap<String, String>(),
    @JvmField
    var keys: List<String> = emptyList(),
    val icons: Map<String, List<String>>? = null,
    val forParents: Map<String, List<String>> = emptyMap(),
    val extraValues: Map<String, Map<String, String>> = emptyMap()
) : Serializable {
    companion object {
        /**
         * A fixed id keeps earlier serialized forms readable after compatible class changes.
         */
        private const val serialVersionUID: Long = -8271525908932599562L
    }
}
