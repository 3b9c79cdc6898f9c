/*
 * Turns a Widget.Type into a ready Android View for a form. createView forwards to
 * createViewWithAdId, which picks a private builder through a when over the type.
 * createSelectTreeViewWithAdIdAndSpecs handles only the two select-tree types and takes the title,
 * required flag, edit mode, tracking parameters and listener from the caller. Both select-tree
 * builders share the injected SelectTreeWidgetRepository, while the part-number view reads its
 * repository from RepositoryProvider. Any type that neither dispatcher handles gets a plain empty
 * View, so both dispatchers always return a View.
 */
package com.norravia.cyrolia.impl.view.ui

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope

import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.domain.validation.WidgetValidationFactory
import com.norravia.cyrolia.impl.infrastructure.repository.RepositoryProvider
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.SelectTreeWidget
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.SelectTreeWithAllOptionWidget
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.interfaces.WidgetEntry
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WidgetFactoryView @Inject constructor(
    private val widgetTreeRepository: SelectTreeWidgetRepository,
) : FactoryView {

    /**
     * Forwards the ad id and the selection listener unchanged to the compatibility view factory,
     * along with a fixed widget id, title and description.
     */
    private fun createCompatibilityView(
        adId: String,
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        onWidgetItemSelectedListener: ((Widget, WidgetEntry, Widget.State) -> Unit)?
    ): View {
        // TODO mock settings
        val widget = OlxCompatibilityView.OlxCompatibilityViewFactory.build(
            adID = adId,
            parentFragmentManager = fragmentManager,
            id = "compatibilityView",
            title = "Some Title",
            description = "Some Description",
            onWidgetItemSelectedListener = onWidgetItemSelectedListener,
            context = context
        )
        // These params take effect only once the caller adds the view to a parent: the view fills
        // the parent's width and its height wraps its content.
        widget.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return widget
    }

    /**
     * The validator lambda passed below returns true or false to the widget, and on failure it
     * also shows the error on that widget.
     */
    private fun createPartNumberView(
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        editMode: Boolean = false,
        onWidgetItemSelectedListener: ((Widget, WidgetEntry, Widget.State) -> Unit)?
    ): View {
        val widget = OlxPartNumberView.OlxPartNumberViewFactory.build(
            context = context,
            parentFragmentManager = fragmentManager,
            id = "partNumber",
            isRequired = false,
            editMode = editMode,
            title = context.resources.getString(R.string.part_number),
            hint = "p. 123123123",
            message = context.resources.getString(R.string.part_number_legend),
            widgetRepository = RepositoryProvider.partsRepository,
            widgetValidator = { widget, value ->
                var valid = false
                try {
                    // The validator is rebuilt on every call of the lambda, with these builder
                    // options: not required, a maximum length of 50, and the email, WWW and phone
                    // rules.
                    val validator = WidgetValidationFactory.Builder()
                        .isRequired(false)
                        .withMaxLength(50)
                        .withDisallowEmail()
                        .withDisallowWWW()
                        .withEnforcePhone()
                        .build()
                    // validate signals failure by throwing ValidationException, so valid becomes
                    // true only when this line returns normally. Exceptions of any other type
                    // escape the lambda.
                    validator.validate(value.value)
                    valid = true
                } catch (e: ValidationException) {
                    // If the exception has no message, no error is shown, but the lambda still
                    // returns false.
                    e.message?.let { widget.showError(it) }
                }
                valid
            },
            onWidgetItemSelectedListener = onWidgetItemSelectedListener
        )
        widget.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return widget
    }

    /**
     * Unlike the compatibility and part-number views, this one gets no listener and no layout
     * params set here.
     */
    private fun createSearchIndexView(
        context: FragmentActivity
    ): View {
        return OlxSearchIndexView.OlxSearchIndexViewViewFactory.build(context, id = "searchIndex")
    }

    /**
     * Unlike createSelectTreeView, this builder hands the selection only to the widget builder and
     * never calls setCurrentSelectedValue afterwards.
     */
    private fun createSelectTreeExtendedView(
        context: FragmentActivity,
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        isEditing: Boolean = false,
        selectedItem: WidgetEntryNode,
        selectTreeListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
        widgetData: WidgetSpec,
        trackingParameters: Map<String, Any> = mutableMapOf(),
        widgetTreeRepository: SelectTreeWidgetRepository
    ): View {
        val widget = SelectTreeWithAllOptionWidget.Builder.build(
            context = context,
            scope = scope,
            widgetId = widgetData.id,
            isEditing = isEditing,
            hint = widgetData.title,
            title = widgetData.title,
            selectedItem = selectedItem,
            required = widgetData.isRequired,
            fm = fragmentManager,
            trackingParameters = trackingParameters,
            repository = widgetTreeRepository
        )
        // The listener is assigned only when it is non-null, so a null argument leaves the
        // widget's own onValueSelectedListener as it is.
        selectTreeListener?.let { widget.onValueSelectedListener = it }
        return widget
    }

    /**
     * The widget id, hint, title and required flag all come from widgetData, and the hint and the
     * title are the same string.
     */
    private fun createSelectTreeView(
        context: FragmentActivity,
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        isEditing: Boolean = false,
        currentItem: WidgetEntryNode,
        widgetTreeRepository: SelectTreeWidgetRepository,
        selectTreeListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
        widgetData: WidgetSpec,
        trackingParameters: Map<String, Any> = mutableMapOf(),
    ): View {
        val widget = SelectTreeWidget.Builder.build(
            context = context,
            scope = scope,
            widgetId = widgetData.id,
            isEditing = isEditing,
            currentItem = currentItem,
            hint = widgetData.title,
            title = widgetData.title,
            fm = fragmentManager,
            repository = widgetTreeRepository,
            required = widgetData.isRequired,
            trackingParameters = trackingParameters,
            )

        // The current item is passed to the builder and then set again here, after construction.
        widget.setCurrentSelectedValue(currentItem)
        selectTreeListener?.let { widget.onValueSelectedListener = it }
        return widget
    }


    /**
     * Passes an empty ad id. For PART_COMPATIBILITY that id goes to the compatibility view, and
     * for PART_SELECT_TREE it becomes the widget id.
     */
    override fun createView(
        type: Widget.Type,
        scope: LifecycleCoroutineScope,
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        editMode: Boolean,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: ((Widget, WidgetEntry, Widget.State) -> Unit)?
    ): View = createViewWithAdId(
        adId = "",
        scope = scope,
        type = type,
        context = context,
        fragmentManager = fragmentManager,
        editMode = editMode,
        alreadySelectedItem = alreadySelectedItem,
        onWidgetItemSelectedListener = onWidgetItemSelectedListener
    )

    /**
     * Only the compatibility and part-number branches receive onWidgetItemSelectedListener, and
     * only the part-number branch uses editMode. For example, PART_SEARCH_INDEX gets neither.
     */
    override fun createViewWithAdId(
        adId: String,
        scope: LifecycleCoroutineScope,
        type: Widget.Type,
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        editMode: Boolean,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: ((Widget, WidgetEntry, Widget.State) -> Unit)?
    ): View {
        // TODO improve and remove hard coded values
        return when (type) {
            Widget.Type.PART_COMPATIBILITY -> {
                createCompatibilityView(adId, context, fragmentManager, onWidgetItemSelectedListener)
            }
            Widget.Type.PART_NUMBER -> {
                createPartNumberView(context, fragmentManager, editMode, onWidgetItemSelectedListener)
            }
            Widget.Type.PART_SEARCH_INDEX -> {
                createSearchIndexView(context)
            }
            // In this path editMode is ignored: the tree is never editing, has no listener, uses
            // the fixed title "Title", is not required and uses the default empty tracking map.
            // alreadySelectedItem becomes its current item.
            Widget.Type.PART_SELECT_TREE -> {
                createSelectTreeView(
                    context = context,
                    scope = scope,
                    fragmentManager = fragmentManager,
                    isEditing = false,
                    currentItem = alreadySelectedItem,
                    widgetTreeRepository = widgetTreeRepository,
                    selectTreeListener = null,
                    widgetData = WidgetSpec(
                        id = adId, //Some Widget ID
                        type = "PART_SELECT_TREE",
                        title = "Title",
                        isRequired = false
                    )
                )
            }
            else -> View(context)
        }
    }

    /**
     * Title and required flag come from widgetData, but the widget id comes from adId, with null
     * turned into "". widgetData.id and widgetData.type are never read, and any other type returns
     * an empty View.
     */
    override fun createSelectTreeViewWithAdIdAndSpecs(
        adId: String?,
        context: FragmentActivity,
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        type: Widget.Type,
        editMode: Boolean,
        trackingParameters: Map<String, Any>,
        currentSelectedItem: WidgetEntryNode,
        onWidgetTreeItemSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
        widgetData: WidgetSpec,
    ): View {
        return when(type) {
            Widget.Type.PART_SELECT_TREE -> {
                // trackingParameters is passed by position, which compiles only because it is the
                // last parameter of createSelectTreeView. Reordering that signature would break
                // this call or bind the map to the wrong argument.
                createSelectTreeView(
                    context = context,
                    scope = scope,
                    fragmentManager = fragmentManager,
                    isEditing = editMode,
                    currentItem = currentSelectedItem,
                    widgetTreeRepository = widgetTreeRepository,
                    selectTreeListener = onWidgetTreeItemSelectedListener,
                    widgetData = WidgetSpec(
                        id = adId.orEmpty(), //Some Widget ID
                        type = "PART_SELECT_TREE",
                        title = widgetData.title,
                        isRequired = widgetData.isRequired
                    ),
                    trackingParameters
                )
            }
            // The extended branch passes the same inputs as the branch above, but every argument
            // is named. Its type string differs, and no current value is set after the build.
            Widget.Type.PART_SELECT_TREE_EXTENDED -> {
                createSelectTreeExtendedView(
                    context = context,
                    scope = scope,
                    fragmentManager = fragmentManager,
                    isEditing = editMode,
                    selectedItem = currentSelectedItem,
                    selectTreeListener = onWidgetTreeItemSelectedListener,
                    widgetData = WidgetSpec(
                        id = adId.orEmpty(), //Some Widget ID
                        type = "PART_SELECT_TREE_EXTENDED",
                        title = widgetData.title,
                        isRequired = widgetData.isRequired
                    ),
                    trackingParameters = trackingParameters,
                    widgetTreeRepository = widgetTreeRepository
                )
            }
            else -> View(context)
        }
    }
}
