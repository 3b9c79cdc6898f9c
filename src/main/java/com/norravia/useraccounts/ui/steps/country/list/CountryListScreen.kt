/*
 * Shows a searchable list of countries driven by the state flow of CountryListViewModel, and
 * reports the code of the tapped country through a callback. CountryListScreen collects that state
 * with lifecycle awareness and picks what to draw: nothing, a progress indicator, an error view,
 * or the list. ContentState draws a pinned search field that sends each edit to
 * onSearchQueryChanged, with the rows of state.filteredCountries below it. The filtering itself
 * happens outside this file. Tapping a row clears keyboard focus and then calls the callback.
 */
package com.norravia.useraccounts.ui.steps.country.list

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.OlxTextField
import com.norravia.design.components.OlxTextFieldHint
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.view.OlxError
import com.norravia.useraccounts.ui.steps.ItemDivider
import com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel.State.Content
import com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel.State.Error
import com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel.State.Init
import com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel.State.Loading
import pl.norravia.android.controller.toOlxError

/**
 * The view model defaults to a Hilt-provided instance, so callers usually pass only the selection
 * callback, which receives a country code rather than a display name.
 */
@Composable
internal fun CountryListScreen(
    viewModel: CountryListViewModel = hiltViewModel(),
    onCountryCodeSelected: (String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // There may be no dispatcher owner in the composition. The ?. calls then make the back arrow
    // do nothing instead of throwing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold(
        modifier = Modifier
            .testTag("CountryListScreen")
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Select your country", style = h2)
                },
                navigationIcon = {
                    IconButton(onClick = { backPressedDispatcher?.onBackPressed() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = tokens.global.backgroundGlobalPrimary,
                contentColor = tokens.global.backgroundBrandPrimary,
                elevation = 0.dp,
            )
        }
    ) { paddingValues ->
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Binding the state to a local lets the Error and Content branches smart cast. A delegated
        // property such as state cannot be smart cast. The Error branch's retry calls
        // fetchCountries again.
        when (val content = state) {
            // Before loading starts, the scaffold body stays empty.
            Init -> Unit
            Loading -> FullScreenProgressIndicator()
            is Error -> OlxError(error = content.throwable.toOlxError { viewModel.fetchCountries() })
            is Content -> ContentState(paddingValues, content, viewModel, onCountryCodeSelected)
            else -> Unit
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentState(
    paddingValues: PaddingValues,
    state: Content,
    viewModel: CountryListViewModel,
    onCountryCodeSelected: (String) -> Unit
) {
    // The focus manager is read here, in composable scope, because the row click lambdas that use
    // it are not composable.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the list all the Column height left over, so it scrolls within the
        // padded scaffold body.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            // The sticky header needs the experimental opt-in above. It keeps the search field
            // pinned while rows scroll beneath it, and its background colour keeps those rows from
            // showing through.
            stickyHeader {
                // The field shows state.searchQuery, so typed text appears only once the view
                // model emits Content with the updated query.
                OlxTextField(
                    value = state.searchQuery,
                    onValueChange = viewModel::onSearchQueryChanged,
                    leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = "Search") },
                    placeholder = { OlxTextFieldHint(text = state.countryHint) },
                    singleLine = true,
                    modifier = Modifier
                        .background(tokens.global.backgroundGlobalPrimary)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done
                    )
                )
                // The spacer sits inside the header, so the gap below the field stays pinned too.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // With three matches, indices 0 and 1 get a divider and index 2 does not. With no
            // matches, only the search header is shown.
            itemsIndexed(state.filteredCountries) { index, country ->
                CountryItem(
                    country = country.name,
                    isLastItem = index == state.filteredCountries.size - 1,
                    onClick = {
                        focusManager.clearFocus()
                        onCountryCodeSelected(country.code)
                    }
                )
            }
        }
    }
}

/**
 * Padding is applied after clickable, so the padded area also responds to taps. The name passed to
 * onClick is ignored by ContentState, which sends the country code instead.
 */
@Composable
internal fun CountryItem(country: String, isLastItem: Boolean, onClick: (String) -> Unit) {
    Text(
        text = country,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(country) }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        style = p2,
    )
    // Skipping the divider on the last row avoids a trailing line under the list.
    if (!isLastItem) {
        ItemDivider()
    }
}

@Preview(showBackground = true)
@Composable
private fun CountryListScreenPreview() {
    // The preview wraps the screen in the light theme with a no-op callback. The view model still
    // comes from the hiltViewModel default.
    OlxTheme(darkTheme = false) { CountryListScreen(onCountryCodeSelected = {}) }
}
