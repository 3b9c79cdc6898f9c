/*
 * Lists two delivery rejection reasons, each carrying the Android string resource id used for its
 * label.
 */
package com.norravia.delivery.report.domain.model

import androidx.annotation.StringRes
import com.norravia.ui.R

enum class DeliveryRejectionReason(@StringRes val textId: Int) {
    WRONG_ITEM(R.string.sd_report_reason_different_item),
    EMPTY_PACKAGE(R.string.sd_report_reason_package_empty)
}
