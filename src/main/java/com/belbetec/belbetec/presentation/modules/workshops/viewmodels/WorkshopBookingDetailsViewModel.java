package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * What the workshop will do: the check-up title (when the service is a check-up), the
 * description of the service and the lines of the estimate.
 */
public class WorkshopBookingDetailsViewModel {

    private final String checkUpTitle;
    private final String description;
    private final List<WorkshopEstimateSublineViewModel> sublines;

    /**
     * @param checkUpTitle null or empty when the service is not a check-up
     */
    public WorkshopBookingDetailsViewModel(String checkUpTitle, String description,
                                           List<WorkshopEstimateSublineViewModel> sublines) {
        this.checkUpTitle = checkUpTitle;
        this.description = description;
        this.sublines = sublines == null ? new ArrayList<>() : sublines;
    }

    public boolean showCheckUpTitle() {
        return checkUpTitle != null && !checkUpTitle.trim().isEmpty();
    }

    public String getCheckUpTitle() {
        return checkUpTitle;
    }

    public String getDescription() {
        return description;
    }

    public List<WorkshopEstimateSublineViewModel> getSublines() {
        return sublines;
    }
}
