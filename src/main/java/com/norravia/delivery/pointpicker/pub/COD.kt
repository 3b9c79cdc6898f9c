/*
 * Three states for COD: TRUE, FALSE and ANY.
 */
package com.norravia.delivery.pointpicker.pub

enum class COD {
    TRUE,
    FALSE,
    ANY
}
