package com.norravia.ui.common;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen that owns a toolbar which its fragments may restyle (e.g. fade in while scrolling).
 */
public interface ToolbarHolder {
    @Nullable
    Toolbar getToolbar();
}
