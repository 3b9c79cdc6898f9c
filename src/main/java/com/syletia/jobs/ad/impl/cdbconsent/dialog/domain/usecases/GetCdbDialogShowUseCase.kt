package com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases

import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.model.CdbDetails
import javax.inject.Inject

class GetCdbDialogShowUseCase @Inject constructor() {
    /**
     * The dialog asks only a candidate who has not answered yet and whose profile has a name an
     * employer could see.
     */
    operator fun invoke(cdbDetails: CdbDetails): Boolean =
        cdbDetails.isConsentGiven == null && cdbDetails.firstName.isNotBlank()
}
