/*
 * Defines a runtime-retained qualifier that keeps seller-confirmation bindings apart from other
 * bindings of the same type.
 */
package com.norravia.delivery.sellerconfirmation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SellerConfirmation
