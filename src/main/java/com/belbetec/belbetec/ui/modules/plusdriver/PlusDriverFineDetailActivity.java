/*
 * Full-screen detail view for one fine. The fine arrives as a serializable intent extra and is
 * handed to the DI module, so the injected presenter already owns it when the view attaches. The
 * presenter then pushes a view model through fillFineInfo and can show or hide a modal wait view
 * over the root layout. Both close buttons and the back key leave through finishView, so every
 * exit uses the same slide-down animation. The "how to pay" button is forwarded to the presenter.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PlusDriverFineDetailActivityModule;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineDetailPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlusDriverFineDetailActivity extends BaseActivity implements PlusDriverFineDetailPresenter.View {

	/**
	 * Extra key under which callers must put a Serializable PlusDriverFine before starting this
	 * activity.
	 */
	public static final String PARAM_FINE = "param_fine";

	@Inject
	PlusDriverFineDetailPresenter presenter;
	@Inject
	DateFormatColaborator dateFormatColaborator;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plus_driver_fine_detail;
	}

	@Override
	protected List<Object> getModules() {
		List<Object> injectionModules = new ArrayList<>();
		// getModules reads the intent, so the fine must already be in the extras when injection
		// runs.
		injectionModules.add(new PlusDriverFineDetailActivityModule(getParamFine()));
		return injectionModules;
	}

	@Override
	protected String getTrackingScreenName() {
		return getString(R.string.analytics_plus_driver_fine_detail_screen_name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs before attachView so that waitView exists if the presenter asks for the
		// wait view while attaching.
		initView();

		presenter.attachView(this);
	}

	private void initView() {
		waitView = new ModalWaitViewImp(this);
	}

	@Override
	public void fillFineInfo(PlusDriverFineViewModel viewModel) {
		// The title is built from a format string resource with the number plate as its argument.
		lblTitle.setText(getBaseContext().getString(R.string.fined_vehicle_two_dots_number_plate, viewModel.getNumberPlate()));
		lblOrganism.setText(viewModel.getOrganism());
		lblPublicationDate.setText(viewModel.getPublicationDate());
		lblExpedientNumber.setText(viewModel.getExpedientNumber());
		lblDescription.setText(viewModel.getDescription());
		lblInfractionDate.setText(viewModel.getInfractionDate());
		lblDescription.setText(viewModel.getDescription());
		lblPrice.setText(viewModel.getPrice());
	}

	@OnClick({R.id.btnClose, R.id.btnCloseBottom})
	public void closeClicked() {
		finishView();
	}

	@OnClick(R.id.btnHowToPayFine)
	public void howToPayFineClicked() {
		presenter.howToPayFineClicked();
	}

	@Override
	public void finishView() {
		finish();
		// The closing screen slides out downward while the screen underneath appears with no
		// animation.
		overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
	}

	@Override
	public void onBackPressed() {
		// Back goes through finishView instead of the default handling, so it gets the same exit
		// animation as the close buttons.
		finishView();
	}

	@BindView(R.id.rootView)
	ViewGroup rootView;
	@BindView(R.id.lblTitle)
	TextView lblTitle;
	@BindView(R.id.lblOrganism)
	TextView lblOrganism;
	@BindView(R.id.lblPublicationDate)
	TextView lblPublicationDate;
	@BindView(R.id.lblExpedientNumber)
	TextView lblExpedientNumber;
	@BindView(R.id.lblDescription)
	TextView lblDescription;
	@BindView(R.id.lblInfractionDate)
	TextView lblInfractionDate;
	@BindView(R.id.lblPrice)
	TextView lblPrice;
	/**
	 * The wait view is neither injected nor bound; initView creates it, and showWaitView and
	 * hideWaitView depend on that.
	 */
	private WaitView waitView;


	@Override
	public void showWaitView() {
		waitView.show(rootView);
	}

	@Override
	public void hideWaitView() {
		waitView.hide(rootView);
	}


	private PlusDriverFine getParamFine() {
		// Returns null when the extra is absent. A value of another Serializable type makes the
		// cast throw ClassCastException.
		return (PlusDriverFine) getIntent().getSerializableExtra(PARAM_FINE);
	}
}
