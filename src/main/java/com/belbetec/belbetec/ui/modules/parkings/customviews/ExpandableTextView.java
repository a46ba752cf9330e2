/*
 * Shows a text collapsed to three lines with an end ellipsis, and a toggle that switches between
 * collapsed and full height. fillData resets the expanded flag and calls applyState, which sets
 * the line limit and the toggle label. When collapsed, applyState hides the toggle and posts a
 * check that runs after layout and shows the toggle only if the text was cut. Clicking the toggle
 * flips the expanded flag and applies the state again.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

/**
 * A text shortened to a few lines, with a "see more" / "see less" toggle shown only when the text
 * does not fit in them. An empty text hides the whole view.
 */
public class ExpandableTextView extends LinearLayout {

    /**
     * Line limit while collapsed; the cut check compares the laid-out lines against this same
     * value.
     */
    private static final int COLLAPSED_MAX_LINES = 3;

    @BindView(R.id.customview_expandable_text_lblText)
    TextView lblText;
    @BindView(R.id.customview_expandable_text_btnToggle)
    TextView btnToggle;

    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_expandable_text, this);
        ButterKnife.bind(this);
        // An end ellipsis makes a cut text end its last visible line with one, which
        // showToggleIfTextIsCut detects through getEllipsisCount.
        lblText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Shows the text collapsed.
     */
    public void fillData(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        lblText.setText(text);
        // A new text always starts collapsed, even if the previous one had been expanded.
        expanded = false;
        applyState();
    }

    @OnClick(R.id.customview_expandable_text_btnToggle)
    void clickedToggle() {
        expanded = !expanded;
        applyState();
    }

    private void applyState() {
        lblText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
        btnToggle.setText(expanded ? R.string.see_less : R.string.see_more);
        if (expanded) {
            btnToggle.setVisibility(View.VISIBLE);
        } else {
            // Whether the text was cut is only known once it has been laid out.
            btnToggle.setVisibility(View.GONE);
            lblText.post(this::showToggleIfTextIsCut);
        }
    }

    private void showToggleIfTextIsCut() {
        Layout layout = lblText.getLayout();
        // The user may have expanded before this posted check ran, and an unlaid or empty layout
        // gives nothing to measure; in each case the toggle is left as applyState set it.
        if (expanded || layout == null || layout.getLineCount() == 0) {
            return;
        }
        // Example: a text needing five lines, capped at three, ends its third laid-out line in an
        // ellipsis, so the count there is positive and the toggle shows; a two-line text has none
        // and the toggle stays hidden.
        boolean cut = layout.getLineCount() > COLLAPSED_MAX_LINES
                || layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        btnToggle.setVisibility(cut ? View.VISIBLE : View.GONE);
    }
}
