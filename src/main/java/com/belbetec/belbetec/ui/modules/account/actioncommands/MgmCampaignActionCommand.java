/*
 * Starts MgmCampaignActivity with the three UTM values stored at construction, passed as extras
 * under that activity's parameter keys.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.account.MgmCampaignActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Opens the invite-a-friend screen; the UTM values tag the invitation link it builds.
 */
public class MgmCampaignActionCommand implements ActionCommand {

    private final Activity activity;
    private final String utmSource;
    private final String utmMedium;
    private final String utmCampaign;

    public MgmCampaignActionCommand(@ActivityContext Context context, String utmSource, String utmMedium,
                                    String utmCampaign) {
        // The injected context must be an Activity, or this cast throws ClassCastException when
        // the command is built.
        activity = (Activity) context;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, MgmCampaignActivity.class);
        // Values pass through unchanged. A null value is put as a null extra rather than left out.
        intent.putExtra(MgmCampaignActivity.PARAM_UTM_SOURCE, utmSource);
        intent.putExtra(MgmCampaignActivity.PARAM_UTM_MEDIUM, utmMedium);
        intent.putExtra(MgmCampaignActivity.PARAM_UTM_CAMPAIGN, utmCampaign);
        activity.startActivity(intent);
    }
}
