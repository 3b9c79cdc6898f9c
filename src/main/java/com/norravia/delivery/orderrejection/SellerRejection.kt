/*
 * Declares a runtime-retained qualifier that selects the seller-rejection bindings of shared
 * types.
 */
package com.norravia.delivery.orderrejection

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SellerRejection
