/*
 * Builds concrete route strings for the report destinations and hands them to the NavController.
 * Most arguments are serialized to JSON and placed as a single path segment after the
 * ReportScreens prefix, matching the placeholders in ReportRoutes. Photo URLs are percent-encoded
 * first because their slashes would otherwise split the route into extra segments.
 */
package com.norravia.delivery.report.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.norravia.delivery.report.domain.model.Attachment
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs
import com.norravia.delivery.report.navigation.screens.GalleryArgs
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs
import com.norravia.delivery.report.navigation.screens.ReplySuccessArgs
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.navigation.screens.ReturnAcceptedArgs
import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ReportNavigationActions(
    private val navController: NavController,
    private val pickerArgumentsEncoder: PickerArgumentsEncoder,
) {

    fun navigateToContactCs(disputeId: String) {
        navController.navigate("${ReportScreens.CONTACT_CS}/$disputeId")
    }

    fun navigateToReportSuccess(arguments: ReportSuccessArgs) {
        // The JSON is placed in the route as is, without percent-encoding.
        val args = Json.encodeToString(arguments)
        navController.navigate("${ReportScreens.REPORT_SUCCESS}/$args")
    }

    fun navigateToCancelReportSuccess(
        args: CancelReportSuccessArgs,
        navOptionsBuilder: NavOptionsBuilder.() -> Unit,
    ) {
        val cancelReportSuccessArgs = args.copy(adPhotoUrl = args.adPhotoUrl?.let { Uri.encode(it) })
        val route =
            "${ReportScreens.CANCEL_REPORT_SUCCESS}/${Json.encodeToString(cancelReportSuccessArgs)}"
        // The caller's builder sets options for this navigation, for example popUpTo, so the back
        // stack can be trimmed as it opens.
        navController.navigate(route, navOptionsBuilder)
    }

    fun navigateToReplySuccess(arguments: ReplySuccessArgs) {
        val args = Json.encodeToString(arguments)
        navController.navigate("${ReportScreens.REPLY_SUCCESS}/$args")
    }

    fun navigateToGiveUpPayoutSuccess(
        args: GiveUpPayoutArgs,
        navOptionsBuilder: NavOptionsBuilder.() -> Unit
    ) {
        val giveUpPayoutArgs = args.copy(adPhotoUrl = args.adPhotoUrl?.let { Uri.encode(it) })
        val route =
            "${ReportScreens.GIVE_UP_PAYOUT_SUCCESS}/${Json.encodeToString(giveUpPayoutArgs)}"
        navController.navigate(route, navOptionsBuilder)
    }

    fun navigateToReturnAccepted(
        args: ReturnAcceptedArgs,
        navOptionsBuilder: NavOptionsBuilder.() -> Unit
    ) {
        val returnAcceptedArgs = args.copy(adPhotoUrl = args.adPhotoUrl?.let { Uri.encode(it) })
        val route = "${ReportScreens.RETURN_ACCEPTED}/${Json.encodeToString(returnAcceptedArgs)}"
        navController.navigate(
            route,
            navOptionsBuilder
        )
    }

    fun navigateToPicker(
        title: String,
        options: Map<String, String>,
        selectedOption: String?,
    ) {
        // The options map is encoded by the injected encoder, and the picker destination is
        // registered with that same encoder.
        val encodedOptions = pickerArgumentsEncoder.encodeOptions(options)
        // The literal "picker" and "selectedOption" must stay equal to ReportScreens.PICKER and
        // SELECTED_OPTION_ARG. The title is inserted without encoding.
        var route = "picker/$title/$encodedOptions"
        // The query part is omitted when there is no selection, leaving the optional argument
        // unset.
        if (selectedOption != null) {
            route += "?selectedOption=$selectedOption"
        }
        navController.navigate(route)
    }

    fun navigateToGalleryScreen(
        attachments: List<Attachment>,
        position: Int
    ) {
        // Each attachment URI is percent-encoded separately. Position is passed unchanged as the
        // index to show first.
        val galleryArgs = GalleryArgs(
            photos = attachments.map { Uri.encode(it.uri) },
            position = position
        )
        val route = "${ReportScreens.GALLERY}/${Json.encodeToString(galleryArgs)}"
        navController.navigate(route)
    }
}
