/*
 * Draws a breadcrumb header for a tree-selection widget: a bold title built from the breadcrumb
 * levels, above a read-only field that shows a "change" label with an edit icon. Tapping that
 * field forwards to the caller's onClick callback. The composable takes its data only from its
 * parameters. The preview at the end builds sample levels and renders the header with no-op
 * callbacks.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.breadcrumb.SelectTreeAllOptionsBreadcrumbView

/**
 * The title comes from breadcrumbLevels, not from text, and taps on the change field are reported
 * through onClick.
 */
@Composable
fun OLXSelectTreeAllOptionsBreadcrumbComposeView(
    text: String,
    addOneLevelAndShowTheRepresentation: () -> Unit,
    breadcrumbLevels: SelectTreeAllOptionsBreadcrumbView.BreadcrumbLevels,
    onClick: () -> Unit
){
    // The saved state starts from text, but the next line replaces it on every recomposition. So
    // text is never what the title shows.
    var titleValue by rememberSaveable { mutableStateOf(text) }

    // Reassigning on each recomposition keeps the title in step with the current
    // levelsStringRepresentation of whatever breadcrumbLevels instance is passed in.
    titleValue = breadcrumbLevels.levelsStringRepresentation

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp)
                .background(Color.Gray),
        )

        Row(
            modifier = Modifier
                .padding(start = 18.dp, end = 0.dp, top = 0.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title is bold and shows the breadcrumb string as it was read during this
            // composition.
            Text(
                text = titleValue,
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The field is disabled and ignores value changes, so its label cannot be edited. The
            // clickable modifier on it handles taps by calling onClick. The label comes from the
            // parts_section_change string resource.
            TextField(
                value = stringResource(id = R.string.parts_section_change),
                enabled = false,
                onValueChange = {},
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = null
                    )
                },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Blue,
                    leadingIconColor = Color.Blue,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
            )
        }
    }
}

@Preview(name = "Light Mode", showBackground = false)
@Preview(
    name = "Dark Mode",
    showBackground = false,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewOlxWarrantyInformationEditView() {
    // These two map entries are the existing levels the sample breadcrumb is built from.
    val levels = mutableMapOf<String, String>()
    levels["Level1"] = "Level1"
    levels["Level2"] = "Level2"

    val dummyBreadcrumbLevels = SelectTreeAllOptionsBreadcrumbView.BreadcrumbLevels()
    // This adds Level3 as one more level on top of the map. The title then shows whatever
    // representation BreadcrumbLevels builds from this.
    dummyBreadcrumbLevels.increaseOneLevelBasedOn(levels,
        Pair("Level3", "Level3")
    )

    Column(
        modifier = Modifier.padding(all = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sample text is passed in but overwritten at once, so the preview title comes from
        // dummyBreadcrumbLevels.
        OLXSelectTreeAllOptionsBreadcrumbComposeView(
            text = "Breadcrumb content",
            addOneLevelAndShowTheRepresentation = {},
            breadcrumbLevels = dummyBreadcrumbLevels,
            onClick = {}
        )
    }
}
