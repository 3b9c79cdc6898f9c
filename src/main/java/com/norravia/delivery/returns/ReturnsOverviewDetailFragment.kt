/*
 * Shows the details of one return as a Compose screen inside a fragment, on top of the behaviour
 * it inherits from ReturnsOverviewFragment. newInstance stores the return id and a seller flag in
 * the arguments, and isSeller() reads that flag back to pick the toolbar heading. The view model's
 * uiState decides what the Scaffold body shows. On Success, ShowSuccessScreen works out the
 * viewer's role again through transactionUtil and stacks the item, the return method, the payment,
 * the other party and the help centre sections. Error, or Success with no returnOverview, shows an
 * error screen whose back action swaps in a new ReturnsOverviewFragment.
 */
package com.norravia.delivery.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.openUrl
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.ReturnOverviewData
import com.norravia.delivery.returns.model.getItemPrice
import com.norravia.delivery.returns.model.getServiceFeePrice
import com.norravia.delivery.returns.model.getShipmentPrice
import com.norravia.delivery.returns.model.getTotalPrice
import com.norravia.delivery.returns.model.toReturn
import com.norravia.delivery.returns.ui.ReturnItem
import com.norravia.delivery.returns.ui.ReturnsBuyerPaymentDetailsSection
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.delivery.returns.ui.ReturnsOverviewHelpCenter
import com.norravia.delivery.returns.ui.ReturnsOverviewOppositeActorInformation
import com.norravia.delivery.returns.ui.ReturnsOverviewReturnMethodWithDeliverySelectedSection
import com.norravia.delivery.returns.ui.ReturnsSellerPaymentDetails
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h2
import com.norravia.ui.R

class ReturnsOverviewDetailFragment : ReturnsOverviewFragment() {

    /**
     * Scoped to this fragment, so the state it holds lasts across configuration changes only as
     * long as this fragment does.
     */
    private val viewModel: ReturnsOverviewDetailViewModel by viewModels()

    @Composable
    private fun ShowReturnItem(data: ReturnOverviewData) {
        // Passes bound references to the fragment's own handlers. openReturnsOverviewDetails is
        // overridden below as a no-op, so that callback does nothing on this screen.
        ReturnItem(
            returnItem = data.toReturn(),
            onConfirmReturn = viewModel::confirmReturnDetails,
            onOpenConfirmDetails = this::openConfirmDetails,
            onInfoIconClicked = this::onShowReturnsInfoBoxClicked,
            onOpenReturnsOverviewDetails = this::openReturnsOverviewDetails,
            currencies = viewModel.currencies
        )
    }

    @Composable
    private fun ShowReturnsOverviewReturnMethod(data: ReturnOverviewData, isSeller: Boolean) {
        // returnOfTheItemHappened is always false here, and the unknown-delivery-value amount is
        // shown only to the seller.
        ReturnsOverviewReturnMethodWithDeliverySelectedSection(
            paczkomatDestination = data.delivery.location?.name,
            paczkomatDestinationIcon = data.delivery.product?.logos?.mainSvg,
            shipmentType = data.delivery.parcel?.label,
            shipmentValue = data.delivery.parcel?.maxValue,
            returnOfTheItemHappened = false,
            displayAmountOfUnknownDeliveryValue = isSeller
        )
    }

    @Composable
    private fun ShowReturnsPaymentDetail(isSeller: Boolean, data: ReturnOverviewData) {
        // The seller gets a section with no inputs. The buyer gets four prices that are each
        // derived from order.price, and all four become null together when that price is missing.
        if (isSeller) {
            ReturnsSellerPaymentDetails()
        } else {
            ReturnsBuyerPaymentDetailsSection(
                totalPrice = if (data.order.price != null)
                    getTotalPrice(data.order.price)
                else null,
                itemPrice = if (data.order.price != null)
                    getItemPrice(data.order.price)
                else null,
                deliveryPrice = if (data.order.price != null)
                    getShipmentPrice(data.order.price)
                else null,
                serviceFeePrice = if (data.order.price != null)
                    getServiceFeePrice(data.order.price)
                else null
            )
        }
    }

