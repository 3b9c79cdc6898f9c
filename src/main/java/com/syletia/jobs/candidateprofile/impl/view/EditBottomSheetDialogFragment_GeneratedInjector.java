package com.syletia.jobs.candidateprofile.impl.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point through which EditBottomSheetDialogFragment receives its injected
 * members.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = EditBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface EditBottomSheetDialogFragment_GeneratedInjector {
    void injectEditBottomSheetDialogFragment(EditBottomSheetDialogFragment editBottomSheetDialogFragment);
}
