/*
 * Common contract for next-card models: current activity and the underlying contract.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import com.belbetec.belbetec.domain.entities.Contract;

public interface NextContractViewModel {

    boolean isActive();

    Contract getContract();

}
