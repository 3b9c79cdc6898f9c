/*
 * Holds two parameterless composable lambdas that render BusinessDeclarationReviewContent with
 * fixed sample strings, so the review content can be shown without live data. The two calls pass
 * the same arguments except the ninth, which is empty in the second. Each lambda is a mutable
 * JvmField var read through its getter.
 */
package com.norravia.useraccounts.ui.review

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBusinessDeclarationReviewContent {
    /**
     * Passes all ten arguments by position, so they must follow the content's parameter order, and
     * every one is non-empty.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        BusinessDeclarationReviewContent(
            "Firma Handlowo Us\u0142ugowa PRZYKLAD Jan Przyk\u0142adowy Firma Handlowo Us\u0142ugowa",
            "kontakt@firma.example",
            "48500000000",
            "600000000",
            "Przyk\u0142adowa",
            "1/2",
            "00-001",
            "Gda\u0144sk",
            "Wielkopolska",
            "Poland"
        )
    }

    // Same sample data without a region
    @JvmField
    var lambda2: @Composable () -> Unit = {
        BusinessDeclarationReviewContent(
            "Firma Handlowo Us\u0142ugowa PRZYKLAD Jan Przyk\u0142adowy Firma Handlowo Us\u0142ugowa",
            "kontakt@firma.example",
            "48500000000",
            "600000000",
            "Przyk\u0142adowa",
            "1/2",
            "00-001",
            "Gda\u0144sk",
            "",
            "Poland"
        )
    }

    internal fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    /**
     * Returns the field's current value rather than a copy taken at startup.
     */
    internal fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }
}
