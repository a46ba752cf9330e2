/*
 * Wraps a door group for display. It maps the group's type to localized plural and singular labels
 * through the Context, and turns the group's doors into DoorViewModel instances on first use. The
 * same Context serves both the label lookups and every child view model.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.DoorGroup;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DoorViewModel;

import java.util.ArrayList;
import java.util.List;

public class DoorGroupViewModel {

    private DoorGroup doorGroup;
    /**
     * Stays null until the first getDoorViewModelList call, then holds the cached list.
     */
    private List<DoorViewModel> doorViewModelList;
    private Context context;

    public DoorGroupViewModel(DoorGroup doorGroup, Context context) {
        this.doorGroup = doorGroup;
        this.context = context;
    }

    public String getGroupName() {
        // Any type other than WC, PEDESTRIAN_ENTRANCE, TAILGATE or ELEVATOR falls through to the
        // generic plural label.
        switch (doorGroup.getType()) {
            case WC: return context.getString(R.string.wc_doors);
            case PEDESTRIAN_ENTRANCE: return context.getString(R.string.pedestrian_doors);
            case TAILGATE: return context.getString(R.string.tailgates);
            case ELEVATOR: return context.getString(R.string.elevators);
            default: return context.getString(R.string.doors);
        }
    }

    public String getGroupElementName() {
        // Uses the same type mapping as the plural label but returns the singular form for one
        // element.
        switch (doorGroup.getType()) {
            case WC: return context.getString(R.string.wc_door);
            case PEDESTRIAN_ENTRANCE: return context.getString(R.string.pedestrian_entrance);
            case TAILGATE: return context.getString(R.string.tailgate);
            case ELEVATOR: return context.getString(R.string.elevator);
            default: return context.getString(R.string.door);
        }
    }

    public List<DoorViewModel> getDoorViewModelList() {
        // The list is built only once. Later changes to the group's door list are not picked up,
        // and an empty door list is cached as an empty list.
        if (doorViewModelList == null) {
            doorViewModelList = new ArrayList<>();
            for(Door door: doorGroup.getDoorList()) {
                final DoorViewModel doorViewModel = new DoorViewModel(context, door);
                doorViewModelList.add(doorViewModel);
            }
        }
        return doorViewModelList;
    }
}
