/*
 * Renders an ad-detail section that invites the user to open a vehicle history report, with a
 * title, a subtitle, a partner line with a logo, and an underlined, link-coloured call to action.
 * Tapping the call to action passes the VIN and context given to CarReportView on to
 * openCarReportUrl. That function builds a URL from string resources and hands it to an
 * ACTION_VIEW intent. The preview composable renders only an empty row inside the theme, not this
 * section.
 */
package pl.velvolin.app.ad.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2

/**
 * The context is held by the click lambda and used only at tap time, to resolve URL strings and
 * start the activity; vin is passed through unchanged.
 */
@Composable
fun CarReportView(context: Context, vin: String) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = com.norravia.ui.R.string.ad_section_car_report_title),
            modifier = Modifier.padding(8.dp),
            style = p2.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = stringResource(id = com.norravia.ui.R.string.ad_section_car_report_subtitle),
            modifier = Modifier.padding(8.dp),
            style = p2
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = com.norravia.ui.R.string.ad_section_car_report_partner),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = p2
            )
            // A null contentDescription makes accessibility services treat the logo as decorative.
            Image(
                painter = painterResource(pl.norravia.cee.R.drawable.ic_carvertical_logo),
                contentDescription = null,
                modifier = Modifier.height(18.dp)
            )
        }
        // The whole padded text is the tap target, and its colour is read from LocalOlxColors
        // while composing.
        Text(
            text = stringResource(id = com.norravia.ui.R.string.ad_section_car_report_cta),
            modifier = Modifier
                .padding(8.dp)
                .clickable { openCarReportUrl(vin, context) },
            style = p2.copy(
                color = LocalOlxColors.current.blue._05_bluePrimary,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Shows an empty Row in OlxTheme, so this preview displays nothing from CarReportView.
 */
@Composable
@Preview(showBackground = true)
fun DefaultPreview() {
    OlxTheme {
        Row {}
    }
}

private fun openCarReportUrl(vin: String, context: Context) {
    // A blank VIN (empty or whitespace only) opens the landing URL; otherwise "&vin=" plus the VIN
    // is appended to the search URL, for example vin "ABC123" gives searchUrl + "&vin=ABC123", so
    // that resource is expected to already carry a query part.
    val url: String = if (vin.isBlank()) {
        context.getString(pl.norravia.cee.R.string.ad_car_report_landing_url)
    } else {
        context.getString(pl.norravia.cee.R.string.ad_car_report_search_url) + "&vin=$vin"
    }
    // ACTION_VIEW with the parsed URI lets the system choose a handler for the link; no launch
    // options are passed.
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    ContextCompat.startActivity(context, intent, null)
}
