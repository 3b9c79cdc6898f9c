/*
 * Draws a drawable from the shared UI resources at 20 dp; its null content description marks it as
 * decorative to accessibility services.
 */
package com.norravia.blockreport.impl.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

@Composable
fun BlockUserActivityLambda1() {
    Image(
        painter = painterResource(id = R.drawable.olx_ic_close_thick),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}
