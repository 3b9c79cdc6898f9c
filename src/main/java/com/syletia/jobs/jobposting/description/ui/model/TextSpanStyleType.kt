package com.syletia.jobs.jobposting.description.ui.model

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** The styles the rich text field's chips toggle, each with its chip's label. */
enum class TextSpanStyleType(val label: @Composable () -> Unit) {
    BOLD({ Text(text = "B", fontWeight = FontWeight.Bold) }),
    ITALIC({ Text(text = "I", fontStyle = FontStyle.Italic) }),
    BULLET_LIST({ Text(text = "\u2022") }),
}
