/*
 * Immutable value pairing a class name with six sets of type elements, each set listing one kind
 * of aggregated dependency. The constructor refuses null for every argument, the accessors return
 * the stored references, and equals, hashCode and toString cover all seven fields in the same
 * order.
 */
package dagger.hilt.processor.internal.root;

import com.google.common.collect.ImmutableSet;
import com.squareup.javapoet.ClassName;

import dagger.spi.internal.shaded.androidx.room.compiler.processing.XTypeElement;

final class AutoValue_ComponentTreeDepsMetadata extends ComponentTreeDepsMetadata {

  /**
   * Takes part in equality, so two holders with the same sets but different names are not equal.
   */
  private final ClassName name;

  /**
   * Each set may be empty but never null; set equality ignores element order, so the same elements
   * in a different order still match.
   */
  private final ImmutableSet<XTypeElement> aggregatedRootDeps;

  private final ImmutableSet<XTypeElement> defineComponentDeps;

  private final ImmutableSet<XTypeElement> aliasOfDeps;

  private final ImmutableSet<XTypeElement> aggregatedDeps;

  private final ImmutableSet<XTypeElement> aggregatedUninstallModulesDeps;

  private final ImmutableSet<XTypeElement> aggregatedEarlyEntryPointDeps;

  public AutoValue_ComponentTreeDepsMetadata(
      ClassName name,
      ImmutableSet<XTypeElement> aggregatedRootDeps,
      ImmutableSet<XTypeElement> defineComponentDeps,
      ImmutableSet<XTypeElement> aliasOfDeps,
      ImmutableSet<XTypeElement> aggregatedDeps,
      ImmutableSet<XTypeElement> aggregatedUninstallModulesDeps,
      ImmutableSet<XTypeElement> aggregatedEarlyEntryPointDeps) {
    // The null checks run in field order, so when several arguments are null the exception names
    // the first one, with name checked before any set.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (aggregatedRootDeps == null) {
      throw new NullPointerException("Null aggregatedRootDeps");
    }
    this.aggregatedRootDeps = aggregatedRootDeps;
    if (defineComponentDeps == null) {
      throw new NullPointerException("Null defineComponentDeps");
    }
    this.defineComponentDeps = defineComponentDeps;
    if (aliasOfDeps == null) {
      throw new NullPointerException("Null aliasOfDeps");
    }
    this.aliasOfDeps = aliasOfDeps;
    if (aggregatedDeps == null) {
      throw new NullPointerException("Null aggregatedDeps");
    }
    this.aggregatedDeps = aggregatedDeps;
    if (aggregatedUninstallModulesDeps == null) {
      throw new NullPointerException("Null aggregatedUninstallModulesDeps");
    }
    this.aggregatedUninstallModulesDeps = aggregatedUninstallModulesDeps;
    if (aggregatedEarlyEntryPointDeps == null) {
      throw new NullPointerException("Null aggregatedEarlyEntryPointDeps");
    }
    this.aggregatedEarlyEntryPointDeps = aggregatedEarlyEntryPointDeps;
  }

  @Override
  public ClassName name() {
    return name;
  }

  @Override
  public ImmutableSet<XTypeElement> aggregatedRootDeps() {
    return aggregatedRootDeps;
  }

  @Override
  public ImmutableSet<XTypeElement> defineComponentDeps() {
    return defineComponentDeps;
  }

  @Override
  public ImmutableSet<XTypeElement> aliasOfDeps() {
    return aliasOfDeps;
  }

  @Override
  public ImmutableSet<XTypeElement> aggregatedDeps() {
    return aggregatedDeps;
  }

  @Override
  public ImmutableSet<XTypeElement> aggregatedUninstallModulesDeps() {
    return aggregatedUninstallModulesDeps;
  }

  @Override
  public ImmutableSet<XTypeElement> aggregatedEarlyEntryPointDeps() {
    return aggregatedEarlyEntryPointDeps;
  }

  @Override
  public String toString() {
    return "ComponentTreeDepsMetadata{"
        + "name=" + name + ", "
        + "aggregatedRootDeps=" + aggregatedRootDeps + ", "
        + "defineComponentDeps=" + defineComponentDeps + ", "
        + "aliasOfDeps=" + aliasOfDeps + ", "
        + "aggregatedDeps=" + aggregatedDeps + ", "
        + "aggregatedUninstallModulesDeps=" + aggregatedUninstallModulesDeps + ", "
        + "aggregatedEarlyEntryPointDeps=" + aggregatedEarlyEntryPointDeps
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ComponentTreeDepsMetadata through its accessors, so another
    // implementation of the abstract type with equal fields counts as equal.
    if (o instanceof ComponentTreeDepsMetadata) {
      ComponentTreeDepsMetadata that = (ComponentTreeDepsMetadata) o;
      return this.name.equals(that.name())
          && this.aggregatedRootDeps.equals(that.aggregatedRootDeps())
          && this.defineComponentDeps.equals(that.defineComponentDeps())
          && this.aliasOfDeps.equals(that.aliasOfDeps())
          && this.aggregatedDeps.equals(that.aggregatedDeps())
          && this.aggregatedUninstallModulesDeps.equals(that.aggregatedUninstallModulesDeps())
          && this.aggregatedEarlyEntryPointDeps.equals(that.aggregatedEarlyEntryPointDeps());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold over the seven fields. A set's hash is the
    // sum of its element hashes and does not depend on order. With all six sets empty, each XOR
    // adds 0, so the result is (1000003 ^ name.hashCode()) multiplied by 1000003 six more times,
    // with int wrap-around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= aggregatedRootDeps.hashCode();
    h$ *= 1000003;
    h$ ^= defineComponentDeps.hashCode();
    h$ *= 1000003;
    h$ ^= aliasOfDeps.hashCode();
    h$ *= 1000003;
    h$ ^= aggregatedDeps.hashCode();
    h$ *= 1000003;
    h$ ^= aggregatedUninstallModulesDeps.hashCode();
    h$ *= 1000003;
    h$ ^= aggregatedEarlyEntryPointDeps.hashCode();
    return h$;
  }

}
