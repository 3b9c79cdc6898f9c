package com.norravia.adreport.views

import com.norravia.adreport.data.model.Config
import com.norravia.adreport.data.model.Content
import com.norravia.adreport.data.model.FieldConfig
import com.norravia.adreport.data.model.Reason

/**
 * A first-level reason with a visible, required note, for the previews.
 */
internal val PreviewReason = Reason(
    key = "first",
    path = "first",
    level = 1,
    reportType = "reportType",
    content = Content(reason = "First Children", description = ""),
    userNote = FieldConfig(visible = true, required = true, minText = 10, maxText = 1000),
    config = Config(
        name = FieldConfig(visible = true, required = true, minText = 2, maxText = 50),
        email = FieldConfig(visible = true, required = true, minText = 4, maxText = 100)
    )
)
