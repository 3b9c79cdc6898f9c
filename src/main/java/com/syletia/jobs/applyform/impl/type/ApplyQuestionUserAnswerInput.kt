/*
 * Pairs one question ID with the list of string values given as its answer.
 */
package com.syletia.jobs.applyform.impl.type

data class ApplyQuestionUserAnswerInput(
  val questionID: String,
  val values: List<String>,
)
