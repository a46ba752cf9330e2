package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;

import javax.inject.Inject;

/**
 * A toll device needs its id and its serial number.
 */
public class PagateliaMobeValidator implements EntityValidator<PagateliaMobe> {

    @Inject
    public PagateliaMobeValidator() {
    }

    @Override
    public boolean isValid(PagateliaMobe entity) {
        return entity != null && entity.getIdd() != null && ValidationChecks.hasText(entity.getSerialNumber());
    }
}
