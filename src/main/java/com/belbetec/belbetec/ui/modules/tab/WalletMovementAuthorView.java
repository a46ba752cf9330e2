/*
 * Shows an author name in a vertical layout inflated from its own resource. Every constructor runs
 * init, which inflates the layout into this view and then binds lblAuthorName, so fillAuthorName
 * can be called as soon as the view is constructed and only sets that label's text.
 */
package com.belbetec.belbetec.ui.modules.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

/**
 * Section of a wallet movement detail that tells who made the movement (shared wallets).
 */
public class WalletMovementAuthorView extends LinearLayout {

    @BindView(R.id.view_wallet_movement_author_lblAuthorName)
    TextView lblAuthorName;

    public WalletMovementAuthorView(Context context) {
        super(context);
        init(context);
    }

    public WalletMovementAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletMovementAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binding must come after inflation, because ButterKnife looks the label up among the children
     * that inflate has just added to this view.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_wallet_movement_author, this);
        ButterKnife.bind(this);
    }

    public void fillAuthorName(String authorName) {
        lblAuthorName.setText(authorName);
    }
}
