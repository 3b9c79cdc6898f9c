package com.norravia.delivery.sectionflow

/*
 * The section flow's files import these types from this package; they are declared once in the
 * subpackages (data, error, input, summary, tracking), under the same names.
 */
typealias SectionData = com.norravia.delivery.sectionflow.data.SectionData
typealias RadioGroupData<Type> = com.norravia.delivery.sectionflow.data.RadioGroupData<Type>
typealias SectionScreenError = com.norravia.delivery.sectionflow.error.SectionScreenError
typealias FullScreenError = com.norravia.delivery.sectionflow.error.FullScreenError
typealias InputSectionInput = com.norravia.delivery.sectionflow.input.InputSectionInput
typealias SummarySectionInput = com.norravia.delivery.sectionflow.summary.SummarySectionInput
typealias TrackingEvent = com.norravia.delivery.sectionflow.tracking.TrackingEvent
typealias TrackingEventType = com.norravia.delivery.sectionflow.tracking.TrackingEventType
typealias TrackingParameter = com.norravia.delivery.sectionflow.tracking.TrackingParameter
typealias PriceFormatter = com.norravia.delivery.sectionflow.domain.PriceFormatter
