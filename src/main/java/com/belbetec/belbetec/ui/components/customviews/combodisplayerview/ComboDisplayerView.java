/*
 * Shows a selector-style field: an edit text inside a text-input layout with an arrow, whose text
 * is set from outside and whose taps are passed on to a ClickListener. Construction inflates the
 * layout, binds the child views, then reads the label, hint and enabled attributes. Every text
 * change, whether from setText, clearComboDisplayerView or typing, runs updateHint. updateHint
 * puts the placeholder inside the empty field, or moves the label up to the container once text is
 * present.
 */
package com.belbetec.belbetec.ui.components.customviews.combodisplayerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.StringUtils;
import com.google.android.material.textfield.TextInputLayout;

public class ComboDisplayerView extends RelativeLayout {

    @BindView(R.id.customview_combo_displayer_viewContainer)
    TextInputLayout viewContainer;

    @BindView(R.id.customview_combo_displayer_txtContent)
    AppCompatEditText txtContent;

    @BindView(R.id.customview_combo_displayer_imgArrow)
    ImageView imgArrow;

    /**
     * Null until setClickListener is called; taps before that are ignored.
     */
    private ClickListener clickListener;
    /**
     * label is the floating title shown on the container once the field has text; hint is the
     * placeholder for the empty field and falls back to label.
     */
    private String label = null;
    private String hint = null;

    public ComboDisplayerView(Context context) {
        super(context);
        init(null, 0);
    }

    public ComboDisplayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ComboDisplayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public ComboDisplayerView(Context context, AttributeSet attrs, int defStyle, int styleId) {
        super(context, attrs, defStyle, styleId);
        init(attrs, defStyle);
    }

    /**
     * ----------
     * Init
     * ----------
     */

    private void init(AttributeSet attrs, int defStyle) {
        // Inflation attaches the children to this layout and must come before binding, and binding
        // must come before the attributes are applied, since setEnabled and updateHint touch the
        // bound views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_combo_displayer, this, true);
        ButterKnife.bind(this);
        initAttributes(getContext(), attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Views created from code pass null attrs, so nothing is read and no placeholder is shown
        // until setHint or setText is called.
        if (attrs != null) {
            final TypedArray themedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.ComboDisplayerView,
                    defStyle,
                    0
            );

            // Styleable indices: 2 = label, 1 = hint, 0 = enabled
            label = themedArray.getString(2);
            hint = themedArray.getString(1);
            boolean enabled = themedArray.getBoolean(0, true);

            // The values are already copied into fields and a local, so the array can be released
            // before they are applied.
            themedArray.recycle();

            applyInititalAttributes(enabled);
        }
    }

    /**
     * -----------------
     * Initial settings
     * -----------------
     */

    private void applyInititalAttributes(boolean isEnabled) {
        setEnabled(isEnabled);
        updateHint();
    }

    /**
     * ------------------
     * Public Methods
     * ------------------
     */

    public void setLabel(int labelId) {
        // Resolves the string resource and routes it through setHint, so both methods feed the
        // same label field.
        setHint(getContext().getString(labelId));
    }

    /**
     * Stores the text as the label, not as the hint field: it becomes the floating title, and the
     * placeholder picks it up only while hint is still empty.
     */
    public void setHint(String label) {
        this.label = label;
        updateHint();
    }

    public void setText(String text) {
        txtContent.setText(text);
        updateHint();
    }

    /**
     * Emptying the text returns the layout to the placeholder state through updateHint.
     */
    public void clearComboDisplayerView() {
        txtContent.setText("");
        updateHint();
    }

    /**
     * Only the container, the field and the arrow change state; a disabled view hides the arrow
     * with GONE, so it takes no space.
     */
    @Override
    public void setEnabled(boolean enabled) {
        viewContainer.setEnabled(enabled);
        txtContent.setEnabled(enabled);
        imgArrow.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * --------------
     * Actions
     * --------------
     */

    @OnClick({R.id.customview_combo_displayer_txtContent, R.id.customview_combo_displayer_viewContainer})
    public void clickedChange() {
        // Both the field and its container are routed here, so a tap anywhere on the control
        // reaches the listener.
        if (clickListener != null) {
            clickListener.clickedChange();
        }
    }

    @OnTextChanged(R.id.customview_combo_displayer_txtContent)
    public void textChange() {
        updateHint();
    }

    /**
     * ------------------
     * Helper
     * ------------------
     */

    private void updateHint() {
        // hint is filled from label only while it is empty; once set it stays, even if the label
        // changes later. Example: with label "Country", hint null and no text, hint becomes
        // "Country", the field shows it as placeholder and the container shows nothing.
        hint = StringUtils.isEmpty(hint) ? label : hint;

        if (StringUtils.isEmpty(txtContent.getText().toString())) {
            txtContent.setHint(hint);
            viewContainer.setHint("");
        } else {
            // With text such as "Spain", the container shows "Country" above it and the field's
            // placeholder is blanked, so the two are not shown at once.
            viewContainer.setHint(label);
            txtContent.setHint("");
        }
    }

    /**
     * Returns the field's current text as a String.
     */
    public String getText() {
        return txtContent.getText().toString();
    }

    /**
     * --------------------
     * Click listener
     * --------------------
     */

    public interface ClickListener {
        /**
         * Called with no arguments for each tap on the field or its container.
         */
        void clickedChange();
    }
}
