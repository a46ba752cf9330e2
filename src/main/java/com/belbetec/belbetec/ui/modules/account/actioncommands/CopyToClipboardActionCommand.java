/*
 * Copies the text given at construction to the clipboard, under the given label, each time execute
 * runs.
 */
package com.belbetec.belbetec.ui.modules.account.actioncommands;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

/**
 * Puts a plain text on the system clipboard.
 */
public class CopyToClipboardActionCommand implements ActionCommand {

    private final Context context;
    private final String label;
    private final String text;

    public CopyToClipboardActionCommand(@ActivityContext Context context, String label, String text) {
        this.context = context;
        this.label = label;
        this.text = text;
    }

    @Override
    public void execute() {
        // The service is looked up on each run. If it is unavailable, nothing is copied and
        // nothing is reported.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
