package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.domain.entities.RecentSearchPlace;

import java.util.List;

/**
 * Finds the places that a typed text names, to search around one of them.
 */
public interface SearchPlacesUseCase {

    void execute(String text, Callback callback);

    interface Callback {
        void searchPlacesOk(List<RecentSearchPlace> places);
    }
}
