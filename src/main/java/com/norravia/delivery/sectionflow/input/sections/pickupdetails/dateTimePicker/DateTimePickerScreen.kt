/*
 * Renders a picker for a pickup date or time from the state of DateTimePickerViewModel.
 * DateTimePickerScreen watches the view model's state and shows a centered progress indicator
 * until the state is Ready. Once Ready, it works out a title, an optional subtitle and the
 * selected value from dateTimePickerData, then passes them and the windows list to
 * DateTimePickerContent. DateTimePickerContent keeps no state of its own: it draws a back button,
 * the title, the optional subtitle and a scrolling list of options, and reports taps through the
 * callbacks. The two previews pass empty option lists, so only the header area is drawn.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.input.sections.pickupdetails.DateTimeValueType
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.ln1
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Entry point that is bound to the view model. It only maps state to plain values, and both
 * callbacks are forwarded unchanged to DateTimePickerContent.
 */
@Composable
internal fun DateTimePickerScreen(
    viewModel: DateTimePickerViewModel,
    onClickBack: () -> Unit,
    onClickOption: (PickupDateTime) -> Unit,
) {
    // collectAsState recomposes this function on each new state, so the branch below is picked
    // again each time the state changes.
    val state = viewModel.state.collectAsState().value
    // Binding the state to readyState lets the Ready branch use its fields through a smart cast.
    when (val readyState = state) {
        is DateTimePickerState.Ready -> {
            val title = stringResource(
                id = when (readyState.dateTimePickerData.type) {
                    // Only DATE gets the date label; every other type, TIME included, falls to the
                    // time label.
                    DateTimeValueType.DATE -> R.string.dlv_confirmation_pickup_date_field_label
                    else -> R.string.dlv_confirmation_pickup_time_field_label
                },
            )
            // When picking a time, the subtitle shows the date chosen earlier. For any other type
            // it is null, so no subtitle row is drawn.
            val selectedDate = if (readyState.dateTimePickerData.type == DateTimeValueType.TIME) {
                readyState.dateTimePickerData.selectedDate?.formattedValue
            } else {
                null
            }
            val options = readyState.windows
            // The selection is kept as formatted text, not as a PickupDateTime, and is matched by
            // string against each option's formattedValue. For TIME it comes from selectedTime;
            // otherwise it comes from selectedDate.
            val selectedOption =
                if (readyState.dateTimePickerData.type == DateTimeValueType.TIME) {
                    readyState.dateTimePickerData.selectedTime?.formattedValue
                } else {
                    readyState.dateTimePickerData.selectedDate?.formattedValue
                }
            DateTimePickerContent(
                title = title,
                subtitle = selectedDate,
                options = options,
                selectedOption = selectedOption,
                onClickBack = { onClickBack() },
                onClickOption = { selected -> onClickOption(selected) },
            )
        }

        else -> {
            // Any non-Ready state lands here. The Box aligns to TopStart, but the indicator
            // overrides that with align(Center).
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                OlxProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                )
            }
        }
    }
}

/**
 * Public layout for the picker, driven only by its parameters. A fixed header column sits above a
 * lazy list that fills the remaining height.
 */
@Composable
fun DateTimePickerContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    options: List<PickupDateTime>,
    selectedOption: String?,
    onClickBack: () -> Unit,
    onClickOption: (PickupDateTime) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconButton(
                onClick = onClickBack,
                content = {
                    Icon(
                        painter = painterResource(com.norravia.design.components.R.drawable.olx_ic_arrow_left),
                        contentDescription = null,
                    )
                },
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
                text = title,
                style = h2,
            )
            Spacer(modifier = Modifier.height(38.dp))
            // The subtitle is shown uppercased, and its 8.dp spacer is added only when a subtitle
            // exists.
            subtitle?.let {
                Text(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    ),
                    text = it.uppercase(),
                    style = ln1.bold(),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Items are created by index instead of by element, so the position is available to
            // decide whether a divider follows.
            items(options.size) { index ->
                val option = options[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // clickable is placed before padding, so the whole padded row area
                            // responds to a tap and passes back the full option object.
                            onClickOption(option)
                        }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An option with a null formattedValue still produces a clickable row, but it
                    // has no text and no tick.
                    option.formattedValue?.let {
                        Text(
                            text = it,
                            color = tokens.text.textGlobalPrimary,
                            style = p2
                        )
                        // The tick appears when the text equals selectedOption. A null
                        // selectedOption never matches, and options with the same text would all
                        // show a tick.
                        if (it == selectedOption) {
                            Image(
                                painter = painterResource(id = com.norravia.design.components.R.drawable.olx_ic_tick_activated),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                            )
                        }
                    }
                }
                // Dividers go only between rows. For example, with 3 options the dividers follow
                // index 0 and 1, but not the last row at index 2. With an empty list no row or
                // divider is drawn.
                if (index != options.size - 1) {
                    OlxDivider(
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Preview of the date variant: there is no subtitle and no options, so only the back button and
 * title show.
 */
@Preview
@Composable
fun PreviewDatePickerScreen() {
    OlxTheme {
        DateTimePickerContent(
            title = stringResource(id = R.string.dlv_confirmation_pickup_date_field_label),
            options = emptyList(),
            selectedOption = null,
            onClickBack = {},
            onClickOption = {}
        )
    }
}

/**
 * Preview of the time variant with a sample subtitle, which shows the uppercased date header above
 * an empty list.
 */
@Preview
@Composable
fun PreviewTimePickerScreen() {
    OlxTheme {
        DateTimePickerContent(
            title = stringResource(id = R.string.dlv_confirmation_pickup_time_field_label),
            subtitle = "February 10, 2022",
            options = emptyList(),
            selectedOption = null,
            onClickBack = {},
            onClickOption = {}
        )
    }
}
