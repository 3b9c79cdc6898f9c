/*
 * Provides a sample report state, with a long message and two attachment names, for previews.
 * JvmName sets the JVM class name holding it.
 */
@file:JvmName("ReportWidgetStateKt")

package com.norravia.delivery.returns.ui.overview.state

internal val previewReportWidgetState = ReportWidgetState(
    message = "The purse has one stripe missing, ad says it’s a purse with a stripe, there are two...",
    attachmentFileNames = listOf(
        "one",
        "two",
    )
)
