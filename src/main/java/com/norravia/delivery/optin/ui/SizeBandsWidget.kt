/*
 * Builds the Compose section where a user picks parcel sizes for delivery opt-in. It offers
 * point-to-point size bands grouped by category, plus an optional door-to-door block of
 * weight-based options. State is hoisted: the widgets only remember which card is open, every
 * selection change goes out through callbacks, and the caller must pass back updated selections
 * before checkboxes or radio buttons change. BandsWidget lays out the headings, one expandable
 * card per band and the door-to-door card; ExpandedSizeBands, BandOptionWidget and
 * CollapsedSizeBands fill a band card, and DoorToDoor with DoorToDoorOption fill the radio card. A
 * null canEdit counts as editable throughout, because every lock tests canEdit == false or canEdit
 * != false.
 */
package com.norravia.delivery.optin.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.optin.models.Band
import com.norravia.delivery.optin.models.BandOption
import com.norravia.delivery.optin.models.Weight
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxRadioButtonWithContent
import com.norravia.design.components.noRippleClickable
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R

/**
 * Maps a band category to the string resource used as that card's subheader; any category other
 * than these four keys gets no subheader.
 */
private val sizeDescriptions = mapOf(
    "S" to com.norravia.ui.R.string.dlv_optin_size_s_info_b,
    "M" to com.norravia.ui.R.string.dlv_optin_size_m_info_b,
    "L" to com.norravia.ui.R.string.dlv_optin_size_l_info_b,
    "XL" to com.norravia.ui.R.string.dlv_optin_size_xl_info_b
)

/**
 * Top-level entry point. The selection lists and selectedBandSize are only read here, never
 * changed, so the caller owns all selection state.
 */
