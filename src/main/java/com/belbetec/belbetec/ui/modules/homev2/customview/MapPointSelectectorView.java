/*
 * Shows the map selector icon with a progress spinner. While a task is pending the icon is swapped
 * for a disabled version and the spinner appears, and both are restored afterwards. The two
 * WaitForTask methods only set state, so calling either one twice has the same effect as calling
 * it once.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

public class MapPointSelectectorView extends RelativeLayout implements WaitForTask {

    @BindView(R.id.map_point_selector_imgSelector)
    ImageView imgSelector;
    @BindView(R.id.map_point_selector_progressBar)
    ProgressBar progressBar;

    public MapPointSelectectorView(Context context) {
        super(context);
        initView(context);
    }

    public MapPointSelectectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapPointSelectectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MapPointSelectectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this view as root adds the layout's views as its children, and bind then
     * looks them up by id.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_map_point_selector, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Shows the disabled icon and the visible spinner; hideWaitView undoes both.
     */
    @Override
    public void showWaitView() {
        imgSelector.setImageResource(R.drawable.icon_map_disabled);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void hideWaitView() {
        imgSelector.setImageResource(R.drawable.icon_map);
        progressBar.setVisibility(GONE);
    }
}
