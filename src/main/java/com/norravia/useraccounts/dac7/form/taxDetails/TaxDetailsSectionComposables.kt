/*
 * Builds the content of a button for adding another TIN: a plus icon, an 8 dp gap, then a
 * localized label.
 */
package com.norravia.useraccounts.dac7.form.taxDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

/**
 * The RowScope receiver lets this lambda be passed directly as a row-based button's content; the
 * icon has no content description because the text beside it already names the action.
 */
val addAnotherTinButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.olx_ic_plus),
        contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(R.string.dac7_add_another_tin))
}
