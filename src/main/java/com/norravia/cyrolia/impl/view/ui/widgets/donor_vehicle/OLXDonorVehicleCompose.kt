/*
 * Renders a cascading make, model and generation picker for a compatible vehicle, with its options
 * loaded from a SellerSettingsRepository. Makes are fetched once per repository instance. Choosing
 * a make clears the model and generation and fetches the models for that make. Choosing a model
 * clears the generation and fetches the generations for that make and model. Each choice reports a
 * combined "make:…:model:…:generation:…" string through onChosenItemAction. In edit mode the
 * widget shows only a title and an edit link, and tapping the link switches to the dropdowns.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.donor_vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.design.components.drawIndicatorLine
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.typography.p1
import com.norravia.cyrolia.impl.view.ui.typography.p2
import com.norravia.cyrolia.impl.view.ui.typography.p3
import com.norravia.cyrolia.infrastructure.repository.PostingParameterTaxonomyValue
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import kotlinx.coroutines.launch

/**
 * Preview of the dropdown form (isEdit = false), using an inline repository whose three methods
 * are unimplemented stubs.
 */
@Preview(showBackground = true)
@Composable
fun DropdownDonorVehicleMenuPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        OLXDonorVehicleCompose(
            modifier = Modifier,
            widgetSpec = WidgetSpec(
                title = "Compatible vehicle",
                isEdit = false
            ),
            selectedValue = WidgetEntryNode(),
            tracking = TrackingWrapper(),
            repository = object : SellerSettingsRepository {
                override suspend fun fetchSellerSettingsBasedOn(adID: String): String {
                    TODO("Not yet implemented")
                }
                override suspend fun fetchDonorVehicleBasedOn(categoryId: String): String {
                    TODO("Not yet implemented")
                }
                override suspend fun fetchDonorVehicleAttributesBasedOn(categoryId: Int, attributeCode: String, parentPath: String): List<PostingParameterTaxonomyValue> {
                    TODO("Not yet implemented")
                }
            },
            onChosenItemAction = {}
        )

    }
}

/**
 * Preview of the summary branch (isEdit = true), where only the title and the edit link are shown.
 */
@Preview(showBackground = true)
@Composable
fun DropdownDonorVehicleMenuEditPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        OLXDonorVehicleCompose(
            modifier = Modifier,
            widgetSpec = WidgetSpec(
                title = "Compatible vehicle",
                isEdit = true
            ),
            selectedValue = WidgetEntryNode(),
            tracking = TrackingWrapper(),
            repository = object : SellerSettingsRepository {
                override suspend fun fetchDonorVehicleAttributesBasedOn(categoryId: Int, attributeCode: String, parentPath: String): List<PostingParameterTaxonomyValue> {
                    TODO("Not yet implemented")
                }
                override suspend fun fetchDonorVehicleBasedOn(categoryId: String): String {
                    TODO("Not yet implemented")
                }
                override suspend fun fetchSellerSettingsBasedOn(adID: String): String {
                    TODO("Not yet implemented")
                }

            },
            onChosenItemAction = {}
        )

    }
}



/**
 * The initial value of each dropdown comes from passing selectedValue.key through the matching
 * DonorVehicleMapper getter. readOnly is forwarded as isEdit to all three dropdowns. The parent
 * learns about every pick through onChosenItemAction, which receives the full path string, never a
 * single code.
 */
