/*
 * Entry point that Hilt adds to the fragment component, letting generated code inject fields into
 * BottomSheetLoginFragment.
 */
package pl.velvolin.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = BottomSheetLoginFragment.class)
public interface BottomSheetLoginFragment_GeneratedInjector {
  void injectBottomSheetLoginFragment(BottomSheetLoginFragment bottomSheetLoginFragment);
}
