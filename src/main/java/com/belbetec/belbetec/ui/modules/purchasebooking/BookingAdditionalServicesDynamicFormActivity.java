/*
 * Shows one booking service's extra form: text and date fields are built at runtime from view
 * models the presenter supplies, and their values go back to the presenter when Next is pressed.
 * onCreate sets up the toolbar, the modal wait view and a keyboard listener, then attaches this
 * activity to the presenter. From then on the presenter drives the screen through
 * createDynamicForm, refreshTitle, showWaitView, hideWaitView and finishView. The two intent
 * extras feed the dependency module returned by getModules. dynamicFormFieldViewList is created
 * only in showDynamicFields and is read in clickedNext, so a form must have been created before
 * Next is handled.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BookingAdditionalServicesDynamicFormActivityModule;
import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.domain.entities.DynamicFormField;
import com.belbetec.belbetec.presentation.modules.purchasebooking.BookingAdditionalServicesDynamicFormPresenter;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceDynamicFormViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.DynamicFormFieldViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.NewBookingViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.purchasebooking.customviews.DynamicFormDateFieldView;
import com.belbetec.belbetec.ui.modules.purchasebooking.customviews.DynamicFormFieldView;
import com.belbetec.belbetec.ui.modules.purchasebooking.customviews.DynamicFormTextFieldView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class BookingAdditionalServicesDynamicFormActivity extends BaseActivity implements BookingAdditionalServicesDynamicFormPresenter.View {

    /**
     * Intent extra keys. The caller must store a Serializable NewBookingViewModel and a
     * BookingService under them, because the getters cast the extras to those types.
     */
    public static final String PARAM_NEW_BOOKING_VIEWMODEL = "param_new_booking_viewmodel";
    public static final String PARAM_BOOKING_SERVICE = "param_booking_service";


    @Inject
    BookingAdditionalServicesDynamicFormPresenter presenter;

    @BindView(R.id.fragmentRootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtBookingServiceName)
    TextView txtBookingServiceName;

    @BindView(R.id.txtBookingServiceDescription)
    TextView txtBookingServiceDescription;

    @BindView(R.id.txtBookingServiceFormInfo)
    TextView txtBookingServiceFormInfo;

    @BindView(R.id.lnlFormContainer)
    LinearLayout lnlFormContainer;

    @BindView(R.id.scrollViewDynamicForm)
    ScrollView scrollView;

    @BindView(R.id.btnNext)
    Button btnNext;

    private ToolBarManager toolBarManager;
    /**
     * Holds one view per form field, in the same order the views were added to lnlFormContainer.
     * That order is also the order of the values sent on Next.
     */
    private List<DynamicFormFieldView> dynamicFormFieldViewList;
    private WaitView waitView;
    /**
     * Stays null until the first registration. addKeyboardShowHideListener uses it to avoid adding
     * a second listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar();
        initView();

        // Attached last, so any callback the presenter makes right away finds toolBarManager and
        // waitView already set.
        presenter.attachView(this);
    }

    private void configureToolbar() {
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);

        addKeyboardShowHideListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookings_additional_services_dynamic_form;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_purchase_booking_additional_services_dynamic_form);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> objectList = new LinkedList<>();
        // Passes both intent extras to the module. An absent extra arrives as null, because
        // getSerializableExtra returns null for a missing key.
        objectList.add(new BookingAdditionalServicesDynamicFormActivityModule(getParamNewBookingViewmodel(), getParamBookingService()));
        return objectList;
    }

    public NewBookingViewModel getParamNewBookingViewmodel() {
        return (NewBookingViewModel)getIntent().getSerializableExtra(PARAM_NEW_BOOKING_VIEWMODEL);
    }

    public BookingService getParamBookingService() {
        return (BookingService)getIntent().getSerializableExtra(PARAM_BOOKING_SERVICE);
    }

    @OnClick(R.id.btnNext)
    public void clickedNext() {
        // The value at index i comes from the i-th field view. For a date field followed by a text
        // field, the presenter receives [dateValue, textValue].
        List<Object> dynamicFormFieldValueList = new ArrayList<>();
        for (DynamicFormFieldView dynamicFormFieldView: dynamicFormFieldViewList) {
            dynamicFormFieldValueList.add(dynamicFormFieldView.getValue());
        }

        presenter.clickedNext(dynamicFormFieldValueList.toArray());
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void createDynamicForm(BookingServiceDynamicFormViewModel bookingServiceDynamicFormViewModel) {
        txtBookingServiceName.setText(bookingServiceDynamicFormViewModel.getBookingServiceName());
        txtBookingServiceDescription.setText(bookingServiceDynamicFormViewModel.getBookingServiceDescription());
        txtBookingServiceFormInfo.setText(bookingServiceDynamicFormViewModel.getBookingServiceFormInfo());
        showDynamicFields(bookingServiceDynamicFormViewModel.getDynamicFormFieldViewModelList());

        // Scrolls back to the top once the fields are added, so the form opens at the service name
        // rather than wherever the layout left it.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void refreshTitle(String zoneName) {
        // Skips the update if a title arrives before configureToolbar has created the manager.
        if (toolBarManager != null) {
            toolBarManager.setTitle(this, zoneName);
        }
    }

    private void showDynamicFields(ArrayList<DynamicFormFieldViewModel> dynamicFormFieldViewModelList) {
        // Rebuilt on every call, following the order of the view model list.
        this.dynamicFormFieldViewList = new ArrayList<>();

        for (DynamicFormFieldViewModel dynamicFormFieldViewModel: dynamicFormFieldViewModelList) {
            DynamicFormFieldView dynamicFormFieldView = createDynamicField(dynamicFormFieldViewModel);
            lnlFormContainer.addView(dynamicFormFieldView);
            this.dynamicFormFieldViewList.add(dynamicFormFieldView);
        }
    }

    private DynamicFormFieldView createDynamicField(DynamicFormFieldViewModel dynamicFormFieldViewModel) {
        DynamicFormFieldView dynamicFormFieldView;

        // Only DATE gets a date view, which needs nothing beyond its label. Every other type,
        // including any type not tested here, falls through to a text field.
        if (DynamicFormField.Type.DATE == dynamicFormFieldViewModel.getType()) {
            dynamicFormFieldView = new DynamicFormDateFieldView(BookingAdditionalServicesDynamicFormActivity.this);
            dynamicFormFieldView.setLabel(dynamicFormFieldViewModel.getLabel());
            return dynamicFormFieldView;
        }

        DynamicFormTextFieldView textFieldView = new DynamicFormTextFieldView(BookingAdditionalServicesDynamicFormActivity.this);
        textFieldView.setLabel(dynamicFormFieldViewModel.getLabel());
        dynamicFormFieldView = textFieldView;

        // MULTILINE_TEXT only switches the text view to multiline; any other non-date type stays a
        // single-line text field.
        if (DynamicFormField.Type.MULTILINE_TEXT == dynamicFormFieldViewModel.getType()) {
            textFieldView.enableMultiline();
        }

        return dynamicFormFieldView;
    }

    @Override
    public void showWaitView() {
        // The modal wait view is shown over rootView and hidden from that same view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    private void addKeyboardShowHideListener() {
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // Hide the next button while the keyboard is shown
                        if (isSafeUpdateView()) {
                            // GONE rather than INVISIBLE also frees the button's space while the
                            // keyboard is open.
                            btnNext.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                        }
                    }
                });
        }
    }
}
