/*
 * Collects a title, a message, buttons and cancel callbacks through the MessageView setters, then
 * on show() turns them into a scrollable vertical layout inside the dialog made by the subclass's
 * createDialog. Pending content is cleared once the dialog is built, so each show() starts the
 * next message from nothing. The dialog on screen is kept in the dialog field so that a new show()
 * or dissmiss() can close it; cancels clear that field, and button clicks clear it while it still
 * holds their dialog.
 */
package com.belbetec.belbetec.ui.components.showmessageview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the texts and buttons set so far and builds the dialog on show(). Subclasses choose the
 * kind of dialog (centred or bottom sheet).
 */
public abstract class BaseMessageViewImp implements MessageView {

    private static final int PADDING_DP = 24;
    private static final int BUTTON_MARGIN_DP = 8;

    protected final Context context;

    private String title;
    private String message;
    /**
     * buttonTexts and buttonCallbacks are parallel lists: index i of one belongs with index i of
     * the other, and a null callback means the button only closes the dialog.
     */
    private final List<String> buttonTexts = new ArrayList<>();
    private final List<ButtonClickedCallback> buttonCallbacks = new ArrayList<>();
    private final List<ButtonClickedCallback> cancelCallbacks = new ArrayList<>();
    private Dialog dialog;

    protected BaseMessageViewImp(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog that will hold the content built by show().
     */
    protected abstract Dialog createDialog();

    @Override
    public void setTitle(int titleResource) {
        title = context.getString(titleResource);
    }

    @Override
    public void setMessage(int messageResource, Object... formatArgs) {
        // Without format arguments the plain string is used; otherwise the arguments fill the
        // resource's placeholders, so a resource "%1$d items" with 3 gives "3 items".
        message = formatArgs == null || formatArgs.length == 0
                ? context.getString(messageResource)
                : context.getString(messageResource, formatArgs);
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void addButton(int textResource) {
        addButton(context.getString(textResource), null);
    }

    @Override
    public void addButton(int textResource, ButtonClickedCallback callback) {
        addButton(context.getString(textResource), callback);
    }

    @Override
    public void addButton(String text) {
        addButton(text, null);
    }

    @Override
    public void addButton(String text, ButtonClickedCallback callback) {
        buttonTexts.add(text);
        buttonCallbacks.add(callback);
    }

    @Override
    public void addOnCancelCallback(ButtonClickedCallback callback) {
        cancelCallbacks.add(callback);
    }

    @Override
    public void show() {
        // A finishing activity cannot show a dialog, so the pending content is dropped and nothing
        // appears.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            reset();
            return;
        }
        // Only one message is on screen at a time, so a previous one is closed first.
        dissmiss();
        if (buttonTexts.isEmpty()) {
            // A message without buttons gets an OK button with no callback.
            addButton(context.getString(android.R.string.ok));
        }
        final Dialog newDialog = createDialog();
        // The cancel callbacks are copied because reset() below clears the original list before
        // the user can cancel.
        final List<ButtonClickedCallback> onCancel = new ArrayList<>(cancelCallbacks);
        // Must run before reset(), since buildContent reads the title, the message and the button
        // lists.
        newDialog.setContentView(buildContent(newDialog));
        newDialog.setCancelable(true);
        newDialog.setOnCancelListener(d -> runAll(onCancel));
        dialog = newDialog;
        // Clears the pending content so the next message starts empty; the dialog already built
        // keeps its own views.
        reset();
        newDialog.show();
    }

    @Override
    public void dissmiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private View buildContent(final Dialog owner) {
        int padding = dp(PADDING_DP);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
            titleView.setPadding(0, 0, 0, dp(BUTTON_MARGIN_DP));
            content.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < buttonTexts.size(); i++) {
            // Captured for each button so that a click runs the callback of its own index.
            final ButtonClickedCallback callback = buttonCallbacks.get(i);
            Button button = new Button(context);
            button.setText(buttonTexts.get(i));
            button.setOnClickListener(v -> {
                // The dialog is closed before the callback runs, so the callback can show a new
                // message without the old one still open.
                owner.dismiss();
                // The field is cleared only if it still refers to this dialog, because a later
                // show() may already have replaced it.
                if (dialog == owner) {
                    dialog = null;
                }
                if (callback != null) {
                    callback.onButtonClicked();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(BUTTON_MARGIN_DP);
            buttons.addView(button, params);
        }
        content.addView(buttons);

        // The ScrollView keeps long messages and many buttons reachable on small screens.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    private void runAll(List<ButtonClickedCallback> callbacks) {
        // Cancel means the dialog has already closed, so the field is cleared before the callbacks
        // run; null entries are skipped.
        dialog = null;
        for (ButtonClickedCallback callback : callbacks) {
            if (callback != null) {
                callback.onButtonClicked();
            }
        }
    }

    private void reset() {
        title = null;
        message = null;
        buttonTexts.clear();
        buttonCallbacks.clear();
        cancelCallbacks.clear();
    }

    /**
     * Converts density-independent pixels to pixels with rounding; 24 dp at density 2.0 gives 48.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