@Composable
fun BandsWidget(
    modifier: Modifier = Modifier,
    canEdit: Boolean? = null,
    bands: List<Band> = emptyList(),
    selectedOptions: List<BandOption> = emptyList(),
    selectedBandSize: String? = null,
    doorToDoorOptions: List<BandOption> = emptyList(),
    selectedDoorToDoorOption: BandOption? = null,
    shouldValidate: Boolean = false,
    onSelectionToggle: ((String, BandOption) -> Unit)? = null,
    onDoorToDoorSelectionChange: ((BandOption) -> Unit)? = null,
    onVolumetricInfoOpen: (() -> Unit)? = null,
    onExpand: ((String) -> Unit)? = null
) {
    // Category of the single band card that is open, or null when all are closed; rememberSaveable
    // keeps it across configuration changes. Opening a card replaces the value, so opening one
    // band closes any other.
    var expandedPackage by rememberSaveable {
        mutableStateOf<String?>(null)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Title resource: package size when there are no door-to-door options, otherwise delivery
        // method.
        Text(
            text = stringResource(
                if (doorToDoorOptions.isEmpty()) {
                    com.norravia.ui.R.string.dlv_sz_package_size
                } else {
                    com.norravia.ui.R.string.dlv_optin_method
                }
            ),
            modifier = Modifier.padding(top = 24.dp),
            style = h4
        )
        // Intro text follows the same switch as the title, so both always describe the same mode.
        Text(
            text = stringResource(
                if (doorToDoorOptions.isEmpty()) {
                    com.norravia.ui.R.string.dlv_optin_size_info
                } else {
                    com.norravia.ui.R.string.dlv_multi_method_info
                }
            ),
            modifier = Modifier.padding(top = 8.dp),
            style = p3.copy(color = LocalOlxColors.current.grey._06_grey)
        )
        // The point-to-point heading is only needed when it must be told apart from the
        // door-to-door block further down.
        if (!doorToDoorOptions.isEmpty()) {
            Text(
                text = stringResource(com.norravia.ui.R.string.dlv_point_to_point),
                modifier = Modifier.padding(top = 24.dp),
                style = bold(p2).copy(color = tokens.text.textBrandPrimary)
            )
        }
        for (band in bands) {
            // Resolved inside the loop because stringResource is composable; null for categories
            // missing from sizeDescriptions.
            val bandDescription = sizeDescriptions[band.category]?.let { stringResource(it) }
            // A card is marked selected when its category equals selectedBandSize. The card itself
            // is disabled only when canEdit is false and it is that selected band; its checkboxes
            // are locked separately inside ExpandedSizeBands. The collapsed view gets this band's
            // options that also appear in selectedOptions, kept in band order with duplicates
            // dropped by intersect. A header tap toggles this card: for band "S", a state of null
            // or "M" becomes "S" and onExpand("S") fires, while "S" becomes null and onExpand is
            // not called.
            ExpandableDeliveryWidget(
                modifier = Modifier,
                header = band.category,
                subHeader = bandDescription,
                isExpanded = expandedPackage == band.category,
                isSelected = selectedBandSize == band.category,
                isDisabled = canEdit == false && selectedBandSize == band.category,
                expandedContent = {
                    ExpandedSizeBands(
                        category = band.category,
                        canEdit = canEdit,
                        options = band.options,
                        selectedOptions = selectedOptions,
                        onSelectionToggle = onSelectionToggle
                    )
                },
                collapsedContent = {
                    CollapsedSizeBands(band.options.intersect(selectedOptions.toSet()).toList())
                },
                onExpand = {
                    expandedPackage = if (expandedPackage == band.category) null else band.category
                    expandedPackage?.let { onExpand?.invoke(it) }
                }
            )
        }
        // DoorToDoor takes its heaviest option with maxBy, which throws on an empty list, so this
        // check is what lets it assume at least one option.
        if (!doorToDoorOptions.isEmpty()) {
            Text(
                text = stringResource(com.norravia.ui.R.string.dlv_door_to_door),
                modifier = Modifier.padding(top = 24.dp),
                style = bold(p2).copy(color = tokens.text.textBrandPrimary)
            )
            DoorToDoor(
                doorToDoorOptions = doorToDoorOptions,
                canEdit = canEdit,
                selectedDoorToDoorOption = selectedDoorToDoorOption,
                onSelectChange = { onDoorToDoorSelectionChange?.invoke(it) },
                onVolumetricInfoOpen = onVolumetricInfoOpen
            )
        }
        // The error shows only once the caller asks for validation and neither a band option nor a
        // door-to-door option is chosen; picking either kind clears it.
        if (shouldValidate && selectedOptions.isEmpty() && selectedDoorToDoorOption == null) {
            Text(
                text = stringResource(com.norravia.ui.R.string.dlv_optin_no_size_selected_error),
                modifier = Modifier.padding(top = 8.dp),
                style = p4.copy(color = LocalOlxColors.current.red._05_redPrimary)
            )
        }
    }
}

/**
 * Lists every option of one band as a checkbox row. Selection is tested with contains, so it
 * relies on BandOption equality. Each toggle is forwarded together with the band's category, so
 * the caller knows which band it came from.
 */
@Composable
fun ExpandedSizeBands(
    modifier: Modifier = Modifier,
    category: String,
    canEdit: Boolean? = null,
    options: List<BandOption>,
    selectedOptions: List<BandOption>,
    onSelectionToggle: ((String, BandOption) -> Unit)? = null
) {
    Column(modifier = modifier) {
        for (option in options) {
            BandOptionWidget(
                option = option,
                canEdit = canEdit,
                isSelected = selectedOptions.contains(option),
                onSelectionToggle = { toggledItem ->
                    if (canEdit != false) {
                        // Runs only when canEdit is not false. This is also the only edit check on
                        // the row tap in BandOptionWidget, which has none of its own.
                        onSelectionToggle?.invoke(category, toggledItem)
                    }

                }
            )
        }
    }
}

/**
 * Renders the door-to-door card. Its open state lives here, apart from the band cards, so it can
 * be open at the same time as a band. The subheader states the weight of the heaviest option, and
 * the closed card shows the chosen option's icon.
 */
