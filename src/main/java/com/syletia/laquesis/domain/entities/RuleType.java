package com.syletia.laquesis.domain.entities;

/** How a survey page rule decides whether to go on (see {@link PageConitionalOperation}). */
public enum RuleType {
  NEXT_PAGE,
  NEXT_PAGE_IF_ONE,
  NEXT_PAGE_IF_ALL
}
