/*
 * Holds the eleven values that describe one binding node of a converted binding graph, together
 * with the Binding it mirrors in spiDelegate, as an immutable value object. The constructor
 * rejects null for every reference argument, so no accessor ever returns null, and each accessor
 * just returns its stored field. Equality and hashing cover all eleven fields, so two nodes built
 * from equal parts are interchangeable as set members or map keys.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.model.BindingKind;
import dagger.model.ComponentPath;
import dagger.model.DependencyRequest;
import dagger.model.Key;
import dagger.model.Scope;
import dagger.spi.model.Binding;

import java.util.Optional;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

final class AutoValue_ExternalBindingGraphConverter_BindingNodeImpl extends ExternalBindingGraphConverter.BindingNodeImpl {

  private final Key key;

  private final ComponentPath componentPath;

  private final ImmutableSet<DependencyRequest> dependencies;

  /**
   * Absence is shown by an empty Optional, never by null; the same holds for contributingModule
   * and scope.
   */
  private final Optional<Element> bindingElement;

  private final Optional<TypeElement> contributingModule;

  private final boolean requiresModuleInstance;

  private final Optional<Scope> scope;

  private final boolean isNullable;

  private final boolean isProduction;

  private final BindingKind kind;

  private final Binding spiDelegate;

  /**
   * Each null check runs before its own field is assigned, so a null argument throws
   * NullPointerException naming that parameter and no half-built object escapes. The three boolean
   * parameters need no check.
   */
  public AutoValue_ExternalBindingGraphConverter_BindingNodeImpl(
      Key key,
      ComponentPath componentPath,
      ImmutableSet<DependencyRequest> dependencies,
      Optional<Element> bindingElement,
      Optional<TypeElement> contributingModule,
      boolean requiresModuleInstance,
      Optional<Scope> scope,
      boolean isNullable,
      boolean isProduction,
      BindingKind kind,
      Binding spiDelegate) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (componentPath == null) {
      throw new NullPointerException("Null componentPath");
    }
    this.componentPath = componentPath;
    if (dependencies == null) {
      throw new NullPointerException("Null dependencies");
    }
    this.dependencies = dependencies;
    if (bindingElement == null) {
      throw new NullPointerException("Null bindingElement");
    }
    this.bindingElement = bindingElement;
    if (contributingModule == null) {
      throw new NullPointerException("Null contributingModule");
    }
    this.contributingModule = contributingModule;
    this.requiresModuleInstance = requiresModuleInstance;
    if (scope == null) {
      throw new NullPointerException("Null scope");
    }
    this.scope = scope;
    this.isNullable = isNullable;
    this.isProduction = isProduction;
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (spiDelegate == null) {
      throw new NullPointerException("Null spiDelegate");
    }
    this.spiDelegate = spiDelegate;
  }

  @Override
  public Key key() {
    return key;
  }

  @Override
  public ComponentPath componentPath() {
    return componentPath;
  }

  @Override
  public ImmutableSet<DependencyRequest> dependencies() {
    return dependencies;
  }

  @Override
  public Optional<Element> bindingElement() {
    return bindingElement;
  }

  @Override
  public Optional<TypeElement> contributingModule() {
    return contributingModule;
  }

  @Override
  public boolean requiresModuleInstance() {
    return requiresModuleInstance;
  }

  @Override
  public Optional<Scope> scope() {
    return scope;
  }

  @Override
  public boolean isNullable() {
    return isNullable;
  }

  @Override
  public boolean isProduction() {
    return isProduction;
  }

  @Override
  public BindingKind kind() {
    return kind;
  }

  @Override
  public Binding spiDelegate() {
    return spiDelegate;
  }

  /**
   * Accepts any ExternalBindingGraphConverter.BindingNodeImpl, not only this class, and reads the
   * other side through its accessors, so a different subclass holding equal values compares equal.
   * A null or unrelated argument fails the instanceof test and yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExternalBindingGraphConverter.BindingNodeImpl) {
      ExternalBindingGraphConverter.BindingNodeImpl that = (ExternalBindingGraphConverter.BindingNodeImpl) o;
      return this.key.equals(that.key())
          && this.componentPath.equals(that.componentPath())
          && this.dependencies.equals(that.dependencies())
          && this.bindingElement.equals(that.bindingElement())
          && this.contributingModule.equals(that.contributingModule())
          && this.requiresModuleInstance == that.requiresModuleInstance()
          && this.scope.equals(that.scope())
          && this.isNullable == that.isNullable()
          && this.isProduction == that.isProduction()
          && this.kind.equals(that.kind())
          && this.spiDelegate.equals(that.spiDelegate());
    }
    return false;
  }

  /**
   * Folds the fields in the same order equals checks them: each step multiplies the running value
   * by 1000003, letting int overflow wrap, then XORs in the next field's hash. Booleans contribute
   * 1231 for true and 1237 for false, the values Boolean.hashCode uses. Example: starting from 1,
   * the first step gives 1000003 XOR key.hashCode().
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= componentPath.hashCode();
    h$ *= 1000003;
    h$ ^= dependencies.hashCode();
    h$ *= 1000003;
    h$ ^= bindingElement.hashCode();
    h$ *= 1000003;
    h$ ^= contributingModule.hashCode();
    h$ *= 1000003;
    h$ ^= requiresModuleInstance ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= scope.hashCode();
    h$ *= 1000003;
    h$ ^= isNullable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isProduction ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= spiDelegate.hashCode();
    return h$;
  }

}