@Composable
private fun DoorToDoor(
    doorToDoorOptions: List<BandOption> = emptyList(),
    canEdit: Boolean? = null,
    selectedDoorToDoorOption: BandOption? = null,
    onSelectChange: ((BandOption) -> Unit)? = null,
    onVolumetricInfoOpen: (() -> Unit)? = null
) {
    // Held per instance and kept across configuration changes; the card starts closed.
    var isExpanded by rememberSaveable {
        mutableStateOf(false)
    }
    // Picks the option with the largest weight.value; weights 5 and 10 give the option with 10,
    // whose weight text fills the subheader. Throws NoSuchElementException on an empty list, so
    // callers must pass at least one option.
    val heaviestOption = doorToDoorOptions.maxBy { it.weight.value }
    // True only when canEdit is false and an option is already chosen; it is passed as isDisabled
    // below. With canEdit false and nothing chosen, the card stays enabled.
    val isEditable = canEdit == false && selectedDoorToDoorOption != null
    ExpandableDeliveryWidget(
        modifier = Modifier,
        header = stringResource(com.norravia.ui.R.string.dlv_optin_packages),
        subHeader = stringResource(com.norravia.ui.R.string.dlv_optin_max_weight_d2d, heaviestOption.weight.toString()),
        isSelected = selectedDoorToDoorOption != null,
        onExpand = { isExpanded = !isExpanded },
        isDisabled = isEditable,
        isExpanded = isExpanded,
        expandedContent = {
            Column {
                // Info text in which the phrase from dlv_optin_volume_info_clickable is rendered
                // underlined and clickable. Taps go to VolumetricInfoClick, built from
                // onVolumetricInfoOpen and the current context.
                OlxClickableSpannedText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(com.norravia.ui.R.string.dlv_optin_volume_info),
                    clickableItems = mapOf(
                        stringResource(com.norravia.ui.R.string.dlv_optin_volume_info_clickable) to ""
                    ),
                    textStyle = p4.copy(color = tokens.text.textGlobalSecondary),
                    clickableTextStyle = p4.copy(
                        color = tokens.text.textGlobalSecondary,
                        textDecoration = TextDecoration.Underline
                    ),
                    action = VolumetricInfoClick(onVolumetricInfoOpen, LocalContext.current)
                )
                Column {
                    for (item in doorToDoorOptions) {
                        // Marked selected when the item equals selectedDoorToDoorOption. Clicks
                        // only report the item to onSelectChange, and the caller decides whether
                        // to store it.
                        DoorToDoorOption(
                            weight = item.weight,
                            icon = item.iconUrl,
                            isSelected = selectedDoorToDoorOption == item,
                            onClick = { onSelectChange?.invoke(item) }
                        )
                    }
                }
            }
        },
        collapsedContent = {
            selectedDoorToDoorOption?.let {
                // Composed only when an option is chosen; the package drawable shows while the
                // icon loads.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(it.iconUrl)
                        .placeholder(R.drawable.olx_ic_package)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(30.dp)
                )
            }
        }
    )
}

/**
 * One checkbox row for a band option, showing its maximum dimensions, its weight and its icon. A
 * row tap and a checkbox change both call onSelectionToggle with the same option, so the caller
 * must treat each call as a toggle rather than a set.
 */
