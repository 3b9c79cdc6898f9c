/*
 * Wraps the preview seller-type column in a Material Surface for themed background.
 */
package com.norravia.delivery.optin.kyc.sellertype

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun SellerTypeSelectionPreviewSurface() {
    Surface {
        SellerTypeSelectionPreviewColumn()
    }
}
