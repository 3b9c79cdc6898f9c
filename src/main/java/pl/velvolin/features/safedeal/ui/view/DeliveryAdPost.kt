/*
 * Inflates and drives the delivery section of a posting form: it starts hidden with every control
 * reset, and the host fills the weight, stock and quantity sections from SellerConfig parameters
 * through the init methods, optionally restoring earlier selections. Selections are read back
 * through the get methods. Every change of the delivery switch writes an "is_safe_deal" field into
 * the current param fields controller. Tracking events are sent only for user toggles, because
 * setDeliveryEnable tags the switch first. When the quantity parameter is required, the checkboxes
 * are locked so the last checked one cannot be unchecked.
 */
package pl.velvolin.features.safedeal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.children
import androidx.core.view.isVisible
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import com.norravia.ui.common.SpaceItemDecoration
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.DeliveryAdPostBinding
import pl.velvolin.features.safedeal.domain.model.SellerConfig
import pl.velvolin.features.safedeal.ui.adapter.StockListAdapter
import pl.velvolin.features.safedeal.ui.adapter.WeightListAdapter
import pl.velvolin.features.safedeal.ui.deliveryintro.DeliveryIntroForSellerActivity
import pl.velvolin.tracker2.extensions.postingData

@AndroidEntryPoint
class DeliveryAdPost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_DeliveryAdPost(context, attrs, defStyleAttr) {

    private var weightAdapter: WeightListAdapter? = null

    private var stockAdapter: StockListAdapter? = null

    /**
     * Inflated without attaching, then added as a child in init; it is declared before init so it
     * already exists there.
     */
    private val binding = DeliveryAdPostBinding.inflate(LayoutInflater.from(context), this, false)

    @Inject
    lateinit var tracker: Tracker

    /**
     * Used only as the payload of the delivery toggle tracking event, and may stay null.
     */
    var form: LinkedHashMap<String, ParameterField>? = null

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    init {
        addView(binding.root)
        // Stays hidden until the host makes it visible.
        this.isVisible = false
        resetControls()
        binding.weightList.addItemDecoration(SpaceItemDecoration(spaceVertical = context.resources.getDimensionPixelSize(R.dimen.olx_grid_8)))
        binding.stockList.addItemDecoration(SpaceItemDecoration(spaceVertical = context.resources.getDimensionPixelSize(R.dimen.olx_grid_8)))
        setListeners()
    }

    private fun isQuantityVisibility(visible: Boolean) {
        binding.quantityContainer.isVisible = visible
    }

    fun setQuantityValues(values: List<String>) {
        // Checks each box whose tag matches a code in values and unchecks all others; for example,
        // values ["a"] with tags "a" and "b" leaves only "a" checked.
        binding.quantityCheckBoxContainer.children.filterIsInstance<CheckBox>().forEach {
            it.isChecked = values.contains(it.tag)
        }
    }

    /**
     * Returns the codes of checked boxes in the order they appear in the container.
     */
    fun getQuantitySelected(): ArrayList<String> {
        return binding.quantityCheckBoxContainer
            .children
            .filterIsInstance<CheckBox>()
            .filter { it.isChecked }
            .map { it.tag.toString() }
            .toCollection(arrayListOf())
    }

    fun initCheckboxView(config: SellerConfig.Parameter.Checkboxes, valuesToRestore: List<String>?) {
        isQuantityVisibility(true)
        binding.quantityTitle.text = config.label
        // Clearing first keeps repeated calls from stacking duplicate boxes.
        binding.quantityCheckBoxContainer.removeAllViews()
        config.values.forEach {
            val checkBox = CheckBox(context)
            checkBox.apply {
                setTextAppearance(R.style.TextAppearance_Olx_ParagraphP4_Strong)
                text = it.label
                tag = it.code
                // Any toggle re-evaluates the enabled state of every box, since locking depends on
                // the total checked count.
                setOnCheckedChangeListener { _, _ ->
                    updateCheckBoxesState(config.required)
                }
            }
            binding.quantityCheckBoxContainer.addView(checkBox)
        }
        // A non-null restore list wins over config defaults, even when it is empty, which leaves
        // every box unchecked.
        setQuantityValues(valuesToRestore ?: config.values.filter { it.default }.map { it.code })
        // Needed even when setQuantityValues changed nothing and so fired no listener.
        updateCheckBoxesState(config.required)
    }

    private fun isWeightVisibility(visible: Boolean) {
        binding.weightContainer.isVisible = visible
    }

    private fun setWeightList(weightList: List<SellerConfig.Parameter.WeightSelector.Weight>?, weightRestore: Int?) {
        // A null list keeps the previous adapter and weightAdapter as they are.
        weightList?.let { weight ->
            binding.weightList.apply {
                adapter = WeightListAdapter(weight).apply {
                    onChangeWeightClick = {
                        tracker.event("posting_delivery_weight_click")
                    }
                }.also { weightAdapter = it }
            }
            weightRestore?.let { setWeight(weightRestore) }
        }
    }

    /**
     * Posted so the scroll runs after the list has laid out the new adapter; it falls back to
     * position 0 when there is no adapter.
     */
    private fun setWeight(weight: Int) = binding.weightList.post {
        binding.weightList.layoutManager?.scrollToPosition(weightAdapter?.setWeight(weight) ?: 0)
    }

    private fun setWeightTitle(title: String) {
        binding.weightTitle.text = title
    }

