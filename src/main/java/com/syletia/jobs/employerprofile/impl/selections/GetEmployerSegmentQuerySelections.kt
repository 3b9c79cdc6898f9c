/*
 * Describes the selection tree of GetEmployerSegmentQuery: a non-null employerSegment field,
 * taking its atlasUserId argument from the operation variable of the same name, with one non-null
 * type field beneath it.
 */
package com.syletia.jobs.employerprofile.impl.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.employerprofile.impl.type.EmployerSegment
import com.syletia.jobs.employerprofile.impl.type.EmployerSegmentResponse

internal object GetEmployerSegmentQuerySelections {
  /**
   * Declared above __root because object properties initialise in order and __root passes this
   * list to selections().
   */
  private val __employerSegment: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "type",
       type = EmployerSegment.type.notNull()
   ).build()
  )

  val __root: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "employerSegment",
       type = EmployerSegmentResponse.type.notNull()
   )
   .arguments(listOf(
     CompiledArgument.Builder("atlasUserId", CompiledVariable("atlasUserId")).build()
   ))
   .selections(__employerSegment)
   .build()
  )
}
