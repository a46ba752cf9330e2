package com.belbetec.belbetec.presentation.modules.common.viewmodels;

/**
 * A row of a place search result list: a main text and a secondary (address) text.
 */
public abstract class GenericPlaceResultViewModel {

    public abstract String getPlacePrimaryText();

    public abstract String getPlaceSecondaryText();
}
