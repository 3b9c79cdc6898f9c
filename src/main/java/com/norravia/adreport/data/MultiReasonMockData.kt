/*
 * Holds fixed sample report reasons together with the field limits they share. Every reason here
 * reuses the same userNote and config instances, so a change to one limit shows up in every
 * reason. mockReasonList returns three top-level reasons, and the third one carries a single
 * nested suggested reason.
 */
package com.norravia.adreport.data

import com.norravia.adreport.data.model.Config
import com.norravia.adreport.data.model.Content
import com.norravia.adreport.data.model.FieldConfig
import com.norravia.adreport.data.model.Reason

object MultiReasonMockData {
    const val longReasonTitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit"

    /**
     * Note limits of 10 to 1000 characters, shared by every reason, including the nested suggested
     * one.
     */
    private val userNote = FieldConfig(
        hidden = true,
        visible = true,
        minInputLength = 10,
        maxInputLength = 1000
    )
    /**
     * Name limits of 2 to 10 characters, reached only through config.
     */
    private val nameConfig = FieldConfig(
        hidden = true,
        visible = true,
        minInputLength = 2,
        maxInputLength = 10
    )

    /**
     * Email limits of 4 to 30 characters, reached only through config.
     */
    private val emailConfig = FieldConfig(
        hidden = true,
        visible = true,
        minInputLength = 4,
        maxInputLength = 30
    )

    val config = Config(
        name = nameConfig,
        email = emailConfig
    )

    /**
     * Kept as its own property and also placed first in mockReasonList, so both point to the same
     * instance.
     */
    val reasonTwo = Reason(
        value = "fraud",
        label = null,
        key = "fraud",
        priority = 1,
        type = "reportType",
        content = Content(
            "Reason Two",
            "this reason two reason has some description"
        ),
        userNote = userNote,
        config = config
    )

    /**
     * Builds a new list on each call. reasonTwo and the shared configs are the same objects every
     * time, while the other reasons and the nested mutable list are new. Every entry has priority
     * 1 and type "reportType", and its value matches its key.
     */
    fun mockReasonList() = listOf(
        reasonTwo,
        Reason(
            value = "misleading",
            label = null,
            key = "misleading",
            priority = 1,
            type = "reportType",
            content = Content(
                "Reason three",
                "this reason three reason has some description"
            ),
            userNote = userNote,
            config = config
        ),
        Reason(
            value = "offensive",
            label = null,
            key = "offensive",
            priority = 1,
            type = "reportType",
            content = Content(
                "Reason four",
                "this reason four reason has some description"
            ),
            userNote = userNote,
            config = config,
            suggestedReasons = mutableListOf(
                Reason(
                    value = "seller",
                    label = null,
                    key = "seller",
                    priority = 1,
                    type = "reportType",
                    content = Content(
                        "Reason One",
                        "this reason one reason has some description"
                    ),
                    userNote = userNote,
                    config = config
                )
            )
        )
    )
}