@Composable
private fun BandOptionWidget(
    option: BandOption,
    canEdit: Boolean? = null,
    isSelected: Boolean = false,
    onSelectionToggle: ((BandOption) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .noRippleClickable {
                // No canEdit check here; the callback passed in by ExpandedSizeBands applies it.
                onSelectionToggle?.invoke(option)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disabled when canEdit is false, and the same check inside onCheckedChange keeps
                // the callback quiet in that case. The new checked value is ignored; only the
                // option is reported.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = {
                        if (canEdit != false) {
                            onSelectionToggle?.invoke(option)
                        }
                    },
                    modifier = Modifier.padding(end = 16.dp),
                    enabled = canEdit != false
                )
                Column {
                    // Dimensions are truncated by toInt, not rounded. Length 22.0, width 22.0 and
                    // height 7.0 give "max. 22 x 22 X 7 cm", and a length of 22.9 would also show
                    // as 22.
                    Text(
                        text = "max. ${option.length.toInt()} x ${option.width.toInt()} X ${option.height.toInt()} cm",
                        style = p2
                    )
                    // The Weight object itself is passed as the resource's format argument.
                    Text(
                        text = stringResource(
                            com.norravia.ui.R.string.dlv_optin_max_weight,
                            option.weight
                        ),
                        style = p5.copy(color = tokens.text.textGlobalDisabled)
                    )
                }
            }
        }
        // Loaded asynchronously with Coil, with the package drawable as placeholder while the
        // request runs.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(option.iconUrl)
                .placeholder(R.drawable.olx_ic_package)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * One radio row for a door-to-door option, showing its maximum weight, a volume-formula line built
 * from the same weight, and its icon. Only the radio button reacts to taps, and it forwards them
 * to onClick.
 */
@Composable
fun DoorToDoorOption(
    weight: Weight,
    icon: String? = null,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            // Row clicks are swallowed; selection goes through the radio button.
            .noRippleClickable { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(top = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    OlxRadioButtonWithContent(
                        selected = isSelected,
                        onClick = { onClick?.invoke() }
                    ) {
                        Column(modifier = Modifier.padding(start = 8.dp)) {
                            Text(
                                text = stringResource(
                                    com.norravia.ui.R.string.dlv_optin_max_weight,
                                    weight
                                ),
                                style = p2
                            )
                            // Limited to one line with an ellipsis, so a long formula is cut off
                            // instead of wrapping and pushing the icon aside.
                            Text(
                                text = stringResource(
                                    com.norravia.ui.R.string.dlv_optin_volume_formula,
                                    weight
                                ),
                                modifier = Modifier.padding(end = 16.dp),
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = p3.copy(color = LocalOlxColors.current.grey._05_grey)
                            )
                        }
                    }
                }
            }
        }
        // Icon from the given URL; the placeholder shows while it loads.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(icon)
                .placeholder(R.drawable.olx_ic_package)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Shows the icons of the chosen options in one row under a closed band card, in list order.
 */
@Composable
fun CollapsedSizeBands(selectedOptions: List<BandOption> = emptyList()) {
    // Animates the row in and out as the list switches between empty and non-empty, so a band with
    // nothing chosen adds no extra space.
    AnimatedVisibility(!selectedOptions.isEmpty()) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each icon is 24dp high with 16dp after it; a Row does not wrap, so all icons stay on
            // one line.
            for (option in selectedOptions) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(option.iconUrl)
                        .placeholder(R.drawable.olx_ic_package)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .padding(
                            end = 16.dp
                        )
                )
            }
        }
    }
}

/**
 * Stacks three BandsWidget states for visual comparison.
 */
