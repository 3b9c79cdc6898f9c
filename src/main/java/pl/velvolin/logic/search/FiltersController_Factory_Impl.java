/*
 * Adapts the generated delegate factory to the FiltersController.Factory interface, so callers can
 * build a FiltersController from runtime values that injection cannot supply: the fragment, its
 * binding and three kinds of callback. The static method wraps one adapter instance in a Provider
 * for the injection graph.
 */
package pl.velvolin.logic.search;

import androidx.fragment.app.Fragment;

import com.norravia.common.parameter.ApiParameterField;
import com.norravia.common.parameter.ValueApiParameterField;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.norravia.cee.databinding.FragmentFilterBinding;

@DaggerGenerated
public final class FiltersController_Factory_Impl implements FiltersController.Factory {
  private final FiltersController_Factory delegateFactory;

  public FiltersController_Factory_Impl(FiltersController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersController create(Fragment fragment, FragmentFilterBinding fragmentBinding,
      Function1<? super ApiParameterField, Unit> categorySelectCallback,
      List<? extends Function1<? super ApiParameterField, Unit>> filters,
      Function1<? super ValueApiParameterField, Unit> onValueChangeCallback) {
    // Passes the five arguments on unchanged and in the same order, so the delegate's get decides
    // how the controller is built.
    return delegateFactory.get(fragment, fragmentBinding, categorySelectCallback, filters, onValueChangeCallback);
  }

  /**
   * InstanceFactory hands back this same adapter on every get, so all users share one factory
   * instance.
   */
  public static Provider<FiltersController.Factory> create(FiltersController_Factory delegateFactory) {
    return InstanceFactory.create(new FiltersController_Factory_Impl(delegateFactory));
  }
}
