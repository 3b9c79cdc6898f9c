/*
 * A marker interface that adds no members to SectionInput and groups the inputs of input sections.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.SectionInput

interface InputSectionInput : SectionInput
