/*
 * Renders a full-screen single-choice list: a toolbar with the title and back action, then one
 * clickable row per map entry showing its value, with a tick on the row whose key equals
 * selectedOption. A click reports that entry's key through onClickOption. The screen holds no
 * selection state of its own, so the caller must pass the new selectedOption back in for the tick
 * to move. Test tags mark the screen root and the ticked option's image.
 */
package com.norravia.delivery.report.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.R
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark

const val PICKER_RESULT_KEY = "PICKER_RESULT_KEY"
const val PICKER_SCREEN_TAG = "PICKER_SCREEN_TAG"
/**
 * This is only a prefix: the tick image's tag adds the option key, so key "a" gives
 * "PICKER_SCREEN_SELECTED_a".
 */
const val PICKER_SCREEN_SELECTED_OPTION_TAG = "PICKER_SCREEN_SELECTED_"

@Composable
fun PickerScreen(
    modifier: Modifier = Modifier,
    title: String,
    options: Map<String, String>,
    selectedOption: String?,
    onClickBack: () -> Unit,
    onClickOption: (String) -> Unit,
) {
    // Entries are copied into a list so LazyColumn can reach them by index. Row order follows the
    // map's iteration order, so a LinkedHashMap keeps insertion order.
    val optionList = options.entries.toList()
    Column(
        modifier = modifier.fillMaxSize().background(tokens.global.backgroundGlobalPrimary)
            .testTag(PICKER_SCREEN_TAG)
    ) {
        ReportToolbar(title = title, onClickBack = onClickBack)
        Spacer(modifier = Modifier.height(24.dp))
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(optionList.size) { index ->
                val entry = optionList[index]
                val key = entry.key
                val value = entry.value
                // Remembering the lambda per callback and key lets each row keep the same click
                // handler across recompositions. It is rebuilt only when either of them changes.
                val selectOptionClicked = remember(onClickOption, key) { { onClickOption(key) } }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = selectOptionClicked)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = value, color = tokens.text.textGlobalPrimary, style = p2)
                    // A null selectedOption matches no key, so no row shows a tick.
                    if (key == selectedOption) {
                        Image(
                            painter = painterResource(id = R.drawable.olx_ic_tick_activated),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                                .testTag("$PICKER_SCREEN_SELECTED_OPTION_TAG$key")
                        )
                    }
                }
                // Dividers go only between rows. With three options, indices 0 and 1 get one and
                // index 2 does not.
                if (index != options.size - 1) {
                    OlxDivider(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewPickerScreen() {
    OlxTheme {

    }
}
