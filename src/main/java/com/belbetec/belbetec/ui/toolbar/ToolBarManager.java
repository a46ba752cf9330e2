/*
 * Sets up an AppCompat Toolbar as an activity's action bar and manages its navigation button, its
 * title and a row of image buttons at its end. The constructor adds a horizontal container with a
 * fixed id to the toolbar. addRightButton and clearRighButtons later find that container by id, so
 * both rely on the constructor having run on the same toolbar. configureToolbar attaches the
 * toolbar to the activity, then sets the navigation icon, description and click handler, then the
 * title.
 */
package com.belbetec.belbetec.ui.toolbar;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belbetec.belbetec.R;

public class ToolBarManager {

    /**
     * Toolbar that every method acts on; set once by the constructor and never replaced.
     */
    private Toolbar toolbar;

    public enum LeftOption {
        MENU,
        BACK,
        BACK_WHITE
    }

    public enum RightOption {
        ADD_BLUE_CIRCLE,
        ADD_BLUE_CROSS,
        DELETE
    }

    /**
     * Adds the right-hand button container at once, so buttons can be added without a separate
     * setup call.
     */
    public ToolBarManager(Toolbar toolbar) {
        this.toolbar = toolbar;
        initToolbar();
    }

    private void initToolbar() {
        addLinearRight();
    }

    public void configureToolbar(AppCompatActivity appCompatActivity, String title, LeftOption leftOption) {
        configureToolbar(appCompatActivity, title, leftOption, null);
    }

    /**
     * The listener is used only for the navigation button; passing null with a back option falls
     * back to the activity's back handling.
     */
    public void configureToolbar(AppCompatActivity appCompatActivity, String title, LeftOption leftOption, View.OnClickListener onClickListener) {
        appCompatActivity.setSupportActionBar(toolbar);
        configureLeftOption(leftOption, onClickListener, appCompatActivity);
        configureTitle(appCompatActivity, title);
    }

    private void configureTitle(AppCompatActivity appCompatActivity, String title) {
        // A null title leaves both the activity title and the toolbar title as they were; any
        // other string, including an empty one, is written to both.
        if (title != null) {
            appCompatActivity.setTitle(title);
            toolbar.setTitle(title);
        }
    }

    public void setTitle(AppCompatActivity appCompatActivity, String title){
        configureTitle(appCompatActivity, title);
    }

    public void configureLeftOption(LeftOption leftOption, View.OnClickListener onClickListener,
                                    AppCompatActivity appCompatActivity) {
        // Both back variants set a back description and an arrow icon, differing only in the
        // drawable; MENU sets just the description and keeps whatever icon the toolbar already
        // shows.
        if (leftOption == LeftOption.BACK ||
                leftOption == LeftOption.BACK_WHITE) {
            toolbar.setNavigationContentDescription(R.string.back);
            int backDrawableId;
            if (leftOption == LeftOption.BACK_WHITE) {
                backDrawableId = R.drawable.arrow_back;
            } else {
                backDrawableId = R.drawable.arrowback_black;
            }
            toolbar.setNavigationIcon(backDrawableId);
            // Default back action: when no listener is given, a tap calls the activity's
            // onBackPressed.
            if (onClickListener == null) {
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appCompatActivity.onBackPressed();
                    }
                };
            }
        }else{
            toolbar.setNavigationContentDescription(R.string.menu);
        }
        // For MENU the listener is passed through as given, so the three-argument configureToolbar
        // installs a null handler.
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * Each call appends one button after those already added, so addRightButton(DELETE,
     * ...).addRightButton(ADD_BLUE_CROSS, ...) puts delete before add.
     */
    public ToolBarManager addRightButton(RightOption rightOption, Context context, View.OnClickListener onClickListener) {
        View button = createRightButton(rightOption, context, onClickListener);
        addViewToRight(button);
        return this;
    }

    private void addViewToRight(View view) {
        LinearLayout linearLayout = toolbar.findViewById(R.id.toolbar_linearRightButtons);
        linearLayout.addView(view);
    }

    private View createRightButton(RightOption option, Context context, View.OnClickListener onClickListener) {
        ImageButton rightButton = new ImageButton(context);
        TypedValue outValue = new TypedValue();
        // On API 21 and later the borderless selectable background is resolved, otherwise the
        // bounded one; resolving references puts the drawable's resource id in
        // outValue.resourceId.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        } else {
            toolbar.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        }
        rightButton.setBackgroundResource(outValue.resourceId);
        int buttonDim = toolbar.getResources().getDimensionPixelSize(R.dimen.toolbar_button_size);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonDim, buttonDim);
        rightButton.setLayoutParams(lp);
        if (option == RightOption.ADD_BLUE_CIRCLE) {
            rightButton.setImageResource(R.drawable.add_button);
            rightButton.setContentDescription(context.getString(R.string.add));
        } else if (option == RightOption.ADD_BLUE_CROSS) {
            rightButton.setImageResource(R.drawable.icon_add);
            rightButton.setContentDescription(context.getString(R.string.add));
        } else if (option == RightOption.DELETE) {
            rightButton.setImageResource(R.drawable.icon_delete);
            rightButton.setContentDescription(context.getString(R.string.delete));
        }
        // A null listener leaves the button with no click handler.
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
        return rightButton;
    }

    /**
     * Removes every button but keeps the container itself, so addRightButton still works
     * afterwards.
     */
    public ToolBarManager clearRighButtons(){
        LinearLayout linearLayout = toolbar.findViewById(R.id.toolbar_linearRightButtons);
        linearLayout.removeAllViews();
        return this;
    }

    /**
     * The container spans the toolbar's full height and wraps the width of its buttons. Gravity
     * RIGHT places it at the end of the toolbar, with equal padding on both sides and the buttons
     * centred vertically.
     */
    private void addLinearRight() {
        Context context = toolbar.getContext();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setId(R.id.toolbar_linearRightButtons);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        int paddingButtonRight = context.getResources()
                .getDimensionPixelOffset(R.dimen.margin_right_button_right_toolbar);
        linearLayout.setPadding(paddingButtonRight, 0, paddingButtonRight, 0);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        toolbar.addView(linearLayout, lp);
    }

}
