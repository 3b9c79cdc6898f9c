/*
 * Shows one level of a selection tree as a paged, filterable list inside a dialog, and stacks a
 * new instance of itself over it for each level the user opens. onViewCreated runs a fixed
 * sequence of suspend init tasks on the lifecycle scope: it wires the buttons, title and
 * breadcrumb, builds the pager and adapter, sets up search, and then collects pages into the
 * adapter. Tapping an entry with no children ends the selection: it reports the entry and
 * breadcrumb text to widgetListener, which also holds every stacked dialog and closes them
 * together. Tapping any other entry opens a child dialog listing an "all" entry followed by the
 * children. The child dialog receives the same repository, listener and trackingParameters map
 * instances.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.databinding.FragmentTreeAllOptionsNavigationStepLayoutBinding
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.decorator.DesignSystemDividerItemDecoration
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemListViewHolder
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemPagingAdapter
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemPagingSource
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.breadcrumb.SelectTreeAllOptionsBreadcrumbView
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.paging.DesignSystemPagingAllOptionsAdapter
import com.norravia.cyrolia.impl.view.utils.ViewUtils
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Every argument has a default so that the fragment manager can recreate the dialog with no
 * arguments (after rotation or process death); such a dialog closes itself in onCreate.
 */
internal open class SelectNavigationAllOptionsFragment(
    val title: String = "",
    val touchItem: WidgetEntryNode = WidgetEntryNode(),
    var selectedItem: WidgetEntryNode = WidgetEntryNode(),
    val repository: SelectTreeWidgetRepository = object : SelectTreeWidgetRepository {},
    val currentBreadcrumbLevels: Map<String, String> = mutableMapOf(),
    val widgetListener: WidgetListener = object : WidgetListener {},
    val isBreadcrumbVisible: Boolean = true,
    val trackingParameters: MutableMap<String, Any> = mutableMapOf(),
    val itemsToBeDisplay: List<WidgetEntryNode> = emptyList()
) : DialogFragment(R.layout.fragment_tree_all_options_navigation_step_layout) {

    // Non-null only between onCreateView and onDestroyView; every access goes through the binding
    // getter at the end of the class.
    private var _binding: FragmentTreeAllOptionsNavigationStepLayoutBinding? = null
    // Assigned in initListOfElements, so collectDataAndSubmit must run after that task.
    private lateinit var mPage: Flow<PagingData<WidgetEntryNode>>
    // Also assigned in initListOfElements. The search, empty-screen and click handlers all use it,
    // so none may run before that task.
    private lateinit var mDesignSystemListAdapter: DesignSystemPagingAdapter

    // Passed to every launch in this class, so an exception thrown in those coroutines reaches
    // handler and is logged.
    private val retry = infrastructureExceptionHandler { exception -> handler(exception = exception) }
    // Filled on the IO dispatcher before createAdapter reads it; it stays empty if the repository
    // returns nothing.
    private var searchItems: List<WidgetEntryNode> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectDataAndSubmit is last because collecting the paging flow keeps suspending while
        // the pager emits, so any task placed after it would wait.
        val listOfInitTaskForTheView = arrayListOf(
            initEmptyAction,
            initToolbarTitle,
            initCloseButton,
            initBreadcrumb,
            initListOfElements,
            initSearchExperience,
            collectDataAndSubmit,
        )
        // The init tasks run one after another so the list exists before its data is collected.
        lifecycleScope.launch(retry) {
            listOfInitTaskForTheView.forEach { action ->
                action()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment attaches it.
        _binding = FragmentTreeAllOptionsNavigationStepLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * A recreated dialog has lost its widget's listener, repository and items, which no saved
     * state carries, so it closes instead of showing an empty level.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must be called before the dialog gets its content, which is why it is
        // called here. The layout has its own toolbarTitle, so the window title is removed.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun getTheme(): Int {
        return ViewUtils.acquireDialogThemeBasedOnConfiguration(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; any later binding access throws.
        _binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        //Add a new instance of this dialog to the stack so we can later dismiss all of these dialogs.
        widgetListener.addDialogToStack(this)
        super.show(manager, tag)
    }

    // click either finishes the selection or opens a deeper level, while selectItem only records
    // the item and breadcrumb text and leaves the dialogs open.
    private val mViewHolderClickListener =
        object : DesignSystemListViewHolder.DesignSystemListViewHolderClickListener {
            override fun click(selectedItem: WidgetEntryNode) {
                lifecycleScope.launch(retry) {
                    onSelectedAnItemBasedOn(selectedItem)
                }
            }

            override fun selectItem(item: WidgetEntryNode) {
                lifecycleScope.launch(retry) {
                    addParameterAndSetSelectItem(item)
                    widgetListener.setSelectBreadcrumbText(item.label)
                }
            }
        }

    private fun addParameterAndSetSelectItem(selectedItem: WidgetEntryNode) {
        // This map is the same instance that createNavigationFragment hands to every child dialog,
        // so "part" is also sent with the events those dialogs track later.
        trackingParameters["part"] = selectedItem.label
        widgetListener.setSelectItem(selectedItem)
    }

    private val initEmptyAction: suspend () -> Unit = {
        binding.pickFormListButton.setOnClickListener {
            bringBackToBrowsingFromTheListAndRestartSearchView()
        }
    }

    private val initToolbarTitle: suspend () -> Unit = {
        binding.toolbarTitle.text = title
    }

    private val initBreadcrumb: suspend () -> Unit = {
        if (isBreadcrumbVisible) {
            binding.breadcrumb.visibility = View.VISIBLE
            setUpBreadcrumbListeners()
        } else {
            binding.breadcrumb.visibility = View.GONE
        }
        binding.breadcrumb.addTrackingParameters(trackingParameters)
    }

    private val initCloseButton: suspend () -> Unit = {
        binding.closeDialogButton.setOnClickListener {
            dismissAndTrackEvent()
        }
    }

    private val initListOfElements: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            searchItems = repository.provideSearchItems()
        }
        val pageConfig = PagingConfig(pageSize = 15)

        mPage = Pager(pageConfig) {
            DesignSystemPagingSource(
                id = touchItem,
                repository = repository
            )
        }.flow.cachedIn(lifecycleScope)

        mDesignSystemListAdapter = createAdapter()
        mDesignSystemListAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Only the whole-list change callback is overridden, so the empty check runs when the
            // adapter reports a full change, not on range inserts or removals.
            override fun onChanged() {
                super.onChanged()
                checkWeatherEmptyScreenIsNeededOrNotAndShowIt()
            }
        })
        binding.listElements.apply {
            adapter = mDesignSystemListAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DesignSystemDividerItemDecoration(
                    context,
                    LinearLayout.VERTICAL,
                    R.drawable.item_divider
                )
            )
        }
    }

    // selectedItem and searchItems are read when this is called, so later changes to them do not
    // reach the adapter.
    private fun createAdapter(): DesignSystemPagingAdapter =
        DesignSystemPagingAllOptionsAdapter(
            context = context,
            itemsToBeDisplay = itemsToBeDisplay,
            searchItems = searchItems,
            listener = mViewHolderClickListener,
            selectedItem = selectedItem,
            trackingParameters = trackingParameters)

    private val collectDataAndSubmit: suspend () -> Unit = {
        mPage.collect {
            mDesignSystemListAdapter.submitData(it)
        }
    }

    private val initSearchExperience: suspend () -> Unit = {
        binding.searchView.setOnCloseListener {
            makeSearchExperienceCollapseAndTrackEvent()
        }

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) makeSearchExperienceVisibleAndTrackEvent()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                doFilter(query)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                doFilter(newText)
                return false
            }

            private fun doFilter(query: String?) {
                // The adapter's filter runs on every keystroke, and a null query is passed through
                // unchanged.
                mDesignSystemListAdapter.filter.filter(query)
            }
        })
    }

    private fun bringBackToBrowsingFromTheListAndRestartSearchView() {
        // The empty screen is checked directly here rather than left to the onChanged observer.
        mDesignSystemListAdapter.reLoadSearchItems()
        checkWeatherEmptyScreenIsNeededOrNotAndShowIt()
        Ninja.trackEvent(
            "filter_page_carpartscategory_change",
            trackingParameters
        )
    }

    private fun dismissAndTrackEvent() {
        Ninja.trackEvent(
            "filter_page_carpartscategory_close",
            trackingParameters
        )
        // This closes every stacked dialog, not just this one.
        widgetListener.dismissAllDialogs()
    }

    private suspend fun getChildren(touchItem: WidgetEntryNode): List<WidgetEntryNode> {
        // A synthetic "all" entry is treated as a leaf, so selecting it ends navigation instead of
        // opening the same children again.
        return if (isAnAllItem(touchItem)) {
            emptyList()
        } else {
            repository.findChildrenOfAnItemById(touchItem.key)
        }
    }

    // The "all" entries are the widget's top "*" entry and the entry that addTheAllItemFirst puts on
    // top of a level, which reuses the touched key; a real child has its own key.
    private fun isAnAllItem(item: WidgetEntryNode) = item.key == "*" ||
        item.key == touchItem.key && item.label.equals(getString(R.string.all) + " " + touchItem.label, true)

    private fun communicateTheSelectedItemWithTrackEventAndDismiss(selectedItem: WidgetEntryNode) {
        // The level must be added before the breadcrumb representation is read in the lines below.
        binding.breadcrumb.addOneLevelAndShowTheRepresentation(newLevel = selectedItem.key to selectedItem.label)
        addParameterAndSetSelectItem(selectedItem)
        Ninja.trackEvent(
            "filter_page_carpartscategory_valid",
            trackingParameters
        )
        widgetListener.setSelectBreadcrumbText(binding.breadcrumb.getLevelsRepresentation())
        // The selection is reported above before every stacked dialog is closed.
        widgetListener.dismissAllDialogs()
    }


    private fun makeSearchExperienceCollapseAndTrackEvent(): Boolean {
        // This collapse is done by hand because the close listener returns true.
        binding.searchView.onActionViewCollapsed()
        binding.toolbarTitle.visibility = View.VISIBLE
        return true
    }

    private fun makeSearchExperienceVisibleAndTrackEvent() {
        Ninja.trackEvent(
            "filter_page_carpartscategory_search",
            trackingParameters
        )
        binding.toolbarTitle.visibility = View.GONE
    }

    private suspend fun onSelectedAnItemBasedOn(touchItem: WidgetEntryNode) {
        val children = withContext(Dispatchers.IO) { getChildren(touchItem) }
        // No children means a leaf or an "all" entry, so the tapped entry becomes the final
        // selection.
        if (children.isEmpty()) {
            communicateTheSelectedItemWithTrackEventAndDismiss(selectedItem = touchItem)
        } else {
            Ninja.trackEvent("filter_page_carpartscategory_change", trackingParameters)
            val finalList = addTheAllItemFirst(touchItem, children)
            // The child dialog opens over this one, which stays in place. The child continues this
            // dialog's breadcrumb levels.
            createNavigationFragment(
                title, touchItem, selectedItem, finalList.toList() ,binding.breadcrumb.getLevels()
            ).show(
                requireFragmentManager(),
                getSelectNavigationFragmentClassName()
            )
        }
    }

    private fun addTheAllItemFirst(touchItem: WidgetEntryNode, children: List<WidgetEntryNode>): MutableList<WidgetEntryNode> {
        // The "all" entry reuses the touched key. Selecting it returns no children, so that key
        // becomes the selection. For example, touching T with children [A, B] gives [all T, A, B].
        val mutableList = mutableListOf(
            WidgetEntryNode(
                key = touchItem.key,
                label = getString(R.string.all) + " " + touchItem.label
            )
        )
        // Going through a set drops duplicates, judged by WidgetEntryNode equality, and keeps the
        // first-seen order.
        mutableList.addAll(children.toMutableSet())
        return mutableList
    }

    private fun getSelectNavigationFragmentClassName(): String? {
        // Used as the fragment tag for each stacked dialog.
        return SelectNavigationAllOptionsFragment::class.simpleName
    }

    //Here we tie all five things together to finally create fragment like dialogs over one another.
    private fun createNavigationFragment(
        title: String,
        touchItem: WidgetEntryNode,
        selectedItem: WidgetEntryNode,
        listItems: List<WidgetEntryNode>,
        breadcrumbLevels: Map<String, String>
    ): DialogFragment = SelectNavigationAllOptionsFragment(title, touchItem, selectedItem, repository, breadcrumbLevels, widgetListener, trackingParameters = trackingParameters, itemsToBeDisplay = listItems)

    private fun setUpBreadcrumbListeners() {
        // Shows the parent dialog's levels followed by this level's touched item.
        binding.breadcrumb.addOneLevelAndShowTheRepresentation(currentBreadcrumbLevels, touchItem.key to touchItem.label)

        binding.breadcrumb.setOnChangePreviousSelectionListener(object : SelectTreeAllOptionsBreadcrumbView.ChangePreviousSelectionListener {
            override fun onClick() {
                // Closes only this dialog, which shows the level below it again.
                dismiss()
            }
        })
    }


    private fun checkWeatherEmptyScreenIsNeededOrNotAndShowIt() {
        // An empty list swaps in the pick button. The button is then INVISIBLE rather than GONE,
        // so it keeps its layout space.
        if (mDesignSystemListAdapter.itemCount == 0) {
            binding.listElements.visibility = View.GONE
            binding.pickFormListButton.visibility = View.VISIBLE
        } else {
            binding.listElements.visibility = View.VISIBLE
            binding.pickFormListButton.visibility =
                View.INVISIBLE
        }
    }

    private fun handler(exception: Exception) {
        // The exception is only logged, and the dialog stays open in whatever state it reached.
        Log.e(
            "SelectNavigationAllOptionsFragment",
            "SelectNavigationAllOptionsFragment is having some problem in background. ${exception.message}",
            exception
        )
    }

    // Throws if read before onCreateView or after onDestroyView.
    private val binding
        get() = _binding!!

}
