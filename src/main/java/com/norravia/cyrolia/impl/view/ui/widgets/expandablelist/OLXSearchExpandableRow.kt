/*
 * Renders a collapsible section: a header row that toggles it, and a body with a search field that
 * filters a list of Compatibility entries by their text. Whether the section is open comes only
 * from the collapsedState argument. A tap on the header sends a tracking event and calls
 * collapsableUpdate, so the caller must change collapsedState before the arrow and body react. The
 * search text, placeholder and focus flag are remembered locally. They survive recomposition but
 * start fresh whenever the row enters composition again. The preview functions at the end feed
 * sample data through the same composables.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.P2
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.view.ui.OLXComposeUiState

/**
 * Draws one entry as a flat card with its toString text, limited to 85% of the width and
 * left-aligned. The search filter in OLXSearchExpandableRow matches on the same string.
 */
@Composable
internal fun OLXCompatibilityItemCard(item: Compatibility) {
  Card(
    modifier = Modifier.fillMaxWidth(),
    shape = MaterialTheme.shapes.small,
    elevation = 0.dp
  ) {
    Column {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        Text(text = item.toString(),
          modifier = Modifier
            .fillMaxWidth(0.85f)
            .wrapContentWidth(Alignment.Start))
      }
    }
  }
}


/**
 * The two Preview annotations render the card in the default mode and in night mode with one
 * sample entry.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun PreviewOLXCompatibilityItemCard() {
  OLXCompatibilityItemCard(
    Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy")
  )
}

/**
 * Composes the header and the animated body, filtering stateCompatibilityList against the typed
 * text on every recomposition. It never changes collapsedState itself, only reports taps through
 * collapsableUpdate.
 */
@Composable
fun OLXSearchExpandableRow(
  modifier: Modifier = Modifier,
  section: CollapsableSection,
  stateCompatibilityList: SnapshotStateList<Compatibility> = mutableStateListOf(),
  collapsedState: OLXComposeUiState,
  collapsableUpdate: () -> Unit,
  trackingParameters: Map<String, Any>
) {
  // Follows focus on the text field and is reset by the search icon, so it is true only while the
  // field has focus.
  var showClearButton by remember { mutableStateOf(false) }
  val focusRequester = remember { FocusRequester() }
  var searchText by remember { mutableStateOf("") }
  val select = stringResource(id = R.string.parts_compatibility_select_car_search)
  // remember keeps only the first value of select, so a later change to the resolved string is not
  // picked up until the search icon sets it again.
  var placeholder by remember { mutableStateOf(select) }
  val keyboardController = LocalSoftwareKeyboardController.current

  // The arrow points down while collapsed and up while expanded, so it shows the direction the
  // next tap will move the body.
  val arrowIcon = if (collapsedState.isCollapsed) R.drawable.ic_arrow_down
  else R.drawable.ic_arrow_up

  Column(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(4.dp))
  ) {
    // A dedicated interaction source together with indication null makes the whole header
    // clickable with no ripple.
    val source = remember { MutableInteractionSource() }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(interactionSource = source, indication = null) {
          // The event fires on every tap, whether it opens or closes the section, and always
          // before the caller's callback runs.
          Ninja.trackEvent("ad_compatibility_click", trackingParameters)
          collapsableUpdate.invoke()
        }
        .padding(8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Text(
        style = P2.bold(),
        text = section.title,
        modifier = Modifier.weight(1f)
      )
      Spacer(Modifier.width(8.dp))
      Icon(
        painter = painterResource(id = arrowIcon),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
      )
    }
    // The body is shown when the section is not collapsed: it fades in over 200 ms while expanding
    // vertically, and fades out over 150 ms while shrinking.
    AnimatedVisibility(
      visible = collapsedState.isCollapsed.not(),
      enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
      exit = fadeOut(animationSpec = tween(150)) + shrinkVertically()
    ) {
      Column(
        modifier = Modifier
          .padding(horizontal = 8.dp)
          .padding(top = 2.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Row(
          verticalAlignment = Alignment.Top
        ) {
          // The field holds a single line. The Done key only hides the soft keyboard and does not
          // change the filter, which already follows each keystroke through onValueChange.
          OutlinedTextField(
            value = searchText,
            onValueChange = { searchText = it },
            modifier = Modifier
              .fillMaxWidth()
              .onFocusChanged { showClearButton = it.isFocused }
              .focusRequester(focusRequester),
            placeholder = { Text(text = placeholder) },
            leadingIcon = {
              // Resets the search and puts the focus back on the field
              Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.clickable {
                  searchText = ""
                  placeholder = select
                  showClearButton = false
                  // The requester is attached to the field through focusRequester above, so this
                  // call moves focus back to the same field that was just cleared.
                  focusRequester.requestFocus()
                }
              )
            },
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.textFieldColors(
              backgroundColor = Color.LightGray,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent
            )
          )
        }
        // The fixed 200 dp height gives the LazyColumn bounded constraints, which it needs to be
        // measured. Longer results scroll inside this box rather than growing the section.
        Row(
          modifier = Modifier.height(200.dp)
        )
        {
          // An empty searchText matches every entry, because contains with an empty string is
          // true. Typing "corolla" keeps any entry whose text contains "Corolla", since case is
          // ignored.
          LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = {
              items(stateCompatibilityList.filter { it.toString().contains(searchText, ignoreCase = true) }) { compatibility ->
                OLXCompatibilityItemCard(compatibility)
              }
            }
          )

        }
      }
    }
  }
}

/**
 * Builds a snapshot state list of four sample entries that share every field except make and
 * model. The expanded preview uses it.
 */
fun getList(): SnapshotStateList<Compatibility> {
  return mutableStateListOf(
    Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
    Compatibility(model = "BMW", make = "i3", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
    Compatibility(model = "Fiesta", make = "Ford", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
    Compatibility(model = "Ford", make = "Fiat", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy")
  )
}

/**
 * With OLXComposeUiState(true) only the header with its down arrow is drawn, in both light and
 * night mode.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun PreviewSearchCollapsedSafetyPackageBanner() {
  OLXSearchExpandableRow(
    section = CollapsableSection(
      "CAR COMPATIBILITY LIST", CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
      null, true
    ),
    collapsedState = OLXComposeUiState(true),
    collapsableUpdate = {},
    trackingParameters = mutableMapOf()
  )
}

/**
 * With OLXComposeUiState(false) the preview opens the body, showing the search field and the 200
 * dp list area beneath the header.
 */
@Preview
@Composable
internal fun PreviewSearchExpandedSafetyPackageBanner() {
  OLXSearchExpandableRow(
    section = CollapsableSection(
      stringResource(id = R.string.parts_compatibility_search_list),
      CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
      getList(), true
    ),
    collapsedState = OLXComposeUiState(false),
    collapsableUpdate = {},
    trackingParameters = mutableMapOf()
  )
}
