/*
 * Binds SecurityDialogHelperImpl as the SecurityDialogHelper inside the Hilt ViewModel component,
 * so ViewModels that inject the interface receive the implementation with its constructor
 * dependencies.
 */
package com.norravia.myads.securitydialog.di

import com.norravia.myads.securitydialog.SecurityDialogHelper
import com.norravia.myads.securitydialog.SecurityDialogHelperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface SecurityDialogModule {
    @Binds
    fun bindSecurityDialogHelper(
        securityDialogHelperImpl: SecurityDialogHelperImpl
    ): SecurityDialogHelper
}
