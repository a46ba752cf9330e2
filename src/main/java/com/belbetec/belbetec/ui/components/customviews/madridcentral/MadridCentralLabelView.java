/*
 * Builds a bordered label with an icon and text, all tinted with a single color read from XML, and
 * can later switch to an expanded layout that reveals extra info. Every constructor runs initView,
 * which inflates the layout into this view, binds the fields and then applies the color. That
 * order guarantees the bound views exist before any tinting.
 */
package com.belbetec.belbetec.ui.components.customviews.madridcentral;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class MadridCentralLabelView extends RelativeLayout {

    /**
     * This is a resource id; setAttributes resolves it to a color.
     */
    private final static int DEFAULT_COLOR = R.color.white;

    @BindView(R.id.customview_madrid_central_label_rootView)
    View rootView;
    @BindView(R.id.customview_madrid_central_label_lblText)
    TextView lblText;
    @BindView(R.id.customview_madrid_central_label_viewExpandedInfo)
    LinearLayout viewExpandedInfo;

    public MadridCentralLabelView(Context context) {
        super(context);
        initView(context, null);
    }

    public MadridCentralLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MadridCentralLabelView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public MadridCentralLabelView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public View initView(Context context, AttributeSet attrs) {
        // Because the layout is attached to this view, inflate returns this view itself, which
        // then serves as the binding root.
        View view = inflate(context, R.layout.customview_madrid_central_label, this);
        ButterKnife.bind(this, view);
        setAttributes(attrs);

        return view;
    }

    private void setAttributes(AttributeSet attrs) {
        // White is the fallback when no attributes are given, as with the single-argument
        // constructor, or when the attribute is absent.
        int color = getResources().getColor(DEFAULT_COLOR);
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MadridCentralLabelColor, 0, 0);
            // Index 0 is the first attribute declared in the MadridCentralLabelColor styleable.
            // The TypedArray is recycled right away because it is pooled.
            color = typedArray.getColor(0, color);
            typedArray.recycle();
        }

        tintIcon(color);
        lblText.setTextColor(color);
        tintBorder(color);
    }

    private void tintIcon(int colorId) {
        // mutate gives this view its own drawable state, so the tint does not change other users
        // of the same resource. The colorId parameter holds a color value, not a resource id.
        Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.madrid_central_icon_white);
        mDrawable = DrawableCompat.wrap(mDrawable.mutate());
        DrawableCompat.setTint(mDrawable, colorId);

        lblText.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
    }

    private void tintBorder(int colorId) {
        Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_transparent_border_white);
        mDrawable = DrawableCompat.wrap(mDrawable.mutate());
        DrawableCompat.setTint(mDrawable, colorId);

        rootView.setBackground(mDrawable);
    }

    public void showExpandedInfo() {
        // The new params replace whatever the XML set for rootView, including any rules or
        // margins, with full width and content height.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);

        viewExpandedInfo.setVisibility(View.VISIBLE);
    }
}
