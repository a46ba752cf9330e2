/*
 * Dialog that shows an informational text from a string resource, rendered as HTML, with one
 * acknowledgement button. The button reports to the ClickListener and then closes the dialog.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class SerOccupationNewsDialog extends Dialog {

    public interface ClickListener {

        void understoodClicked();
    }

    @BindView(R.id.dialog_ser_occupation_txtInfo) TextView txtInfo;

    private ClickListener clickListener;

    public SerOccupationNewsDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_ser_occupation_news);
        ButterKnife.bind(this);
        // Html.fromHtml turns the resource's markup into styled text before it is shown.
        txtInfo.setText(Html.fromHtml(getContext().getString(R.string.dialog_ser_occupation_info)));
    }

    @OnClick(R.id.dialog_ser_occupation_new_btnUnderstood)
    public void btnUnderstoodClickedClicked() {
        // The dismiss call sits inside the listener check, so with no listener set the button
        // leaves the dialog open.
        if (clickListener != null) {
            clickListener.understoodClicked();
            dismiss();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
