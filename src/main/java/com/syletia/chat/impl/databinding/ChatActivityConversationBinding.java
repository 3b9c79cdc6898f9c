/*
 * Declares the data-binding type for the chat_activity_conversation layout and exposes its
 * ComposeView and FragmentContainerView children as final fields. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is already
 * inflated. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take an explicit component. The abstract type fixes the fields callers
 * see, and a concrete subclass supplies the binding behaviour.
 */
package com.syletia.chat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.syletia.chat.impl.R;

public abstract class ChatActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView conversationContent;

  @NonNull
  public final FragmentContainerView footerDeliveryContainer;

  /**
   * The subclass locates the child views and passes them in. The fields are then fixed to those
   * views for the life of the binding.
   */
  public ChatActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView conversationContent, FragmentContainerView footerDeliveryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationContent = conversationContent;
    this.footerDeliveryContainer = footerDeliveryContainer;
  }

  @NonNull
  public static ChatActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_activity_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachment means the root is not attached anywhere.
    // The caller must add it to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_activity_conversation, null, false, component);
  }

  public static ChatActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for this layout id. The cast expects the
    // view to come from chat_activity_conversation.
    return (ChatActivityConversationBinding)bind(component, view, R.layout.chat_activity_conversation);
  }
}
