/*
 * Shows checkout delivery operators in a RecyclerView where at most one row, the active one, uses
 * an expanded layout with a pickup point button, coloured frame and opening hours, and every other
 * row uses a compact layout. The adapter owns a mutable list of ServicePointOperator models.
 * Callers grow the list with insertOperator and change it through setSelectedServicePoint and
 * updateOperatorPrice, and each change notifies only the affected rows. getItemViewType compares a
 * row's position with activePosition, so moving the active position rebinds the old and new rows
 * with the other holder type. setUpClickListener must run before the first bind, because every
 * bind reads the listener.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norravia.delivery.pl.impl.databinding.RowServicePointOperatorActiveBinding
import com.norravia.delivery.pl.impl.databinding.RowServicePointOperatorInactiveBinding
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.ServicePointOperator
import com.norravia.delivery.pl.impl.servicepointwiring.OpenHoursUnifiedMapper
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.ui.R

internal class ServicePointOperatorAdapter(
    private val openHoursAsStringUsecase: GetOpenHoursAsStringUsecase,
    private val openHoursMapper: OpenHoursUnifiedMapper,
) : RecyclerView.Adapter<ServicePointOperatorAdapter.RowServicePointOperatorViewHolder>() {

    /**
     * Backing list; getItemId and updateOperatorPrice both use each operator's own position field,
     * so that field must equal the operator's index here.
     */
    private var data: MutableList<ServicePointOperator> = mutableListOf()

    private val activePositionViewType = 1
    private var inactivePositionViewType = 0
    /**
     * -1 matches no row, so every row starts with the inactive layout until a position is set.
     */
    private var activePosition: Int = -1
    /**
     * Passed into every row binding and read in onBindViewHolder, so it must be set before the
     * first row binds or Kotlin throws for an uninitialised lateinit property.
     */
    lateinit var clickListener: ServicePointOperatorClickListener

    init {
        // Stable ids come from each operator's position field, so those values must be unique
        // across the list.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = data.size
    override fun getItemId(position: Int): Long = data[position].position.toLong()

    /**
     * Only one index can match, so at most one row gets the active layout; e.g. activePosition 2
     * with three rows gives view types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == activePosition) {
        activePositionViewType
    } else {
        inactivePositionViewType
    }

    /**
     * Inner so it can read the adapter's list size when deciding whether to collapse the radio
     * button.
     */
    inner class RowServicePointOperatorActiveViewHolder(private val itemBinding: RowServicePointOperatorActiveBinding) :
        RowServicePointOperatorViewHolder(itemBinding) {

        override fun bind(
            item: ServicePointOperator,
            clickListener: ServicePointOperatorClickListener,
        ) {
            itemBinding.operator = item
            itemBinding.clickListener = clickListener
            setSelectPickupPointLabelBasedOnServicePoint()
            setOperatorDetails()
            hideRadioButtonForSingleOperator()
            itemBinding.executePendingBindings()
        }

        override fun setOperatorDetails() {
            // Checks the flags in the order InPost, Poczta Polska, Ruch and applies only the first
            // that is true; if none is true or the operator is null, the title, description and
            // logo are left unchanged.
            when {
                itemBinding.operator?.isInPost == true -> {
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_inpost)
                    itemBinding.operatorDescription.text =
                        itemBinding.operatorDescription.context.getString(R.string.dlv_checkout_delivery_method_operator_desc_inpost)
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_in_post)
                }
                itemBinding.operator?.isPocztaPolska == true -> {
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_poczta)
                    itemBinding.operatorDescription.text = itemBinding.operatorDescription.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_desc_poczta)
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_poczta_polska)
                }
                itemBinding.operator?.isRuch == true -> {
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_ruch)
                    itemBinding.operatorDescription.text = itemBinding.operatorDescription.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_desc_ruch)
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_orlen_paczka)
                }
            }
        }

        override fun hideRadioButtonForSingleOperator() {
            // Only a lone operator has its radio button collapsed to zero width and the title's
            // start margin removed; with two or more rows nothing is changed here.
            if (data.size == 1) {
                itemBinding.selectOperatorRadioButton.width = 0
                (itemBinding.operatorTitle.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            }
        }
        private fun setSelectPickupPointLabelBasedOnServicePoint() {
            // With no chosen service point the row shows the select label and gray frame, and it
            // returns before any opening hours are computed.
            val servicePoint = itemBinding.operator?.servicePoint ?: run {
                itemBinding.selectPickupPoint.text = itemBinding.selectPickupPoint.context.getString(
                    R.string.dlv_checkout_delivery_method_select_pickup_point_button)
                itemBinding.servicePointOperatorActiveContainer.setBackgroundResource(com.norravia.delivery.pl.impl.R.drawable.bg_gray_frame)
                return
            }
            itemBinding.selectPickupPoint.text = itemBinding.selectPickupPoint.context.getString(
                R.string.dlv_checkout_delivery_method_change_pickup_point_button)
            itemBinding.servicePointOperatorActiveContainer.setBackgroundResource(com.norravia.delivery.pl.impl.R.drawable.bg_blue_frame)

            // The opening hours text is written onto the operator model itself; the mapper runs
            // only when the point has opening hours, otherwise null goes to the usecase together
            // with the 24/7 flag.
            itemBinding.operator?.openingHours = openHoursAsStringUsecase.invoke(
                OpenHourUsecaseInput(
                    servicePoint.open24by7,
                    servicePoint.openingHours?.let { openHoursMapper(it) },
                )
            )
        }
    }

    /**
     * Compact row: it uses the same operator details and radio button rule as the active row, but
     * has no pickup point label, frame or opening hours.
     */
    inner class RowServicePointOperatorInactiveViewHolder(private val itemBinding: RowServicePointOperatorInactiveBinding) :
        RowServicePointOperatorViewHolder(itemBinding) {

        override fun bind(
            item: ServicePointOperator,
            clickListener: ServicePointOperatorClickListener,
        ) {
            itemBinding.operator = item
            itemBinding.clickListener = clickListener
            setOperatorDetails()
            hideRadioButtonForSingleOperator()
            itemBinding.executePendingBindings()
        }

        override fun setOperatorDetails() {
            when {
                itemBinding.operator?.isInPost == true -> {
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_in_post)
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_inpost)
                    itemBinding.operatorDescription.text =
                        itemBinding.operatorDescription.context.getString(R.string.dlv_checkout_delivery_method_operator_desc_inpost)
                }
                itemBinding.operator?.isPocztaPolska == true -> {
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_poczta)
                    itemBinding.operatorDescription.text =
                        itemBinding.operatorDescription.context.getString(R.string.dlv_checkout_delivery_method_operator_desc_poczta)
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_poczta_polska)
                }
                itemBinding.operator?.isRuch == true -> {
                    itemBinding.operatorTitle.text = itemBinding.operatorTitle.context.getString(
                        R.string.dlv_checkout_delivery_method_operator_name_ruch)
                    itemBinding.operatorDescription.text =
                        itemBinding.operatorDescription.context.getString(R.string.dlv_checkout_delivery_method_operator_desc_ruch)
                    itemBinding.operatorLogo.setImageResource(com.norravia.delivery.pl.impl.R.drawable.ic_orlen_paczka)
                }
            }
        }

        override fun hideRadioButtonForSingleOperator() {
            if (data.size == 1) {
                itemBinding.selectOperatorRadioButton.width = 0
                (itemBinding.operatorTitle.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            }
        }
    }

    /**
     * Not inner, so it cannot see the adapter's list; both subclasses are inner and supply the
     * parts that depend on the list.
     */
    abstract class RowServicePointOperatorViewHolder(itemBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        abstract fun bind(
            item: ServicePointOperator,
            clickListener: ServicePointOperatorClickListener,
        )

        abstract fun hideRadioButtonForSingleOperator()

        abstract fun setOperatorDetails()
    }

    /**
     * Appends to the end of the list; the new row is inactive unless its index already equals
     * activePosition.
     */
    fun insertOperator(inpost: ServicePointOperator) {
        data.add(inpost)
        // The row notified as inserted is the index it was appended at.
        notifyItemInserted(data.lastIndex)
    }

    /**
     * Notifies the previous active row and then the new one, so both rebind and swap between the
     * active and inactive layouts; e.g. moving from 0 to 2 rebinds rows 0 and 2.
     */
    fun setActivePosition(position: Int) {
        notifyItemChanged(activePosition)
        activePosition = position
        notifyItemChanged(activePosition)
    }

    /**
     * Skips both notifications when the requested position is already active.
     */
    fun setActivePositionLazy(position: Int) {
        if (activePosition != position) {
            setActivePosition(position)
        }
    }

    fun setSelectedServicePoint(selectedServicePoint: ServicePoint) {
        // Takes the first operator whose name matches the point's operator and throws
        // NoSuchElementException if none does; inside apply, position is that operator's own
        // position field, which becomes the active row.
        data.first { operator -> operator.name == selectedServicePoint.operator }.apply {
            servicePoint = selectedServicePoint
            setActivePosition(position)
        }
    }

    fun setUpClickListener(clickListener: ServicePointOperatorClickListener) {
        this.clickListener = clickListener
    }

    fun updateOperatorPrice(name: String,
                            price: String,
                            discountedPrice: String,
                            lowestPriceBeforeDiscount: String) {
        // singleOrNull yields null for zero or several matching names, so an unknown or duplicated
        // name leaves the list untouched; the operator's position field serves as both the list
        // index and the row to refresh.
        data.singleOrNull { item -> item.name == name }?.also {
            data[it.position].localizedPrice = price
            data[it.position].localizedDiscountedPrice = discountedPrice
            data[it.position].lowestPriceBeforeDiscountInPast30Days =
                lowestPriceBeforeDiscount
            notifyItemChanged(it.position)
        }
    }

    override fun onBindViewHolder(
        holder: RowServicePointOperatorViewHolder,
        position: Int,
    ) {
        // Every row receives the same shared listener.
        holder.bind(data[position], clickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RowServicePointOperatorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than the active one, including the initial 0, gets the compact
        // layout; inflation does not attach to the parent because RecyclerView adds the view
        // itself.
        return if (viewType == activePositionViewType) {
            RowServicePointOperatorActiveViewHolder(
                RowServicePointOperatorActiveBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            RowServicePointOperatorInactiveViewHolder(
                RowServicePointOperatorInactiveBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }
}
