/*
 * Cell view models that report whether their contract is active now.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

public interface ContractCellViewModel {
    boolean isActiveNow();
}
