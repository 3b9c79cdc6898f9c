/*
 * Returns RewardWithUsage.Unknown's serializer, cast to KSerializer<Any>, each time it is invoked.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.KSerializer

internal object RewardWithUsageUnknown1 : () -> KSerializer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = RewardWithUsage.Unknown.serializer() as KSerializer<Any>
}
