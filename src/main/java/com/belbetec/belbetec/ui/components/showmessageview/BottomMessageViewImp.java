package com.belbetec.belbetec.ui.components.showmessageview;

import android.app.Dialog;
import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

/**
 * MessageView shown as a sheet sliding up from the bottom of the screen.
 */
public class BottomMessageViewImp extends BaseMessageViewImp {

    @Inject
    public BottomMessageViewImp(@ActivityContext Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        return new BottomSheetDialog(context);
    }
}
