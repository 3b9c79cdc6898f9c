package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow

/**
 * This interface represents a specialized version of [SectionViewModel] for a master section.
 * It extends the base section view model with a flow of updates of a particular type.
 *
 * @param EXTERNAL_SECTION_UPDATE_TYPE The type of the updates emitted through [update].
 *                                      This type must extend [SectionUpdateOutput].
 * @param STATE_DATA_TYPE The type of data managed by the view model.
 *                         This type must extend [SectionData].
 * @param STATE_UPDATE_TYPE The type of state updates that the view model can process.
 *                           This type must extend [SectionInput].
 */
internal interface MasterSectionViewModel<
    EXTERNAL_SECTION_UPDATE_TYPE : SectionUpdateOutput,
    STATE_DATA_TYPE : SectionData, STATE_UPDATE_TYPE : SectionInput,
    > : SectionViewModel<STATE_DATA_TYPE, STATE_UPDATE_TYPE> {

    /**
     * Updates meant for code outside this section, separate from the view model's own state.
     */
    val update: Flow<EXTERNAL_SECTION_UPDATE_TYPE>
}
