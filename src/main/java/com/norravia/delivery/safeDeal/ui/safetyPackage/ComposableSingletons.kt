/*
 * Holds four fixed composable lambdas, each drawing SafetyPackageContent on the global primary
 * background. Each passes an empty click handler, so tapping "how it works" does nothing in any of
 * them. Because they are vals on an object, each lambda is built once and reused.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.core.compose.tokens

// Safety package content for each combination of free delivery and seller badge features.
internal object ComposableSingletons {
    /**
     * Both flags false: neither extra feature is shown.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SafetyPackageContent(
            modifier = Modifier
                .background(
                    tokens.global.backgroundGlobalPrimary
                ),
            isFreeDeliveryFeatureIncluded = false,
            isSellerBadgeFeatureIncluded = false,
            updateHowItWorksClick = {})
    }

    /**
     * Only the free delivery flag is true.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SafetyPackageContent(
            modifier = Modifier
                .background(
                    tokens.global.backgroundGlobalPrimary
                ),
            isFreeDeliveryFeatureIncluded = true,
            isSellerBadgeFeatureIncluded = false,
            updateHowItWorksClick = {})
    }

    /**
     * Only the seller badge flag is true.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        SafetyPackageContent(
            modifier = Modifier
                .background(
                    tokens.global.backgroundGlobalPrimary
                ),
            isFreeDeliveryFeatureIncluded = false,
            isSellerBadgeFeatureIncluded = true,
            updateHowItWorksClick = {})
    }

    /**
     * Both flags true, so both extra features are shown.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        SafetyPackageContent(
            modifier = Modifier
                .background(
                    tokens.global.backgroundGlobalPrimary
                ),
            isFreeDeliveryFeatureIncluded = true,
            isSellerBadgeFeatureIncluded = true,
            updateHowItWorksClick = {})
    }
}
