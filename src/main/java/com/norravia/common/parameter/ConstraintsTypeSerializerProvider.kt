/*
 * Exposes ConstraintTypeSerializer as a no-argument function, with one shared INSTANCE for callers
 * that take a serializer factory.
 */
package com.norravia.common.parameter

import kotlinx.serialization.KSerializer
import kotlin.jvm.internal.Lambda

// Supplies the serializer used for ConstraintsType.
internal class ConstraintsTypeSerializerProvider : Lambda<KSerializer<Any>>(0), () -> KSerializer<Any> {
  /**
   * The unchecked cast only widens the declared type; the object returned is still
   * ConstraintTypeSerializer.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): KSerializer<Any> = ConstraintTypeSerializer as KSerializer<Any>
  
  internal companion object { 
    
    @JvmField
    val INSTANCE: ConstraintsTypeSerializerProvider = ConstraintsTypeSerializerProvider()
  }
}