@Composable
public fun OLXDonorVehicleCompose(
    modifier: Modifier,
    widgetSpec: WidgetSpec,
    selectedValue: WidgetEntryNode,
    readOnly: Boolean = false,
    tracking: TrackingWrapper,
    repository: SellerSettingsRepository,
    onChosenItemAction: (String) -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable lets the summary/dropdown toggle survive recreation. widgetSpec.isEdit is
    // read only on first composition, so a later change to it does not flip the mode.
    val isInEditMode = rememberSaveable { mutableStateOf(widgetSpec.isEdit) }

    // Code-to-label option maps are kept in snapshot state maps, so putAll and clear recompose the
    // dropdowns. They use plain remember, so their contents reset on recreation even though
    // isInEditMode is saved.
    var makeData = remember { mutableStateMapOf<String, String>() }
    var modelData = remember { mutableStateMapOf<String, String>() }
    var generationData = remember { mutableStateMapOf<String, String>() }

    // Codes picked in this session start out empty. Until every level is chosen, the reported path
    // has empty segments: picking only make "abc" gives "make:abc:model::generation:".
    var selectedMake by remember { mutableStateOf("") }
    var selectedModel by remember { mutableStateOf("") }
    var selectedGeneration by remember { mutableStateOf("") }

    // Keyed on repository, so passing a new instance relaunches the make fetch. The empty
    // parentPath asks for top-level values. putAll merges into the existing entries without
    // clearing them. If codes repeat, associate keeps the last label.
    LaunchedEffect(repository) {
        val appliedMakes = repository.fetchDonorVehicleAttributesBasedOn(29, "make", "")
        makeData.putAll(appliedMakes.associate { it.code to it.label })
    }


    // Edit mode shows a read-only summary; the dropdown branch is the else side.
    if (isInEditMode.value) {

        // Summary with an edit link that switches back to the dropdowns
        Column(modifier = modifier) {
            Text(
                text = widgetSpec.title,
                modifier = Modifier.padding(bottom = 20.dp),
                style = bold(p1)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The empty text fills the start slot, so SpaceBetween pushes the edit link to the
                // row's end.
                Text(
                    text = "",
                    modifier = Modifier.padding(bottom = 10.dp),
                    style = p3
                )
                // A tap sets isInEditMode to false, which swaps in the dropdowns. Nothing in this
                // composable sets it back to true. trackOtherAction runs before the
                // editing_donor_edit event is sent.
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.donor_vehicle_edit)),
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .drawIndicatorLine(color = Color.Black),
                    style = bold(p2),
                    onClick = {
                        isInEditMode.value = false
                        tracking.trackOtherAction()
                        Ninja.trackEvent("editing_donor_edit", tracking.parameters)
                    }
                )
            }
        }

    } else {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // The two legend lines appear only when there is a title; the dropdowns render either
            // way.
            if (widgetSpec.title.isNotEmpty()) {
                val vertPadding = 8.0f
                Text(
                    text = widgetSpec.title,
                    modifier = Modifier.padding(bottom = 10.dp),
                    style = bold(p1)
                )

                Text(
                    text = stringResource(id = R.string.donor_vehicle_legend_1),
                    modifier = Modifier.padding(bottom = vertPadding.dp),
                    style = bold(p3)
                )
                Text(
                    text = stringResource(id = R.string.donor_vehicle_legend_2),
                    modifier = Modifier.padding(bottom = vertPadding.dp)
                )
            }

            // Make dropdown. A pick first clears the model and generation state, so stale child
            // options cannot pair with the new make. The parent callback runs inside the
            // coroutine, after the model list has loaded.
            OLXDropdownField(
                modifier = Modifier.padding(bottom = 10.dp),
                widgetSpec = WidgetSpec(
                    title = stringResource(id = R.string.donor_vehicle_mark),
                    isEdit = readOnly
                ),
                selectedValue = WidgetEntryNode(DonorVehicleMapper.getMaker(selectedValue.key)),
                data = makeData,
                tracking = TrackingWrapper(
                    trackStartAction = { Ninja.trackEvent("posting_donor_make_start", tracking.parameters) },
                    trackValidAction = { Ninja.trackEvent("posting_donor_make_valid", tracking.parameters) },
                    trackEditStartAction = {
                        Ninja.trackEvent(
                            "editing_donor_make_start",
                            tracking.parameters
                        )
                    },
                    trackEditValidAction = {
                        Ninja.trackEvent(
                            "editing_donor_make_valid",
                            tracking.parameters
                        )
                    }
                ),
                onChosenItemAction = { resIt ->
                    selectedMake = resIt
                    selectedModel = ""
                    selectedGeneration = ""
                    modelData.clear()
                    generationData.clear()

                    coroutineScope.launch {
                        // selectedMake is read when the coroutine runs, so parentPath carries the
                        // make just assigned, e.g. "make:abc".
                        val appliedModels = repository.fetchDonorVehicleAttributesBasedOn(
                            29, "model",
                            "make:$selectedMake")

                        // The lists were cleared before launch, so putAll here leaves only this
                        // make's models. That holds unless an earlier fetch for another make
                        // finishes later and adds its entries too.
                        modelData.putAll(appliedModels.associate { it.code to it.label })
                        // Model and generation were just reset, so this reports
                        // "make:<code>:model::generation:".
                        onChosenItemAction("make:$selectedMake:model:$selectedModel:generation:$selectedGeneration")
                    }
                }
            )

            // Spacing shared by the model and generation dropdowns; the legends above use 8.
            val vertPadding = 10.0f
            // Model dropdown. Unlike the make dropdown, it calls the parent synchronously, with
            // the generation empty, without waiting for the generation fetch.
            OLXDropdownField(
                modifier = Modifier.padding(bottom = vertPadding.dp),
                widgetSpec = WidgetSpec(
                    title = stringResource(id = R.string.donor_vehicle_model),
                    isEdit = readOnly
                ),
                selectedValue = WidgetEntryNode(DonorVehicleMapper.getModel(selectedValue.key)),
                data = modelData,
                tracking = TrackingWrapper(
                    trackStartAction = { Ninja.trackEvent("posting_donor_model_start", tracking.parameters) },
                    trackValidAction = { Ninja.trackEvent("posting_donor_model_valid", tracking.parameters) },
                    trackEditStartAction = {
                        Ninja.trackEvent(
                            "editing_donor_model_start",
                            tracking.parameters
                        )
                    },
                    trackEditValidAction = {
                        Ninja.trackEvent(
                            "editing_donor_model_valid",
                            tracking.parameters
                        )
                    }
                ),
                onChosenItemAction = { resIt ->
                    selectedModel = resIt
                    selectedGeneration = ""
                    generationData.clear()

                    coroutineScope.launch {
                        // parentPath carries both levels, e.g. "make:abc:model:def", so
                        // generations are scoped to that make and model.
                        val appliedGeneration = repository.fetchDonorVehicleAttributesBasedOn(
                            29, "generation",
                            "make:$selectedMake:model:$selectedModel")

                        generationData.putAll(appliedGeneration.associate { it.code to it.label })
                    }
                    onChosenItemAction("make:$selectedMake:model:$selectedModel:generation:$selectedGeneration")
                }
            )

            // Generation is the last level: a pick triggers no fetch and just reports the full
            // path, e.g. "make:abc:model:def:generation:ghi".
            OLXDropdownField(
                modifier = Modifier.padding(bottom = vertPadding.dp),
                widgetSpec = WidgetSpec(
                    title = stringResource(id = R.string.donor_vehicle_generation),
                    isEdit = readOnly
                ),
                selectedValue = WidgetEntryNode(DonorVehicleMapper.getGeneration(selectedValue.key)),
                data = generationData,
                tracking = TrackingWrapper(
                    trackStartAction = {
                        Ninja.trackEvent(
                            "posting_donor_generation_start",
                            tracking.parameters
                        )
                    },
                    trackValidAction = {
                        Ninja.trackEvent(
                            "posting_donor_generation_valid",
                            tracking.parameters
                        )
                    },
                    trackEditStartAction = {
                        Ninja.trackEvent(
                            "editing_donor_generation_start",
                            tracking.parameters
                        )
                    },
                    trackEditValidAction = {
                        Ninja.trackEvent(
                            "editing_donor_generation_valid",
                            tracking.parameters
                        )
                    }
                ),
                onChosenItemAction = { resIt ->
                    selectedGeneration = resIt
                    onChosenItemAction("make:$selectedMake:model:$selectedModel:generation:$selectedGeneration")
                }
            )
        }

        }


}

/**
 * Exact match ignoring case: "abc" against ["ABC"] is true, "ab" is false. An empty collection
 * always gives false.
 */
fun isSearchedValueIsValidAndMatchIn(
    query: String,
    values: Collection<String>,
): Boolean = values.any { value: String -> query.equals(value, ignoreCase = true) }

/**
 * Substring match ignoring case: "b" against ["ABC"] is true. An empty query matches any non-empty
 * collection, because every string contains "". An empty collection gives false.
 */
fun isSearchedValueIsValidIn(
    query: String,
    values: Collection<String>,
): Boolean = values.any { value: String -> value.contains(query, ignoreCase = true) }
