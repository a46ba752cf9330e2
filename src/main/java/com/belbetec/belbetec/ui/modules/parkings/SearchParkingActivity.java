package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

/**
 * The parking search screen, opened from the near-parkings notification with the boolean extra
 * PARAM_SEARCH_SHOW_ONLY_AENA_PARKINGS set. For now it is only the screen's frame: the search
 * itself (SearchParkingPresenter and its View) needs a parking search source that the data layer
 * does not offer yet, so no results are searched or shown.
 */
public class SearchParkingActivity extends BaseActivity {

    public static final String PARAM_SEARCH_SHOW_ONLY_AENA_PARKINGS = "param_search_show_only_aena_parkings";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.search_parking_title),
                ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_parking;
    }

    @Override
    protected List<Object> getModules() {
        return new LinkedList<>();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_search_parking);
    }
}
