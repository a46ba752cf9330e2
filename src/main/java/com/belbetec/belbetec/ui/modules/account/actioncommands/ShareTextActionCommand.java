/*
 * Sends the stored text as text/plain through an ACTION_SEND intent wrapped in a system chooser.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Offers a plain text to the apps that can share it (system chooser).
 */
public class ShareTextActionCommand implements ActionCommand {

    private final Activity activity;
    private final String chooserTitle;
    private final String text;

    public ShareTextActionCommand(@ActivityContext Context context, String chooserTitle, String text) {
        activity = (Activity) context;
        this.chooserTitle = chooserTitle;
        this.text = text;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick an app on every share, with chooserTitle as its heading.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
