/*
 * A thin subclass of the base place selector that supplies its own search hint, injection module
 * and analytics screen name.
 */
package com.belbetec.belbetec.ui.modules.itv;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectSearchLocationFragmentModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The place selector of the inspection station search.
 */
public class SelectSearchLocationFragment extends BaseSelectSearchLocationFragment {

    @Override
    protected int getTxtSearchPlaceHint() {
        return R.string.search_itv_location;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // The module takes no arguments, unlike the activities here that build theirs from intent
        // extras.
        modules.add(new SelectSearchLocationFragmentModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.inspection_analytics_select_location);
    }
}
