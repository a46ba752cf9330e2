package com.belbetec.belbetec.ui.modules.viat.customviews;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.MobePromoViewModule;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Shown to users without a toll tag: what it is for, a button to get one and a button to the car
 * parks that take it. The two buttons use MobeListPresenter's links, which need no attached view;
 * the context must be a BaseActivity, whose graph plus MobePromoViewModule injects the presenter.
 */
public class MobePromoView extends LinearLayout {

    @Inject
    MobeListPresenter presenter;

    public MobePromoView(Context context, ViatMenuPresenter.SourceView sourceView) {
        super(context);
        setOrientation(VERTICAL);
        ((BaseActivity) context).plus(Collections.singletonList(new MobePromoViewModule(sourceView))).inject(this);
        inflate(context, R.layout.customview_mobe_promo, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.customview_mobe_promo_btnGetYourViat)
    void clickedGetYourViat() {
        presenter.clickedBtnGetYourViat();
    }

    @OnClick(R.id.customview_mobe_promo_btnParkingsWithViat)
    void clickedParkingsWithViat() {
        presenter.clickedBtnParkingsWithViat();
    }
}
