/*
 * Exposes a no-argument factory returning TransactionActionSerializer, cast unchecked to
 * KSerializer<Any> to match the function type.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.KSerializer

internal object TransactionActionSerializerProvider :
    (@JvmSuppressWildcards () -> @JvmSuppressWildcards KSerializer<Any>) {
    override fun invoke(): KSerializer<Any> =
        TransactionActionSerializer() as KSerializer<Any>
}
