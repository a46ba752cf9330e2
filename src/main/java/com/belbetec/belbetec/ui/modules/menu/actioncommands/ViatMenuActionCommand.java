package com.belbetec.belbetec.ui.modules.menu.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens the VIA-T menu as reached from the side menu. The screen is named by class name so the
 * menu does not depend on that screen's code; the extra key is ViatMenuActivity.PARAM_SOURCE_VIEW.
 */
public class ViatMenuActionCommand implements ActionCommand {

    private static final String TARGET_ACTIVITY = "com.belbetec.belbetec.ui.modules.account.ViatMenuActivity";
    private static final String PARAM_SOURCE_VIEW = "PARAM_SOURCE_VIEW";

    private final Activity activity;

    public ViatMenuActionCommand(@ActivityContext Context context) {
        activity = (Activity) context;
    }

    @Override
    public void execute() {
        Intent intent = new Intent().setClassName(activity, TARGET_ACTIVITY);
        intent.putExtra(PARAM_SOURCE_VIEW, ViatMenuPresenter.SourceView.MENU);
        activity.startActivity(intent);
    }
}
