/*
 * Serializable holder for two Serializable values, with a fixed serialVersionUID to keep
 * serialized forms compatible.
 */
package pl.norravia.android.data

import java.io.Serializable

class SerializablePair<T : Serializable, U : Serializable> : Serializable {

    companion object {
        private const val serialVersionUID = 5817832632748095041L
    }

    private lateinit var first: T
    private lateinit var second: U
}
