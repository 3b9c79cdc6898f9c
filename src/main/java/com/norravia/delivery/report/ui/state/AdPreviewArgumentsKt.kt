/*
 * Sample preview arguments with no photo; JvmName fixes the generated Java class name.
 */
@file:JvmName("AdPreviewArgumentsKt")

package com.norravia.delivery.report.ui.state

val previewAdPreviewArguments =
    AdPreviewArguments(
        adPhoto = null,
        price = "55,00 zl",
        title = "GT GTR Series 4 Roadbike"
    )
