package com.syletia.laquesis.domain.entities;

/** The comparisons a trigger condition can ask for (see {@link OperationComparison}). */
public enum ConditionOperation {
  EQUAL,
  NOT_EQUAL,
  NULL,
  NOT_NULL,
  GREATER_THAN,
  LESS_THAN;

  /** Matches the constant's name, ignoring case and surrounding blanks; null when none does. */
  public static ConditionOperation fromString(String name) {
    if (name == null) return null;
    for (ConditionOperation operation : values()) {
      if (operation.name().equalsIgnoreCase(name.trim())) return operation;
    }
    return null;
  }
}
