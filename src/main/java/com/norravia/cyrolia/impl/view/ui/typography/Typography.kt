package com.norravia.cyrolia.impl.view.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The parts widgets' paragraph styles: the design system's ones. */
val p1: TextStyle get() = com.norravia.design.core.compose.typography.p1
val p2: TextStyle get() = com.norravia.design.core.compose.typography.p2
val p3: TextStyle get() = com.norravia.design.core.compose.typography.p3
val p4: TextStyle get() = com.norravia.design.core.compose.typography.p4
@get:JvmName("getUpperP2")
val P2: TextStyle get() = p2

/** The style in bold, in [color] when one is given. */
fun TextStyle.bold(color: Color = Color.Unspecified): TextStyle =
    copy(fontWeight = FontWeight.Bold, color = if (color == Color.Unspecified) this.color else color)
