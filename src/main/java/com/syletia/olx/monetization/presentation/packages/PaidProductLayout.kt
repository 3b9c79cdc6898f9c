/*
 * Draws one purchased package as a card inside a ConstraintLayout whose scope the caller passes
 * in, so invoke must run inside that layout's content lambda. The header holds a category circle,
 * the category path text, an optional "show all" link and an optional location row. Below it are
 * three label/value rows separated by dividers: package type, ads left, and expiry date with days
 * left. An optional buy-again button comes last. The only state is a remembered flag that the path
 * text's layout listener receives and that decides whether the link is drawn; clicks go to the
 * constructor callbacks through helper objects.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.util.TrackingHelper
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.conditional
import com.norravia.ui.common.defaultForegroundColorWithNightMode
import com.norravia.ui.common.foregroundColorWithNightMode
import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.domain.model.Action
import com.syletia.olx.monetization.domain.model.PaidProduct
import com.norravia.ui.R

/**
 * A package's card, laid out in the card's [androidx.constraintlayout.compose.ConstraintLayout],
 * which itself lays out again when the helpers change ([onHelpersChanged] is not called here).
 */
class PaidProductLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val categoriesProvider: CategoriesProvider,
    private val paidProduct: PaidProduct,
    private val trackingHelper: TrackingHelper,
    private val onShowCategoriesForProduct: (List<Description>) -> Unit,
    private val onBuyAgainClicked: (packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) -> Unit

) {

    /**
     * Composes the whole card in one pass; each element is tied to its reference with constrainAs
     * and a constraint helper that names the reference it is placed against.
     */
    @Composable
    operator fun invoke() {
        // Every ref and barrier below is created through the caller's scope, so they all belong to
        // the same enclosing ConstraintLayout.
        with(scope) {
            // Clears the scope's earlier refs and helpers before createRefs, so each recomposition
            // builds the constraint set again from a known start.
            reset()
            // Destructuring makes exactly fifteen references; refs whose element is not composed
            // on this pass (show all, location, buy again) stay unused.
            val (
                categoryIcon,
                categoryPaths,
                showAll,
                locationIcon,
                locationName,
                packageLabel,
                packageType,
                divider,
                adsLabel,
                adsUnitText,
                dividerUnit,
                text,
                date,
                daysLeft,
                buyAgain
            ) = createRefs()

            // The root category id is turned into a string for the lookup; a null result leads to
            // the default colour and the fallback logo below.
            val category = categoriesProvider.getCategory(paidProduct.content.rootCategoryId.toString())
            val categoryColor = category?.color?.circleColor

            // A category circle colour is passed through foregroundColorWithNightMode with the
            // current context; with no category or no colour the default helper's value is used,
            // and the Int is then wrapped in Color for the circle.
            val color = categoryColor?.let { color ->
                foregroundColorWithNightMode(LocalContext.current, color)
            } ?: defaultForegroundColorWithNightMode(LocalContext.current)

            Box(
                modifier = Modifier
                    .size(51.dp)
                    .clip(CircleShape)
                    .background(Color(color))
                    .constrainAs(categoryIcon, PackageRootConstraints)
            ) {
                // A null icon means Coil shows the fallback drawable, and the conditional
                // PaddedModifier is applied only in that case.
                val icon = category?.icon
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(icon)
                        .fallback(com.norravia.ui.R.drawable.olx_ic_logo)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .conditional(icon == null, PaddedModifier)
                        .fillMaxSize()
                )
            }

            // remember keeps the flag across recompositions of this call but not across
            // configuration changes, because it is not rememberSaveable.
            val isCategoriesPathExpanded = remember { mutableStateOf(false) }

            // Limited to two lines with an ellipsis; the layout result goes to the listener, which
            // also holds the expanded flag.
            Text(
                modifier = Modifier.constrainAs(categoryPaths, CategoryTextConstraints(categoryIcon)),
                text = paidProduct.content.categoryPaths,
                textAlign = TextAlign.Start,
                style = p2.copy(color = tokens.text.textBrandPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = ShowAllVisibilityListener(isCategoriesPathExpanded)
            )

            // The link needs both the flag and at least one description, since its click hands the
            // descriptions to onShowCategoriesForProduct.
            if (isCategoriesPathExpanded.value && paidProduct.content.descriptions.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .constrainAs(showAll, CategoriesBelowConstraints(categoryPaths))
                        .clickable(
                            onClick = ShowCategoriesClick(trackingHelper, paidProduct, onShowCategoriesForProduct)
                        ),
                    text = stringResource(id = R.string.monetization_packages_show_all),
                    textAlign = TextAlign.Start,
                    style = p4.link().copy(color = tokens.text.textBrandPrimary)
                )
            }

            // The barrier sits at the bottom of whichever of the path text or the link ends lower,
            // so the location row does not overlap the link when it is shown.
            val bottomBarrier = createBottomBarrier(showAll, categoryPaths)

            // Null and empty location names both skip the icon and the text.
            if (!paidProduct.content.locationName.isNullOrEmpty()) {
                Icon(
                    modifier = Modifier.constrainAs(
                        locationIcon,
                        PaidProductShowAllConstraint(categoryPaths, bottomBarrier)
                    ),
                    imageVector = ImageVector.vectorResource(id = R.drawable.olx_ic_location_basic),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalSecondary
                )

                Text(
                    modifier = Modifier.constrainAs(locationName, PaidProductLocationTextConstraint(locationIcon)),
                    text = paidProduct.content.locationName,
                    textAlign = TextAlign.Start,
                    style = p4.copy(color = tokens.text.textGlobalSecondary),
                )
            }

            // This barrier covers every header element, so the package row starts below the lowest
            // of them whether or not the location or the link is present.
            val headerBarrier = createBottomBarrier(locationIcon, locationName, showAll, categoryIcon)

            Text(
                modifier = Modifier.constrainAs(
                    packageLabel,
                    PaidProductShowAllConstraint(categoryIcon, headerBarrier)
                ),
                text = stringResource(id = R.string.monetization_packages_package),
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )

            Text(
                modifier = Modifier.constrainAs(packageType, AvailableLabelConstraints(packageLabel)),
                text = paidProduct.content.packageTypeLabel,
                style = p3.bold().copy(color = tokens.text.textBrandPrimary)
            )

            // Each divider is constrained below its row's label, and the next label is constrained
            // to that divider, which chains the rows downward.
            Divider(
                Modifier.constrainAs(divider, AvailableLabelBelowConstraints(packageLabel)),
                color = tokens.border.bordersGlobalTertiary
            )

            Text(
                modifier = Modifier.constrainAs(adsLabel, AvailableDividerConstraints(divider)),
                text = stringResource(id = R.string.monetization_packages_available),
                style = p3.copy(color = tokens.text.textGlobalSecondary),
            )

            // The resource is formatted with two arguments in order, slots left then slots total;
            // with 3 left of 10 both numbers fill the placeholders in that order.
            Text(
                modifier = Modifier.constrainAs(adsUnitText, ExpirationLabelConstraints(adsLabel)),
                text = stringResource(
                    id = R.string.monetization_packages_ads_unit,
                    paidProduct.content.adSlotsLeft,
                    paidProduct.content.adSlotsTotal
                ),
                style = p3.bold().copy(color = tokens.text.textBrandPrimary),
            )

            Divider(
                Modifier.constrainAs(dividerUnit, AvailableLabelBelowConstraints(adsLabel)),
                color = tokens.border.bordersGlobalTertiary
            )

            Text(
                modifier = Modifier.constrainAs(text, PackageDividerConstraints(dividerUnit)),
                text = stringResource(id = R.string.monetization_packages_expires_on),
                style = p3.copy(color = tokens.text.textGlobalSecondary),
            )

            // expireAtLabel is the format pattern and the localized "at" resource is its single
            // argument, formatted with the default locale; a pattern with no placeholder is shown
            // as it is.
            Text(
                modifier = Modifier.constrainAs(date, ExpirationLabelConstraints(text)),
                text = String.format(
                    paidProduct.content.expireAtLabel,
                    stringResource(id = R.string.monetization_packages_at),
                ),
                style = p3.bold().copy(color = tokens.text.textBrandPrimary)
            )

            // Days left is placed under the date value rather than beside a label, so it can
            // become the anchor for the button.
            Text(
                modifier = Modifier.constrainAs(daysLeft, ExpirationValueConstraints(date)),
                text = stringResource(
                    id = R.string.monetization_packages_days_left,
                    paidProduct.content.daysLeft
                ),
                style = p4.copy(color = tokens.text.textBrandPrimary)
            )

            // Takes the first Rebuy among the actions; the safe cast narrows the Action result,
            // and a null actions list or no Rebuy leaves rebuyAction null.
            val rebuyAction = paidProduct.content.actions?.firstOrNull {
                it is Action.Rebuy
            } as? Action.Rebuy
            // With no Rebuy action the button is not composed at all, so nothing is placed below
            // days left.
            if (rebuyAction != null) {
                // The button fills the width and is at least 48dp tall; the click helper gets the
                // callback, the action and the product so it can build the buy-again arguments.
                OlxPrimaryButton(
                    modifier = Modifier
                        .constrainAs(buyAgain, DaysLeftValueConstraints(daysLeft))
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    text = stringResource(id = R.string.monetization_packages_buy_again),
                    onClick = RebuyButtonClick(onBuyAgainClicked, rebuyAction, paidProduct),
                )
            }
        }
    }
}
