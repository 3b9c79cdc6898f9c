/*
 * Declares the Hilt entry point for TransactionHistoryFragment in the fragment component, which
 * implements it so that calling its one method sets that fragment's injected members.
 */
package com.norravia.loyaltyhub.impl.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
