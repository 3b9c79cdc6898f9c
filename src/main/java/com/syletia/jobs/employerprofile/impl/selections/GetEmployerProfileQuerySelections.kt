/*
 * Describes, as a tree of CompiledField entries, the fields that GetEmployerProfileQuery selects.
 * __root asks for profile with its uuid argument, and that field's sub-selection __profile nests
 * __headquarters and __recruitment, which in turn nests __steps. Each field records its GraphQL
 * type, wrapped by notNull() and list() to match the nullability and list shape the query expects.
 * Only __root is visible outside the object; the private lists exist to be plugged in as
 * sub-selections.
 */
package com.syletia.jobs.employerprofile.impl.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.EmployerProfile
import com.syletia.jobs.employerprofile.impl.type.GraphQLFloat
import com.syletia.jobs.employerprofile.impl.type.GraphQLID
import com.syletia.jobs.employerprofile.impl.type.GraphQLString
import com.syletia.jobs.employerprofile.impl.type.Industry
import com.syletia.jobs.employerprofile.impl.type.LocationPayload
import com.syletia.jobs.employerprofile.impl.type.RecruitmentProcess
import com.syletia.jobs.employerprofile.impl.type.RecruitmentProcessStepPayload

internal object GetEmployerProfileQuerySelections {
  /**
   * Kotlin initialises object properties in declaration order, so each child list must sit above
   * the list that passes it to selections(). Moving __profile above this list would hand it a null
   * value. Here city, lat and lng are declared non-null, while the address parts may be null.
   */
  private val __headquarters: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "city",
       type = GraphQLString.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "zipCode",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "region",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "streetName",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "streetNumber",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "lat",
       type = GraphQLFloat.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "lng",
       type = GraphQLFloat.type.notNull()
   ).build()
  )

  /**
   * Sub-selection applied to every element of recruitment.steps; it must stay above __recruitment,
   * which uses it.
   */
  private val __steps: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "title",
       type = GraphQLString.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "description",
       type = GraphQLString.type.notNull()
   ).build()
  )

  /**
   * The steps type reads inside out: notNull() on the item, then list(), then notNull() on the
   * list, giving a non-null list of non-null steps, [RecruitmentProcessStepPayload!]!, so neither
   * the list nor any entry may be null.
   */
  private val __recruitment: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "id",
       type = GraphQLID.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "name",
       type = GraphQLString.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "steps",
       type = RecruitmentProcessStepPayload.type.notNull().list().notNull()
   )
   .selections(__steps)
   .build()
  )

  /**
   * Only id is non-null here. benefits is a nullable list of non-null BenefitType values,
   * [BenefitType!], so the whole list may be null but holds no null items; recruitment has the
   * same shape. industry and benefits carry no sub-selection, unlike headquarters and recruitment.
   */
  private val __profile: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "id",
       type = GraphQLID.type.notNull()
   ).build(),
   CompiledField.Builder(
       name = "companyName",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "tagline",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "description",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "logoUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "industry",
       type = Industry.type
   ).build(),
   CompiledField.Builder(
       name = "companySize",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "companyUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "facebookUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "twitterUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "linkedinUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "instagramUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "youtubeUrl",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "headquarters",
       type = LocationPayload.type
   )
   .selections(__headquarters)
   .build(),
   CompiledField.Builder(
       name = "benefits",
       type = BenefitType.type.notNull().list()
   ).build(),
   CompiledField.Builder(
       name = "recruitment",
       type = RecruitmentProcess.type.notNull().list()
   )
   .selections(__recruitment)
   .build(),
   CompiledField.Builder(
       name = "email",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "phone",
       type = GraphQLString.type
   ).build(),
   CompiledField.Builder(
       name = "bannerUrl",
       type = GraphQLString.type
   ).build()
  )

  /**
   * CompiledVariable binds the uuid argument to the operation variable uuid, so its value comes
   * from the query's variables rather than being fixed here. profile itself is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
       CompiledField.Builder(
       name = "profile",
       type = EmployerProfile.type
   )
   .arguments(listOf(
     CompiledArgument.Builder("uuid", CompiledVariable("uuid")).build()
   ))
   .selections(__profile)
   .build()
  )
}
