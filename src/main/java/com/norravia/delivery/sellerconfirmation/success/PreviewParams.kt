/*
 * Supplies Compose previews with a fixed sequence of success-page states: the initial and loading
 * states, then loaded states whose step lists vary. Shared fixtures are built once as fields, such
 * as a 48-hour window, package specs and a full step list. Each loaded variant copies one base
 * state and replaces only its steps, so the previews differ only in the steps shown.
 */
package com.norravia.delivery.sellerconfirmation.success

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.api.models.response.Dimensions
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sectionflow.input.sections.delivery.PackageSpec
import com.norravia.delivery.sectionflow.price.PriceDetails
import com.norravia.delivery.sectionflow.price.getPriceDetailsItems
import java.time.OffsetDateTime
import kotlin.sequences.Sequence

/**
 * The preview tooling renders one preview for each element of values when this provider is
 * attached to a preview.
 */
private class PreviewParams : PreviewParameterProvider<SuccessPageState> {
    /**
     * A window of 48 hours, reused for every duration field so the timing texts match across
     * previews.
     */
    private val defaultWindow = DurationWindow(48, DurationUnit.HOURS)
    /**
     * A null parcel covers a package with neither size nor weight.
     */
    private val packageSpecEmpty = PackageSpec(null)
    /**
     * This spec and the next two give dimensions only, weight only (12345 grams), and both, so the
     * Packaging step can be seen for each combination.
     */
    private val packageSpecDimen = PackageSpec(
        parcel = Parcel(
            Dimensions(
                width = 100,
                depth = 200,
                height = 345,
            )
        )
    )
    private val packageSpecWeight = PackageSpec(
        parcel = Parcel(
            weightInGrams = 12345
        )
    )
    private val packageSpecDimenWeight = PackageSpec(
        parcel = Parcel(
            Dimensions(
                width = 100,
                depth = 200,
                height = 345,
            ), weightInGrams = 12345
        )
    )

    /**
     * The default uses the spec with both dimensions and weight, which fills the most fields.
     */
    private val defaultPackageSpec: PackageSpec = packageSpecDimenWeight

    private val defaultPostingWindow = PostingWindowInfo(
        timeStart = OffsetDateTime.parse("2021-04-01T08:00:00+02:00"),
        timeEnd = OffsetDateTime.parse("2021-04-01T20:00:00+02:00"),
    )

    /**
     * Five steps of different kinds, with their optional values filled. Typing the list as
     * NextStep lets the mixed subtypes share one list.
     */
    private val defaultSteps: List<NextStep> = mutableListOf<NextStep>(
        NextStep.PayoutDetailsMissing(
            "https://kyc.marketplace.example/"
        ),
        NextStep.Packaging(
            packageSpec = defaultPackageSpec,
        ),
        NextStep.DeliveryMethod.LabelLess(
            estimatedDeliveryDurationWindow = defaultWindow,
        ),
        NextStep.SafeDeal(
            estimatedDeliveryWindow = defaultWindow,
            helpUrl = "https://help.marketplace.example/",
            helpAvailable = defaultWindow
        ),
        NextStep.ReceivePayout(
            payoutMethod = PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
            estimatedShipmentAwaitTime = defaultWindow,
            estimatedShipmentTransitTime = defaultWindow,
        )
    )

    /**
     * The base loaded state. Its estimatedSalePayment is empty, and its price details come from
     * getPriceDetailsItems called with no arguments.
     */
    private val default = SuccessPageState.State(
        listingId = "123",
        trackingNumber = "123",
        title = "Item title",
        chargedPrice = "50 zł",
        estimatedSalePayment = "",
        priceDetails = PriceDetails(getPriceDetailsItems()),
        steps = defaultSteps
    )

    /**
     * Nine states in this order: Initial, Loading, no steps, all default steps, and the defaults
     * without the leading payout-details step. Then come groups comparing the four packaging
     * specs, three delivery methods, safe-deal steps with and without optional data, and payout
     * steps with different fields set to null.
     */
    override val values: Sequence<SuccessPageState> = listOf(
        SuccessPageState.Initial,
        SuccessPageState.Loading,
        default.copy(steps = emptyList()),
        default.copy(steps = defaultSteps),
        default.copy(steps = defaultSteps.drop(1)),
        default.copy(
            steps = listOf(
                NextStep.Packaging(packageSpecEmpty),
                NextStep.Packaging(packageSpecDimen),
                NextStep.Packaging(packageSpecWeight),
                NextStep.Packaging(defaultPackageSpec),
            )
        ),
        default.copy(
            steps = listOf(
                NextStep.DeliveryMethod.LabelLess(defaultWindow),
                NextStep.DeliveryMethod.PointToPoint(
                    DeliveryOperator.INPOST,
                    defaultWindow
                ),
                NextStep.DeliveryMethod.PointToPoint(
                    DeliveryOperator.POSTA_ROMANA,
                    defaultWindow
                ),
            )
        ),
        default.copy(
            steps = listOf(
                NextStep.SafeDeal(
                    estimatedDeliveryWindow = defaultWindow,
                    helpUrl = "https://help.marketplace.example/",
                    helpAvailable = defaultWindow
                ),
                NextStep.SafeDeal(
                    estimatedDeliveryWindow = null,
                    helpUrl = null,
                    helpAvailable = null,
                ),
            )
        ),
        default.copy(
            steps = listOf(
                NextStep.ReceivePayout(
                    payoutMethod = PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
                    estimatedShipmentAwaitTime = null,
                    estimatedShipmentTransitTime = null,
                ),
                NextStep.ReceivePayout(
                    payoutMethod = PayoutMethod.INPOST_BANK_TRANSFER_BANK_TRANSFER,
                    estimatedShipmentAwaitTime = defaultWindow,
                    estimatedShipmentTransitTime = defaultWindow,
                ),
                NextStep.ReceivePayout(
                    payoutMethod = PayoutMethod.INPOST_BANK_TRANSFER_BANK_TRANSFER,
                    estimatedShipmentAwaitTime = null,
                    estimatedShipmentTransitTime = defaultWindow,
                ),
                NextStep.ReceivePayout(
                    payoutMethod = null,
                    estimatedShipmentAwaitTime = null,
                    estimatedShipmentTransitTime = null,
                )
            )
        )
    ).asSequence()
}
