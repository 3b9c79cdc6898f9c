/*
 * Shows payment methods as a RecyclerView list in which at most one row is marked selected,
 * tracked by its position. setItems swaps in a new list and acceptance info and redraws every row,
 * and selectItem marks the row whose id equals a given payment method. Each bound row also gets
 * the shared shipping method, parameters controller and acceptance info through data binding.
 * Tapping a row selects it and tells onItemClickListener. Tapping its tooltip icon shows the
 * method's description and calls trackingCallback.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.parameter.ParametersController
import com.norravia.ui.widget.showTooltialog
import pl.norravia.cee.databinding.ItemDeliveryPaymentMethodBinding
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo
import pl.velvolin.features.safedeal.domain.model.PaymentMethodDetails
import pl.velvolin.features.safedeal.domain.model.Transaction

class PaymentMethodAdapter(
    private val parametersController: ParametersController,
    private val shippingMethod: Transaction.ShippingMethod,
    private val onItemClickListener: ((PaymentMethodDetails) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var trackingCallback: ((PaymentMethodDetails) -> Unit)? = null

    private var items = emptyList<PaymentMethodDetails>()
    /**
     * A value of -1 means no row is selected, so no bound position matches it.
     */
    private var selectedPosition = -1
    private var acceptanceInfo: AcceptanceInfo? = null

    override fun getItemCount() = items.size

    /**
     * Only ExperimentItemViewHolder is ever created, so the else branch binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExperimentItemViewHolder -> holder.bind(items[position], position)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeliveryPaymentMethodBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ExperimentItemViewHolder(binding)
    }

    fun selectItem(paymentMethod: Transaction.PaymentMethod) {
        // indexOfFirst gives -1 when no item has this id, which leaves every row unselected.
        selectedPosition = items.indexOfFirst {
            it.id == paymentMethod
        }
        notifyDataSetChanged()
    }

    fun setItems(items: List<PaymentMethodDetails>, acceptanceInfo: AcceptanceInfo?) {
        this.items = items
        this.acceptanceInfo = acceptanceInfo
        notifyDataSetChanged()
    }

    inner class ExperimentItemViewHolder(val binding: ItemDeliveryPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(paymentMethod: PaymentMethodDetails, position: Int) {
            val isItemSelected = selectedPosition == position

            binding.paymentMethod = paymentMethod
            binding.shippingMethod = shippingMethod
            binding.parametersController = parametersController
            binding.acceptanceInfo = acceptanceInfo
            binding.paymentMethodIcon.isChecked = isItemSelected
            binding.paymentMethodItem.isSelected = isItemSelected
            // Applies the bound values at once, so a reused row never briefly shows the previous
            // item's data.
            binding.executePendingBindings()

            // A disabled method keeps its tooltip icon but turns it off.
            binding.tooltipIcon.isEnabled = !paymentMethod.disabled

            with(binding.tooltipIcon) {
                setOnClickListener {
                    this.showTooltialog(paymentMethod.description, null, 0, 0, true)
                    trackingCallback?.invoke(paymentMethod)
                }
            }

            with(binding.paymentMethodItem) {
                setOnClickListener {
                    // Tapping the row that is already selected does nothing, so the listener is
                    // not called again for the same choice.
                    if (selectedPosition != position) {
                        selectedPosition = position
                        // Redraws all rows so that the row selected before loses its checked
                        // state.
                        notifyDataSetChanged()
                        onItemClickListener?.invoke(paymentMethod)
                    }
                }
            }
        }
    }
}
