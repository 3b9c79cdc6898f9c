/*
 * Holds an immutable snapshot of one binding node: its key, component path, dependency requests,
 * optional binding element, contributing module and scope, three flags, its kind, and the binding
 * it wraps. The constructor null-checks every reference argument in declaration order and stores
 * all eleven values, and the accessors return them unchanged. equals and hashCode cover all eleven
 * fields in the same order. Two nodes are therefore equal only when every attribute matches,
 * including internalDelegate.
 */
package dagger.internal.codegen.validation;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.Binding;
import dagger.spi.model.BindingKind;
import dagger.spi.model.ComponentPath;
import dagger.spi.model.DaggerElement;
import dagger.spi.model.DaggerTypeElement;
import dagger.spi.model.DependencyRequest;
import dagger.spi.model.Key;
import dagger.spi.model.Scope;

import java.util.Optional;

final class AutoValue_SpiModelBindingGraphConverter_BindingNodeImpl extends SpiModelBindingGraphConverter.BindingNodeImpl {

  private final Key key;

  private final ComponentPath componentPath;

  private final ImmutableSet<DependencyRequest> dependencies;

  /**
   * An absent element is represented by an empty Optional, never by null, because the constructor
   * rejects a null Optional.
   */
  private final Optional<DaggerElement> bindingElement;

  private final Optional<DaggerTypeElement> contributingModule;

  private final boolean requiresModuleInstance;

  private final Optional<Scope> scope;

  private final boolean isNullable;

  private final boolean isProduction;

  private final BindingKind kind;

  private final Binding internalDelegate;

  public AutoValue_SpiModelBindingGraphConverter_BindingNodeImpl(
      Key key,
      ComponentPath componentPath,
      ImmutableSet<DependencyRequest> dependencies,
      Optional<DaggerElement> bindingElement,
      Optional<DaggerTypeElement> contributingModule,
      boolean requiresModuleInstance,
      Optional<Scope> scope,
      boolean isNullable,
      boolean isProduction,
      BindingKind kind,
      Binding internalDelegate) {
    // The first null reference found ends construction with a NullPointerException naming that
    // argument. For example, a null scope together with a null kind reports "Null scope", because
    // scope is checked first.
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
    // The three boolean flags are primitives, so they are stored without a null check.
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
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public Key key()  {
    return key;
  }

  @Override
  public ComponentPath componentPath()  {
    return componentPath;
  }

  @Override
  public ImmutableSet<DependencyRequest> dependencies()  {
    return dependencies;
  }

  @Override
  public Optional<DaggerElement> bindingElement()  {
    return bindingElement;
  }

  @Override
  public Optional<DaggerTypeElement> contributingModule()  {
    return contributingModule;
  }

  @Override
  public boolean requiresModuleInstance()  {
    return requiresModuleInstance;
  }

  @Override
  public Optional<Scope> scope()  {
    return scope;
  }

  @Override
  public boolean isNullable()  {
    return isNullable;
  }

  @Override
  public boolean isProduction()  {
    return isProduction;
  }

  @Override
  public BindingKind kind()  {
    return kind;
  }

  @Override
  public Binding internalDelegate()  {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any instance of the abstract BindingNodeImpl, not only this class, and reads the
    // other side through its accessors.
    if (o instanceof SpiModelBindingGraphConverter.BindingNodeImpl) {
      SpiModelBindingGraphConverter.BindingNodeImpl that = (SpiModelBindingGraphConverter.BindingNodeImpl) o;
      // Comparison stops at the first field that differs. The Optional fields compare by content,
      // so two empty Optionals count as equal, and the dependency sets compare as sets regardless
      // of order.
      return (this.key.equals(that.key()))
           && (this.componentPath.equals(that.componentPath()))
           && (this.dependencies.equals(that.dependencies()))
           && (this.bindingElement.equals(that.bindingElement()))
           && (this.contributingModule.equals(that.contributingModule()))
           && (this.requiresModuleInstance == that.requiresModuleInstance())
           && (this.scope.equals(that.scope()))
           && (this.isNullable == that.isNullable())
           && (this.isProduction == that.isProduction())
           && (this.kind.equals(that.kind()))
           && (this.internalDelegate.equals(that.internalDelegate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: multiply the running value by 1000003, then XOR in
    // the next field's hash. Because each step depends on the earlier ones, swapping the values of
    // two fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.componentPath.hashCode();
    h$ *= 1000003;
    h$ ^= this.dependencies.hashCode();
    h$ *= 1000003;
    h$ ^= this.bindingElement.hashCode();
    h$ *= 1000003;
    h$ ^= this.contributingModule.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= this.requiresModuleInstance ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.scope.hashCode();
    h$ *= 1000003;
    h$ ^= this.isNullable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isProduction ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.kind.hashCode();
    h$ *= 1000003;
    h$ ^= this.internalDelegate.hashCode();
    return h$;
  }

}
