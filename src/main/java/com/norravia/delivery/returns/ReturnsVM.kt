/*
 * Shared view-model contract whose confirm action does nothing by default.
 */
package com.norravia.delivery.returns

interface ReturnsVM {
    fun confirmReturnDetails() = Unit
}
