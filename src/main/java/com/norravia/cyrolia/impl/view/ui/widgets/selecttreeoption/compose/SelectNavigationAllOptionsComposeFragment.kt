/*
 * Browses a tree of entries one level per dialog, showing a breadcrumb, a search field and the
 * current level's items filtered by the typed prefix. Tapping an item loads its children from the
 * repository on the IO dispatcher. If it has children, a new instance of this dialog opens over
 * this one, with an "all" entry on top and the same listener, repository and tracking map. If it
 * has none, the item and the breadcrumb text go to the widget listener, which then closes every
 * stacked dialog. Breadcrumb levels move forward: each dialog extends the map it received with its
 * own touched item and hands that copy to the next dialog.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.breadcrumb.SelectTreeAllOptionsBreadcrumbView
import com.norravia.cyrolia.impl.view.utils.ViewUtils
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Every argument has a default so that the fragment manager can recreate the dialog with no
 * arguments (after rotation or process death); such a dialog closes itself in onCreate.
 */
internal class SelectNavigationAllOptionsComposeFragment(
    val headerText: String = "",
    val hint: String = "",
    val touchItem: WidgetEntryNode = WidgetEntryNode(),
    var selectedItem: WidgetEntryNode = WidgetEntryNode(),
    val repository: SelectTreeWidgetRepository = object : SelectTreeWidgetRepository {},
    var currentBreadcrumbLevels: Map<String, String> = mutableMapOf(),
    val widgetListener: WidgetListener = object : WidgetListener {},
    val isBreadcrumbVisible: Boolean = true,
    val trackingParameters: MutableMap<String, Any> = mutableMapOf(),
    val itemsToBeDisplay: List<WidgetEntryNode> = emptyList()
) : DialogFragment() {

    // Set to true during composition once the selected item's label contains the "all" text, and
    // never set back to false in this class; it marks whichever row is first in the filtered list.
    private var shouldTopAllItemBeSelected = false
    // Handler for the item-tap coroutines, so a failing repository call goes to handler, which
    // only logs it and leaves this dialog open and unchanged.
    private val retry: CoroutineExceptionHandler = infrastructureExceptionHandler(::handler)
    // Starts empty and is filled once from currentBreadcrumbLevels plus this dialog's touched
    // item.
    var breadcrumbLevels = SelectTreeAllOptionsBreadcrumbView.BreadcrumbLevels()

    override fun show(manager: FragmentManager, tag: String?) {
        // Registration happens before showing, so the listener holds every dialog of the chain and
        // dismissAllDialogs can close them all at once.
        widgetListener.addDialogToStack(this)
        super.show(manager, tag)
    }

    /**
     * A recreated dialog has lost its widget's listener, repository and items, which no saved
     * state carries, so it closes instead of showing an empty level.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int {
        return ViewUtils.acquireDialogThemeBasedOnConfiguration(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added to the window, and
        // onCreateDialog runs before the fragment's view is attached to the dialog.
        dialog.window!!.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The states remembered here are shared by both halves of the Scaffold: the search field
        // in the top bar writes filterValue, and the content reads it to filter the list.
        return ComposeView(requireContext()).apply {
            setContent {
                val scaffoldState = rememberScaffoldState()
                val isCloseButtonEnabled = remember { mutableStateOf(false)  }
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusRequester = remember { FocusRequester() }
                val filterValue = remember { mutableStateOf("") }
                val toolbarHeaderText = remember { mutableStateOf(headerText)  }
                // The placeholder and the search field's select text both come from this resource,
                // not from the constructor's hint.
                val hintStringText = stringResource(id = R.string.select)
                Scaffold(
                    scaffoldState = scaffoldState,
                    topBar = {
                        OnCreateViewTopBar(
                            focusRequester = focusRequester,
                            keyboardController = keyboardController,
                            isCloseButtonEnabledState = isCloseButtonEnabled,
                            filterValueState = filterValue,
                            toolbarHeaderTextState = toolbarHeaderText,
                            hintStringText = hintStringText
                        )
                    }, content = { paddingValues ->
                        OnCreateViewContent(
                            paddingValues = paddingValues,
                            filterValueState = filterValue
                        )
                    }
                )
            }
        }
    }

    /** The dialog's bar: close, the level's title, and the search field over the level's items. */
    @Composable
    private fun OnCreateViewTopBar(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        isCloseButtonEnabledState: MutableState<Boolean>,
        filterValueState: MutableState<String>,
        toolbarHeaderTextState: MutableState<String>,
        hintStringText: String,
    ) {
        // Kept as state so the search field can change the placeholder; it is initialised only on
        // first composition.
        val placeholderText = remember { mutableStateOf(hintStringText) }
        Column {
            TopAppBar(
                title = { Text(text = toolbarHeaderTextState.value) },
                navigationIcon = {
                    IconButton(onClick = { dismissAndTrackEvent() }) {
                        // Closing tracks the close event and dismisses every dialog registered
                        // with the listener, not only this level.
                        ClearIcon()
                    }
                }
            )
            Row {
                // The call returns a function that is then invoked with this Row's scope as its
                // receiver.
                SelectNavigationTopAppBarSearchField(
                    focusRequester = focusRequester,
                    keyboardController = keyboardController,
                    showClearButton = isCloseButtonEnabledState,
                    searchText = filterValueState,
                    placeholderText = placeholderText,
                    select = hintStringText,
                    fragment = this@SelectNavigationAllOptionsComposeFragment
                )(this)
            }
        }
    }

    /** The path opened so far, then the level's items that start with the typed text. */
    @Composable
    private fun OnCreateViewContent(
        paddingValues: PaddingValues,
        filterValueState: MutableState<String>,
    ) {
        // remember without keys runs this block only on the first composition, so the breadcrumb
        // gains this level's touched key and label once rather than on every recomposition that
        // typing causes.
        remember {
            breadcrumbLevels.increaseOneLevelBasedOn(currentBreadcrumbLevels, touchItem.key to touchItem.label)
            currentBreadcrumbLevels = breadcrumbLevels.aLevelsCopy
        }
        Column(modifier = Modifier.padding(paddingValues)) {
            // Tapping the breadcrumb dismisses only this dialog, which returns the user to the
            // previous level still on the stack.
            if (isBreadcrumbVisible && !breadcrumbLevels.isEmpty()) {
                OLXSelectTreeAllOptionsBreadcrumbComposeView(
                    text = breadcrumbLevels.levelsStringRepresentation,
                    addOneLevelAndShowTheRepresentation = {},
                    breadcrumbLevels = breadcrumbLevels,
                    onClick = { dismiss() }
                )
            }
            // With no items, a prompt row replaces the list.
            if (itemsToBeDisplay.isEmpty()) {
                InitEmptyScreen()
            } else {
                // The typed text is lowercased with Locale.ROOT, matching how labels are
                // lowercased before the prefix test, so the comparison ignores case and does not
                // depend on the device locale.
                InitListOfElementsCompose(filterValueState.value.lowercase(Locale.ROOT))
            }
        }
    }

    @Composable
    private fun InitEmptyScreen() {
        // The field is disabled and only displays the prompt; the clickable modifier handles the
        // tap.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The tap only sends the change tracking event and does not open any level.
                    bringBackToBrowsingFromTheListAndRestartSearchView()
                },
            readOnly = false,
            enabled = false,
            value = stringResource(
                id = R.string.parts_pick_from_the_list
            ),
            onValueChange = {},
            singleLine = true,
            leadingIcon = { SearchIcon() }
        )
    }

    @Composable
    private fun InitListOfElementsCompose(searchText: String) {
        // The check looks at the selected item's label, not at the listed items.
        if (isTopAllElementPresent()) {
            topAllItemShouldBeSelected()
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Prefix match: typing "Br" becomes "br", which keeps "Brakes" and drops "Disc
            // brakes"; an empty search keeps every item. The filtering runs again whenever the
            // typed text changes.
            val result = mutableListOf<WidgetEntryNode>()
            itemsToBeDisplay.forEach {
                if (it.label.lowercase(Locale.ROOT).startsWith(searchText)) {
                    result.add(it)
                }
            }
            // Indexes refer to the filtered list, so row 0 is marked even when the filter has
            // removed the "all" entry.
            itemsIndexed(result) { index, item ->
                BindTaxonomyItemCard(
                    item = item,
                    onClick = {
                        lifecycleScope.launch(retry) {
                            onSelectedAnItemBasedOn(item)
                        }
                    },
                    currentSelectedItem = selectedItem,
                    shouldBeMarkedAsTopAllItem = shouldBeMarkedAsTopAllItem(index)
                )
            }
        }
    }

    private fun shouldBeMarkedAsTopAllItem(position: Int): Boolean {
        // Only the first row can be marked, and only after topAllItemShouldBeSelected has run.
        return position == 0 && shouldTopAllItemBeSelected
    }

    private fun topAllItemShouldBeSelected() {
        shouldTopAllItemBeSelected = true
    }

    private fun isTopAllElementPresent(): Boolean {
        return selectedItem.label.contains(context?.getString(R.string.all).toString(), true)
    }

    @Composable
    private fun BindTaxonomyItemCard(
        item: WidgetEntryNode,
        onClick: () -> Unit,
        currentSelectedItem: WidgetEntryNode,
        shouldBeMarkedAsTopAllItem: Boolean,
    ) {
        TaxonomyItemCard(item, currentSelectedItem, shouldBeMarkedAsTopAllItem, onClick)
    }

    private suspend fun onSelectedAnItemBasedOn(touchItem: WidgetEntryNode) {
        // The repository is queried off the main thread, and execution comes back to the scope's
        // dispatcher before any fragment is shown.
        val nextItemsToBeShownToUserWithAnAllItemTaggedOn = withContext(Dispatchers.IO) {
            getChildren(touchItem)
        }

        // No children means a final choice. This covers both a leaf and an "all" entry, for which
        // getChildren returns an empty list without calling the repository.
        if (nextItemsToBeShownToUserWithAnAllItemTaggedOn.isEmpty()) {
            communicateTheSelectedItemWithTrackEventAndDismiss(touchItem)
            return
        }

        Ninja.trackEvent("filter_page_carpartscategory_change", trackingParameters)

        // For example, touching "Brakes" (key 12) with children [Pads, Discs] gives [all-text + "
        // Brakes" with key 12, Pads, Discs].
        val itemWithAllTagOnTopToBeShown =
            addTheAllItemFirst(touchItem, nextItemsToBeShownToUserWithAnAllItemTaggedOn)

        // currentBreadcrumbLevels already includes this dialog's touched item from
        // OnCreateViewContent. The next dialog is shown with the class's simple name as its tag.
        createNavigationFragment(
            headerText = headerText,
            touchItem = touchItem,
            selectedItem = selectedItem,
            itemsToBeDisplay = itemWithAllTagOnTopToBeShown.toList(),
            currentBreadcrumbLevels
        ).show(parentFragmentManager, getSelectNavigationFragmentClassName())
    }

    private fun addTheAllItemFirst(
        touchItem: WidgetEntryNode,
        nextItemsToBeShownToUserWithAnAllItemTaggedOn: List<WidgetEntryNode>
    ): MutableList<WidgetEntryNode> =
        mutableListOf<WidgetEntryNode>(
            WidgetEntryNode(
                touchItem.key,
                getString(R.string.all) + " " + touchItem.label
            )
        ).apply {
            // Converting to a set drops duplicate children, keeping the first occurrence in order.
            // The prepended "all" entry is outside that set, so it is not deduplicated against the
            // children.
            addAll(nextItemsToBeShownToUserWithAnAllItemTaggedOn.toMutableSet())
        }

    private fun communicateTheSelectedItemWithTrackEventAndDismiss(touchItem: WidgetEntryNode) {
        // The chosen item is added as a final level, so the text sent to the listener ends with
        // it.
        breadcrumbLevels.increaseOneLevelBasedOn(currentBreadcrumbLevels, touchItem.key to touchItem.label)
        currentBreadcrumbLevels = breadcrumbLevels.aLevelsCopy

        addParameterAndSetSelectItem(touchItem)
        Ninja.trackEvent("filter_page_carpartscategory_valid", trackingParameters)
        val levelsStringRepresentation = breadcrumbLevels.levelsStringRepresentation
        widgetListener.setSelectBreadcrumbText(levelsStringRepresentation)
        widgetListener.dismissAllDialogs()
    }

    private fun addParameterAndSetSelectItem(touchItem: WidgetEntryNode) {
        // The map is the same instance passed along the whole chain, so this "part" value appears
        // in the event that follows and in any later event that uses the map.
        trackingParameters["part"] = touchItem.label
        widgetListener.setSelectItem(touchItem)
    }

    // The hint, repository and listener are reused; isBreadcrumbVisible is not passed, so every
    // following level uses its default of true.
    private fun createNavigationFragment(
        headerText: String,
        touchItem: WidgetEntryNode,
        selectedItem: WidgetEntryNode,
        itemsToBeDisplay: List<WidgetEntryNode>,
        breadcrumbLevels: Map<String, String>
    ): DialogFragment = SelectNavigationAllOptionsComposeFragment(
        headerText, hint, touchItem, selectedItem, repository, breadcrumbLevels, widgetListener,
        trackingParameters = trackingParameters,
        itemsToBeDisplay = itemsToBeDisplay
    )

    private suspend fun getChildren(touchItem: WidgetEntryNode): List<WidgetEntryNode> =
        if (isAnAllItem(touchItem)) {
            emptyList()
        } else {
            repository.findChildrenOfAnItemById(touchItem.key)
        }

    private fun handler(exception: Exception) {
        // A failure is only written to the debug log and nothing is shown to the user.
        Log.d(
            "SelectNavigationAllOptionsComposeFragment",
            "SelectNavigationAllOptionsComposeFragment is having some problem in background. ${exception.message}"
        )
    }

    private fun getSelectNavigationFragmentClassName(): String? {
        return SelectNavigationAllOptionsComposeFragment::class.simpleName
    }

    /**
     * The "all" entries are the widget's top "*" entry and the entry that reuses this level's
     * touched key and carries the "all" text in its label, so a real child, which has its own key,
     * is never treated as terminal.
     */
    private fun isAnAllItem(touchItem: WidgetEntryNode): Boolean =
        touchItem.key == "*" || touchItem.key == this.touchItem.key &&
            touchItem.label.contains(getString(R.string.all), ignoreCase = true)

    private fun dismissAndTrackEvent() {
        // Unlike the breadcrumb tap, this closes the whole stack of dialogs.
        Ninja.trackEvent("filter_page_carpartscategory_close", trackingParameters)
        widgetListener.dismissAllDialogs()
    }

    private fun bringBackToBrowsingFromTheListAndRestartSearchView() {
        // Only the change event is tracked here; the current view stays the same.
        Ninja.trackEvent("filter_page_carpartscategory_change", trackingParameters)
    }
}
