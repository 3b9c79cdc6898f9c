/*
 * Dagger qualifier, kept at runtime, that separates checkout bindings from others of the same
 * type.
 */
package com.norravia.delivery.checkout

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Checkout
