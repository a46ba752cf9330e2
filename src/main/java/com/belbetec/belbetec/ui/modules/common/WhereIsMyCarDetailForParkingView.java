/*
 * Custom view for entering parking details: a title, a free-text note and an optional photo. The
 * view fills its own dependencies from the host BaseActivity, binds its layout and then attaches
 * to the presenter. Button taps are passed to the presenter, and the presenter calls back through
 * the View interface to fill fields, show pickers, toggle the photo and the wait view, or finish.
 * Picked images arrive as activity-result events on the shared bus, which the view receives only
 * while attached to a window. Closing is reported to the owner through the Listener.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.views.WhereIsMyCarDetailForParkingViewModule;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarDetailForParkingPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.notifications.activityresult.ActivityResultNotification;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WhereIsMyCarDetailForParkingView extends RelativeLayout implements WhereIsMyCarDetailForParkingPresenter.View {
    /**
     * Size limits passed to the image picker: at most 1080 by 1080 pixels and about 512 KB after
     * compression.
     */
    public static final int MAX_IMAGE_HEIGHT_IN_PX = 1080;
    public static final int MAX_IMAGE_WIDTH_IN_PX = 1080;
    public static final int MAX_IMAGE_SIZE_IN_KB = 512;

    /**
     * Owner notified when the view finishes; it stays null until setListener is called.
     */
    private Listener listener;

    /**
     * Cast to Activity when the image pickers start, so it must be an Activity.
     */
    @Inject
    @ActivityContext
    Context activity;
    // Bus
    @Inject
    SharedBus sharedBus;
    // Presenter
    @Inject
    WhereIsMyCarDetailForParkingPresenter presenter;

    // Views
    @BindView(R.id.where_is_my_car_detail_for_parking_lblTitle)
    TextView lblTitle;
    @BindView(R.id.where_is_my_car_detail_for_parking_photoContainer)
    ViewGroup photoContainer;
    @BindView(R.id.where_is_my_car_detail_for_parking_imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.where_is_my_car_detail_for_parking_txtParkInfo)
    AppCompatEditText txtParkInfo;
    @BindView(R.id.where_is_my_car_detail_for_parking_waitViewContainer)
    ViewGroup waitViewContainer;
    private WaitView waitView;

    public WhereIsMyCarDetailForParkingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WhereIsMyCarDetailForParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WhereIsMyCarDetailForParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public WhereIsMyCarDetailForParkingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Injection comes first because presenter is null until then. Binding comes before attachView,
     * so any presenter callback finds the views in place.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initDi();
        initView(context, attrs, defStyleAttr);
        presenter.attachView(this);
    }

    /**
     * getContext must be a BaseActivity itself, not a wrapping context, or the cast throws
     * ClassCastException.
     */
    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new WhereIsMyCarDetailForParkingViewModule());
        ((BaseActivity) getContext())
                .plus(modules)
                .inject(this);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view_where_is_my_car_detail_for_parking, this);
        ButterKnife.bind(this);
        // A single wait view is reused for every show and hide on the same container.
        waitView = new ModalWaitViewImp(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so bus events reach this view only while it is
        // on screen.
        sharedBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding and calling a view that is gone.
        sharedBus.unregister(this);
    }

    ////////// EVENTS
    @Subscribe
    public void onActivityResult(ActivityResultNotification notification) {
        // Every result notification is taken as a picked image. One without intent data or a URI
        // is ignored.
        if (notification.getIntentData() == null || notification.getIntentData().getData() == null) {
            return;
        }
        Uri uri = notification.getIntentData().getData();
        // Only the URI string goes to the presenter, which later calls loadImageFromFileUri to
        // show it.
        presenter.imageSelected(uri.toString());
    }
    ///////// END EVENTS

    public void fillInfo(String info) {
        // Entry point for the owner; the presenter then responds through fillTitle and
        // fillParkInfo.
        presenter.loadData(info);
    }

    /////// WhereIsMyCarDetailForParkingPresenter.View
    @Override
    public void fillTitle(String title) {
        lblTitle.setText(title);
    }

    @Override
    public void fillParkInfo(String parkInfo) {
        txtParkInfo.setText(parkInfo);
    }

    @Override
    public void loadImageFromFileUri(String imageUri) {
        Uri uri = Uri.parse(imageUri);
        Bitmap bitmap = loadBitmap(uri);
        imgPhoto.setImageBitmap(bitmap);
        // The container is shown after the bitmap is set, including when loadBitmap returned null.
        photoContainer.setVisibility(VISIBLE);
    }

    /**
     * Reads the full image through the content resolver. An IOException returns null, and
     * setImageBitmap(null) then leaves the image view empty.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void removeImage() {
        // Only hides the container; the last bitmap stays in the image view until a new one
        // replaces it.
        photoContainer.setVisibility(GONE);
    }

    @Override
    public void finishView() {
        if (listener != null) {
            // With no listener set, finishing does nothing.
            listener.viewFinish();
        }
    }

    @Override
    public void showSelectImageFromCameraPicker() {
        // The picker limits camera photos to the size and weight set above. The result comes back
        // only if the host posts it as an ActivityResultNotification on the shared bus.
        ImagePicker.Companion.with((Activity) activity)
                .compress(MAX_IMAGE_SIZE_IN_KB)
                .maxResultSize(MAX_IMAGE_WIDTH_IN_PX, MAX_IMAGE_HEIGHT_IN_PX)
                .cameraOnly()
                .crop(2.1311658E09F, 2.1311658E09F)
                .start();
    }

    @Override
    public void showSelectImageFromGalleryPicker() {
        // Same limits as the camera picker, but takes an existing image from the gallery.
        ImagePicker.Companion.with((Activity) activity)
                .compress(MAX_IMAGE_SIZE_IN_KB)
                .maxResultSize(MAX_IMAGE_WIDTH_IN_PX, MAX_IMAGE_HEIGHT_IN_PX)
                .galleryOnly()
                .crop(2.1311658E09F, 2.1311658E09F)
                .start();
    }

    @OnClick(R.id.where_is_my_car_detail_for_parking_btnSave)
    public void btnSaveClicked() {
        // Sends the current note text, which may be an empty string.
        presenter.clickedSave(txtParkInfo.getText().toString());
    }

    @OnClick(R.id.where_is_my_car_detail_for_parking_btnClose)
    public void btnCloseClicked() {
        // Closing goes straight to the listener without informing the presenter.
        finishView();
    }

    @OnClick(R.id.where_is_my_car_detail_for_parking_btnAddImage)
    public void btnAddImageClicked() {
        // The presenter decides which source to use and calls one of the two picker methods.
        presenter.clickedAddImage();
    }

    @OnClick(R.id.where_is_my_car_detail_for_parking_btnRemoveImage)
    public void btnRemoveImageClicked() {
        presenter.clickedRemoveImage();
    }
    /////// END WhereIsMyCarDetailForParkingPresenter.View

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void showWaitView() {
        // Shown inside waitViewContainer, so it covers only that area of the view.
        waitView.show(waitViewContainer);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(waitViewContainer);
    }

    //////// INTERFACES
    public interface Listener {
        void viewFinish();
    }
}
