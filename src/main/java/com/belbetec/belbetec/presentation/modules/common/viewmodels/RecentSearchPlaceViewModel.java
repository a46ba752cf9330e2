package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import com.belbetec.belbetec.domain.entities.RecentSearchPlace;

/**
 * A place searched before. Its stored name is split at the first comma: what comes before is the
 * main text, the rest the secondary text.
 */
public class RecentSearchPlaceViewModel extends GenericPlaceResultViewModel {

    private final RecentSearchPlace recentSearchPlace;

    public RecentSearchPlaceViewModel(RecentSearchPlace recentSearchPlace) {
        this.recentSearchPlace = recentSearchPlace;
    }

    public RecentSearchPlace getRecentSearchPlace() {
        return recentSearchPlace;
    }

    @Override
    public String getPlacePrimaryText() {
        String name = nameOrEmpty();
        int comma = name.indexOf(',');
        return comma < 0 ? name : name.substring(0, comma).trim();
    }

    @Override
    public String getPlaceSecondaryText() {
        String name = nameOrEmpty();
        int comma = name.indexOf(',');
        return comma < 0 ? "" : name.substring(comma + 1).trim();
    }

    private String nameOrEmpty() {
        return recentSearchPlace.getName() == null ? "" : recentSearchPlace.getName();
    }
}
