/*
 * Hilt entry point, installed in the fragment component, whose single method fills the injected
 * members of a given MyOlxFragment.
 */
package pl.norravia.myolx.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = MyOlxFragment.class
)
@GeneratedEntryPoint
public interface MyOlxFragment_GeneratedInjector {
    void injectMyOlxFragment(MyOlxFragment myOlxFragment);
}
