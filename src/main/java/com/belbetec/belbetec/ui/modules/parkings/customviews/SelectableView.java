/*
 * A toggleable icon-and-text view. A single TextView shows the text with the icon above it. The
 * checked flag drives the colour of the text, the icon and the optional rounded border, and makes
 * the text bold when set. Initial icon, text, border and checked state come from XML attributes;
 * init routes them through setIcon, setText and setChecked, so the same styling code runs at
 * creation and on each toggle. A tap on the root view flips the state before any click listener
 * set on this view is notified.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class SelectableView extends RelativeLayout {

    private static final int BORDER_BACKGROUND = R.drawable.bg_transparent_border_grey_rounded;
    private static final int COLOR_TINT_FOR_CHECKED = R.color.blue;
    private static final int COLOR_TINT_FOR_UNCHECKED = R.color.darkGrey60;

    @BindView(R.id.custom_view_selectable_icon_rootView)
    ViewGroup rootView;
    @BindView(R.id.custom_view_selectable_icon_txtText)
    TextView txtText;

    private Drawable iconDrawable = null;
    private CharSequence text = null;
    /**
     * Has no public setter. It changes only through the XML attribute and is reapplied by
     * setChecked via showBorder.
     */
    private boolean showBorder = false;
    private boolean checked = false;

    public SelectableView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SelectableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SelectableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * When attrs is null, as for a view built in code, the fields keep their defaults: no icon,
     * null text, no border and unchecked. The setters below still run to apply them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.custom_view_selectable_icon, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectableView, defStyleAttr, 0);
            // Indexes into R.styleable.SelectableView: 0 checked, 1 icon, 2 show border, 3 text
            int iconDrawableId = a.getResourceId(1, 0);
            // A resource id of 0 means the attribute was absent, which leaves the icon null.
            this.iconDrawable = iconDrawableId != 0 ? ContextCompat.getDrawable(getContext(), iconDrawableId) : null;
            this.text = a.getText(3);
            this.showBorder = a.getBoolean(2, false);
            this.checked = a.getBoolean(0, false);
            // Every value is copied into a field before the TypedArray is recycled.
            a.recycle();
        }

        // Apply the values read from the attributes
        setIcon(iconDrawable);
        setText(text);
        setChecked(checked);
    }

    /**
     * mutate keeps the tint from changing other users of the same drawable resource. A null
     * drawable passes through, so a view with no icon still works.
     */
    private Drawable tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        if (drawable == null) {
            return null;
        }

        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        return wrappedDrawable;
    }

    private @ColorInt int getColorForCheckStatus() {
        // Checked selects blue and unchecked selects darkGrey60, resolved through the context.
        return ContextCompat.getColor(getContext(), checked ? COLOR_TINT_FOR_CHECKED : COLOR_TINT_FOR_UNCHECKED);
    }

    private void showBorder(boolean showBorder) {
        this.showBorder = showBorder;

        if (showBorder) {
            Drawable border = ContextCompat.getDrawable(getContext(), BORDER_BACKGROUND);
            Drawable tintedBorder = tintDrawable(border, getColorForCheckStatus());
            rootView.setBackground(tintedBorder);
        } else {
            rootView.setBackground(null);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
        txtText.setText(text);
        txtText.setTextColor(getColorForCheckStatus());
        // setText re-reads checked for both colour and weight, so it must run after the flag
        // changes.
        txtText.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setIcon(Drawable icon) {
        this.iconDrawable = icon;
        // The icon is placed in the top slot of the same TextView, above the text.
        txtText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
    }

    @OnClick(R.id.custom_view_selectable_icon_rootView)
    public void viewClicked() {
        // The state flips first, so a listener that calls isChecked sees the new value.
        setChecked(! checked);

        // This checks listeners set on this view by its users. The binding's listener sits on the
        // child rootView and does not count here.
        if (hasOnClickListeners()) {
            /*
            Call on click listener passed to this view
             */
            callOnClick();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // The flag is set first because showBorder, setText and the tint all read it. setIcon
        // stores the tinted drawable, so each toggle re-tints the drawable tinted last time.
        this.checked = checked;
        // The following code selects the corresponding colors to the current checked status
        showBorder(showBorder);
        setText(text);
        setIcon(tintDrawable(iconDrawable, getColorForCheckStatus()));
    }

}