    fun getWeightSelected(): Int? {
        // Returns the upper bound of the selected range, so a selected range 0..1000 yields 1000;
        // null when nothing is selected or no adapter is set.
        return this.weightAdapter?.getSelected()?.weightRangeInGrams?.endInclusive
    }

    fun isStockVisibility(visible: Boolean) {
        binding.stockContainer.isVisible = visible
    }

    fun setSwitchVisible(value: Boolean) {
        binding.enableDelivery.isVisible = value
    }

    fun isSwitchVisible(): Boolean {
        return binding.enableDelivery.isVisible
    }

    fun isDeliveryEnable(): Boolean {
        return binding.enableDelivery.isChecked
    }

    fun setDeliveryEnable(value: Boolean) {
        // The tag must be set before isChecked so the change listener's tracking call sees the
        // mark and skips the event.
        binding.enableDelivery.tag = NOT_USER_INTERACTION
        binding.enableDelivery.isChecked = value
        // Written here as well, because the change listener does not fire when the value is
        // unchanged.
        paramFieldsControllerHelper.currentParamFieldsController.setField(StringApiParameterField(key = "is_safe_deal").apply {
            this.value = value.toString()
        })
    }

    fun initStockView(config: SellerConfig.Parameter.Radio, stockToRestore: Int?) {
        setStockList(config.values, stockToRestore)
        setStockTitle(config.label)
        isStockVisibility(true)
    }

    /**
     * Installs an empty adapter, so a later getStockSelected reads from that empty list.
     */
    fun resetStockControl() {
        isStockVisibility(false)
        setStockList(emptyList(), null)
    }

    private fun setStockList(stockList: List<SellerConfig.Parameter.Radio.Item>?, stockRestore: Int?) {
        stockList?.let { stock ->
            binding.stockList.apply {
                adapter = StockListAdapter(stock).apply {
                    onChangeStockClick = {
                        tracker.event("posting_delivery_stock_click")
                    }
                }.also { stockAdapter = it }
            }
            stockRestore?.let { setStock(it) }
        }
    }

    private fun setStock(stock: Int) = binding.stockList.post {
        binding.stockList.layoutManager?.scrollToPosition(stockAdapter?.setStock(stock) ?: 0)
    }

    fun getStockSelected(): Int? {
        // Returns the code of the selected radio item, or null when nothing is selected or no
        // adapter is set.
        return this.stockAdapter?.getSelected()?.code
    }

    private fun setStockTitle(title: String) {
        binding.stockTitle.text = title
    }

    fun initDeliveryView(config: SellerConfig.Parameter.WeightSelector, weightToRestore: Int?) {
        setWeightList(config.values, weightToRestore)
        setWeightTitle(config.label)
        isWeightVisibility(true)
    }

    /**
     * Hides and empties the weight, quantity and stock sections; an empty weight list replaces the
     * weight adapter.
     */
    fun resetControls() {
        isWeightVisibility(false)
        isQuantityVisibility(false)
        binding.quantityCheckBoxContainer.removeAllViews()
        setWeightList(listOf(), null)
        resetStockControl()
    }

    private fun setListeners() {
        // The field is updated on every change, user or programmatic; only tracking is gated.
        binding.enableDelivery.setOnCheckedChangeListener { _, isChecked ->
            trackDeliveryChecked(isChecked)
            paramFieldsControllerHelper.currentParamFieldsController.setField(StringApiParameterField(key = "is_safe_deal").apply {
                value = isChecked.toString()
            })
        }

        binding.deliveryInfo.setOnClickListener {
            launchIntroForSeller()
            tracker.event("posting_delivery_info_click")
        }
    }

    private fun launchIntroForSeller() {
        context.startActivity(DeliveryIntroForSellerActivity.buildIntent(context))
    }

    private fun trackDeliveryChecked(enable: Boolean) {
        // Calling isUserInteraction also clears the tag, so a mark applies to one change only.
        if (!binding.enableDelivery.isUserInteraction()) return
        tracker.event(if (enable) "posting_delivery_click" else "posting_delivery_unclick") {
            postingData(form)
        }
    }

    // A programmatic change marks the view with NOT_USER_INTERACTION; the mark is consumed here.
    private fun View.isUserInteraction(): Boolean {
        val currentTag = this.tag
        this.tag = null
        return !(currentTag is String && currentTag == NOT_USER_INTERACTION)
    }

    private fun updateCheckBoxesState(required: Boolean) {
        // Non-required quantity boxes are never disabled here.
        if (required) {
            binding.quantityCheckBoxContainer.children.filterIsInstance<CheckBox>().forEach {
                it.isEnabled = enableCheck(isChecked = it.isChecked)
            }
        }
    }

    private fun enableCheck(isChecked: Boolean): Boolean {
        // A box is enabled if unchecked or if at least two are checked; with exactly one checked,
        // only that box is disabled.
        return getQuantitySelected().size >= 2 || !isChecked
    }

    fun setOnWeightInfoClicked(it: () -> Unit) {
        // The button is looked up in this view's tree, and the call does nothing if it is absent.
        findViewById<Button>(pl.norravia.cee.R.id.weightInfo)?.setOnClickListener { _ -> it() }
    }

    companion object {
        /**
         * Tag value that marks the next switch change as programmatic.
         */
        private const val NOT_USER_INTERACTION = "not_user_interaction"
    }
}
