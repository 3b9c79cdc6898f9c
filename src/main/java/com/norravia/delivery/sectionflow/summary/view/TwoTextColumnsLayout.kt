package com.norravia.delivery.sectionflow.summary.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.globalPrimaryColor
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.design.core.compose.typography.p3

/**
 * A summary row: a label on the left, its value on the right, each in its own style (by default
 * the secondary and the primary text colour).
 */
@Composable
fun TwoTextColumnsLayout(
    leftLabel: String,
    leftLabelStyle: TextStyle? = null,
    rightLabel: String,
    rightLabelStyle: TextStyle? = null,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = leftLabel, style = leftLabelStyle ?: p3.globalSecondaryColor())
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = rightLabel, style = rightLabelStyle ?: p3.globalPrimaryColor(), textAlign = TextAlign.End)
    }
}