@Preview
@Composable
private fun PreviewBandsWidget() {
    OlxTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Editable, with one door-to-door option and one "S" band but nothing chosen. The
            // headings for both methods appear and no card is marked.
            BandsWidget(
                doorToDoorOptions = listOf(
                    BandOption(
                        deliveryOperator = "operator_1",
                        id = "option_1",
                        iconUrl = "https://images.example/parcel_xs.svg",
                        weight = Weight(10),
                        width = 10.0,
                        length = 10.0,
                        height = 10.0
                    )
                ),
                bands = listOf(
                    Band(
                        category = "S",
                        options = listOf(
                            BandOption(
                                deliveryOperator = "operator_2",
                                id = "28403359",
                                iconUrl = "https://cdn.example/files/B.png",
                                weight = Weight(10),
                                width = 22.0,
                                length = 22.0,
                                height = 7.0
                            )
                        )
                    )
                ),
                canEdit = true
            )
            // Band "S" is selected and a door-to-door option is passed as chosen, still editable;
            // no band option is chosen, so the closed "S" card shows no icons. The chosen option
            // is a separate instance from the listed one, so whether its radio appears checked
            // depends on BandOption equality.
            BandsWidget(
                doorToDoorOptions = listOf(
                    BandOption(
                        deliveryOperator = "operator_3",
                        id = "option_3",
                        iconUrl = "https://images.example/parcel_xs.svg",
                        weight = Weight(10),
                        width = 10.0,
                        length = 10.0,
                        height = 10.0
                    )
                ),
                selectedDoorToDoorOption = BandOption(
                    deliveryOperator = "operator_4",
                    id = "option_4",
                    iconUrl = "https://images.example/parcel_xs.svg",
                    weight = Weight(10),
                    width = 10.0,
                    length = 10.0,
                    height = 10.0
                ),
                bands = listOf(
                    Band(
                        category = "S",
                        options = listOf(
                            BandOption(
                                deliveryOperator = "operator_5",
                                id = "28403359",
                                iconUrl = "https://cdn.example/files/B.png",
                                weight = Weight(10),
                                width = 22.0,
                                length = 22.0,
                                height = 7.0
                            )
                        )
                    )
                ),
                selectedBandSize = "S",
                canEdit = true
            )
            // Same selections with canEdit false, so the "S" card and the door-to-door card both
            // render disabled.
            BandsWidget(
                doorToDoorOptions = listOf(
                    BandOption(
                        deliveryOperator = "operator_6",
                        id = "option_6",
                        iconUrl = "https://images.example/parcel_xs.svg",
                        weight = Weight(10),
                        width = 10.0,
                        length = 10.0,
                        height = 10.0
                    )
                ),
                selectedDoorToDoorOption = BandOption(
                    deliveryOperator = "operator_7",
                    id = "option_7",
                    iconUrl = "https://images.example/parcel_xs.svg",
                    weight = Weight(10),
                    width = 10.0,
                    length = 10.0,
                    height = 10.0
                ),
                bands = listOf(
                    Band(
                        category = "S",
                        options = listOf(
                            BandOption(
                                deliveryOperator = "operator_8",
                                id = "28403359",
                                iconUrl = "https://cdn.example/files/B.png",
                                weight = Weight(10),
                                width = 22.0,
                                length = 22.0,
                                height = 7.0
                            )
                        )
                    )
                ),
                selectedBandSize = "S",
                canEdit = false
            )
        }
    }
}

/**
 * Closed band state with four chosen options, showing four icons in one row.
 */
@Preview
@Composable
fun PreviewCollapsedSizeBands() {
    OlxTheme {
        CollapsedSizeBands(
            selectedOptions = listOf(
                BandOption(
                    deliveryOperator = "operator_9",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                ),
                BandOption(
                    deliveryOperator = "operator_10",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                ),
                BandOption(
                    deliveryOperator = "operator_11",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                ),
                BandOption(
                    deliveryOperator = "operator_12",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                )
            )
        )
    }
}

/**
 * Open "S" band with two options. The selected entry matches the first option in every field but
 * the delivery operator, so whether its checkbox appears checked depends on BandOption equality.
 */
@Preview
@Composable
fun PreviewExpandedSizeBands() {
    OlxTheme {
        ExpandedSizeBands(
            category = "S",
            options = listOf(
                BandOption(
                    deliveryOperator = "operator_13",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                ),
                BandOption(
                    deliveryOperator = "operator_14",
                    id = "28403358",
                    iconUrl = "https://cdn.example/files/M.png",
                    weight = Weight(10),
                    width = 32.0,
                    length = 32.0,
                    height = 7.0
                )
            ),
            selectedOptions = listOf(
                BandOption(
                    deliveryOperator = "operator_15",
                    id = "28403359",
                    iconUrl = "https://cdn.example/files/B.png",
                    weight = Weight(10),
                    width = 22.0,
                    length = 22.0,
                    height = 7.0
                )
            )
        )
    }
}
