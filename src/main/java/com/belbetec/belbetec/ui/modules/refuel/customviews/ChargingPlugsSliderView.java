/*
 * Shows charging plugs in a horizontally scrolling RecyclerView. Every constructor leads into
 * initView, which inflates the layout, binds the recycler view, and then creates the adapter and a
 * horizontal LinearLayoutManager. fillData then swaps the plugs shown by that adapter.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;
import com.belbetec.belbetec.ui.modules.refuel.adapters.ChargingPlugsAdapter;

import java.util.List;

public class ChargingPlugsSliderView extends RelativeLayout {

  @BindView(R.id.customview_charging_plugs_slider_recyclerView) RecyclerView recyclerView;

  /**
   * Created once in initRecyclerView and kept for the life of the view; all four constructors set
   * it before fillData can be called.
   */
  private ChargingPlugsAdapter adapter;

  public ChargingPlugsSliderView(Context context) {
    super(context);
    initView(context, null);
  }

  public ChargingPlugsSliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public ChargingPlugsSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public ChargingPlugsSliderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    View view = inflate(context, R.layout.customview_charging_plugs_slider, this);
    ButterKnife.bind(this, view);
    // Binding must come first, because initRecyclerView uses the bound recyclerView field.
    initRecyclerView();
  }

  private void initRecyclerView() {
    adapter = new ChargingPlugsAdapter();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  public void fillData(List<ChargingPlugViewModel> plugs) {
    // The adapter is cleared before the new list is added, so each call replaces the plugs shown
    // instead of appending to them.
    adapter.clear();
    adapter.addAll(plugs);
  }
}
