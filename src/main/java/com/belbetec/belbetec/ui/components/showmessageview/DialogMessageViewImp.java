package com.belbetec.belbetec.ui.components.showmessageview;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.belbetec.belbetec.di.ActivityContext;

import javax.inject.Inject;

/**
 * MessageView shown as a dialog in the middle of the screen.
 */
public class DialogMessageViewImp extends BaseMessageViewImp {

    @Inject
    public DialogMessageViewImp(@ActivityContext Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        return new AppCompatDialog(context);
    }
}
