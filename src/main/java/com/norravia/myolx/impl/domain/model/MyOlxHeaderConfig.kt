/*
 * Groups the header's availability flags for posting ads and buying packages, a nested two-flag
 * config, and a nullable remaining discount time.
 */
package com.norravia.myolx.impl.domain.model

data class MyOlxHeaderConfig(
    val postAdAvailable: Boolean,
    val buyPackageAvailable: Boolean,
    val fixlyConfig: FixlyConfig,
    val remainingDiscountTime: Long?,
){
    data class FixlyConfig(
        val available: Boolean,
        val isProviderUserRegistered: Boolean,
    )
}