    @Composable
    fun ShowSuccessScreen(data: ReturnOverviewData, paddingValues: PaddingValues) {
        // The role here comes from transactionUtil checking the seller's id, while the toolbar
        // heading uses the EXTRA_IS_SELLER argument instead.
        val isSeller = transactionUtil.isSellerByUserId(data.sellerInfo.id)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(LocalOlxColors.current.olxGrey2Opaque)
                .padding(paddingValues)
        ) {
            ShowReturnItem(data)
            ShowReturnsOverviewReturnMethod(data, isSeller)
            ShowReturnsPaymentDetail(isSeller, data)
            // Each side sees the other party. A seller gets the buyer's name and phone, and a
            // buyer gets the seller's.
            ReturnsOverviewOppositeActorInformation(
                isSeller = isSeller,
                otherPartyName = if (isSeller) {
                    data.buyerInfo.name
                } else {
                    data.sellerInfo.name
                },
                otherPartyPhone = if (isSeller) {
                    data.buyerInfo.phone
                } else {
                    data.sellerInfo.phone
                }
            )
            ReturnsOverviewHelpCenter(this@ReturnsOverviewDetailFragment::openWriteToUsLink)
        }
    }

    @Composable
    fun Toolbar(isSeller: Boolean) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(onClick = this@ReturnsOverviewDetailFragment::onBackPressed) {

            }
            // The heading is chosen only from the isSeller flag passed in, which onCreateView
            // reads from the fragment arguments.
            val heading = if (isSeller) {
                stringResource(id = R.string.returns_overview_details_seller_information_title)
            } else {
                stringResource(id = R.string.returns_overview_details_buyer_information_title)
            }
            val style = h2.copy(color = LocalOlxColors.current.olxCharcoal)
            Text(
                text = heading,
                style = style,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(Modifier.height(16.dp))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The Scaffold's topBar is built from arguments alone, so it shows in every uiState,
        // whereas the body re-renders each time uiState emits.
        setContent {
            OlxTheme(false) {
                Scaffold(
                    topBar = {
                        Toolbar(isSeller = isSeller())
                    },
                    content = { paddingValues ->
                        when (viewModel.uiState.collectAsState().value) {
                            BaseGetReturnsDetailViewModel.UiState.Loading -> {
                                OlxTheme(false) {
                                }
                            }
                            BaseGetReturnsDetailViewModel.UiState.Success -> {
                                // A Success state with a null returnOverview still falls back to
                                // the error screen, so the body is never left empty in that case.
                                viewModel.returnOverview?.let {
                                    ShowSuccessScreen(data = it.data, paddingValues)
                                } ?: ReturnsErrorScreen(onBackPressed = ::returnToReturnsOverviewFragment)
                            }
                            BaseGetReturnsDetailViewModel.UiState.Error -> {
                                ReturnsErrorScreen(::returnToReturnsOverviewFragment)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Throws if the arguments are null or the flag is absent or not a Boolean, so the fragment
     * must be created through newInstance or an equivalent bundle.
     */
    private fun isSeller(): Boolean {
        return arguments?.get(EXTRA_IS_SELLER) as? Boolean
            ?: throw IllegalStateException("Is seller missing!!")
    }

    /**
     * Replaces the whole activity content with a new ReturnsOverviewFragment without adding the
     * transaction to the back stack. If the fragment is detached from its activity, the safe calls
     * make this do nothing.
     */
    private fun returnToReturnsOverviewFragment() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                android.R.id.content,
                ReturnsOverviewFragment()
            )
            ?.commit()
    }

    /**
     * requireActivity throws if the fragment is not attached, so this is meant to run only from UI
     * callbacks while the fragment is shown.
     */
    fun openWriteToUsLink() {
        requireActivity().openUrl(HelpCenterText)
    }

    /**
     * Pops the activity's fragment back stack, unlike the error path above, which replaces the
     * content instead.
     */
    fun onBackPressed() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun openReturnsOverviewDetails(returnItem: Return) {
        // do nothing
    }

    companion object {
        private const val HelpCenterText =
            "https://pomoc.example/hc/pl/requests/new?ticket_form_id=227685"
        /**
         * These are the argument keys written by newInstance, and isSeller() reads EXTRA_IS_SELLER
         * back with the same key.
         */
        const val EXTRA_RETURN_ID = "extra_return_id"
        const val EXTRA_IS_SELLER = "extra_return_is_seller"

        /**
         * It builds the fragment with both arguments already set, which is what isSeller() depends
         * on to avoid throwing.
         */
        fun newInstance(returnId: String, isSeller: Boolean) =
            ReturnsOverviewDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_RETURN_ID, returnId)
                    putBoolean(EXTRA_IS_SELLER, isSeller)
                }
            }
    }
}
