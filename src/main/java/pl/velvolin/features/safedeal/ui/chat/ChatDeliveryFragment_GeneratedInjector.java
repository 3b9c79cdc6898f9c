/*
 * Declares the entry point through which Hilt's fragment component injects a ChatDeliveryFragment;
 * the component supplies the body of injectChatDeliveryFragment.
 */
package pl.velvolin.features.safedeal.ui.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatDeliveryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatDeliveryFragment_GeneratedInjector {
  void injectChatDeliveryFragment(ChatDeliveryFragment chatDeliveryFragment);
}
