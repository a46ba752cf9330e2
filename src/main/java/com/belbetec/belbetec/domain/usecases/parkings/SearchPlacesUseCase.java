package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Places to search parkings around: those whose name holds the text, or, for a null text, the
 * places searched before (newest first) with the places the brand suggests (null when none). A
 * place is remembered with remember.
 */
public interface SearchPlacesUseCase {

    void execute(String text, Callback callback);

    void remember(RecentSearchPlace place);

    interface Callback {
        void searchPlacesOk(List<RecentSearchPlace> places, List<PlaceSuggested> suggestions);

        void searchPlacesError(DomainError error);
    }
}
