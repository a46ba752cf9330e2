/*
 * Shows up to four square, round-cornered thumbnails in a row, plus a "more images" overlay, built
 * from a list of Media items. fillData turns the media into URLs, clears the slots and then draws.
 * Drawing needs the row's measured width: while that is still zero the draw is skipped, and
 * onMeasure repeats it on each later measure pass. Drawing sets the row's height to the first
 * slot's width and loads each URL at its slot's measured size through the injected ImageLoader.
 * Taps on a slot or on the overlay reach the ClickListener as a zero-based position.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SmallImageGalleryViewModule;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.imageloader.transformations.RoundedCornersTransformation;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Feature-view that draws a small image gallery
 */
public class SmallImageGalleryView extends LinearLayout {
    public SmallImageGalleryView(Context context) {
        super(context);
        init(context);
    }

    public SmallImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallImageGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Injection runs before inflation and binding, so imageLoader is already set by the time the
     * view fields are bound.
     */
    private void init(Context context) {
        initDi();

        inflate(context, R.layout.view_small_image_gallery, this);
        ButterKnife.bind(this);
    }

    /**
     * The cast in this method requires the view to be created with a BaseActivity context; any
     * other context fails with a ClassCastException.
     */
    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new SmallImageGalleryViewModule());

        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.view_parking_image_gallery_rootView)
    LinearLayout rootView;
    @BindView(R.id.view_parking_image_gallery_imgView1)
    ImageView imgView1;
    @BindView(R.id.view_parking_image_gallery_imgView2)
    ImageView imgView2;
    @BindView(R.id.view_parking_image_gallery_imgView3)
    ImageView imgView3;
    @BindView(R.id.view_parking_image_gallery_imgView4)
    ImageView imgView4;
    @BindView(R.id.view_parking_image_gallery_moreImagesContainer)
    ViewGroup moreImagesContainer;
    @BindView(R.id.view_parking_image_gallery_txtMoreImages)
    TextView txtMoreImages;

    private ClickListener listener;

    /**
     * Null until the first fillData call; onMeasure uses this to tell whether there is anything to
     * draw yet.
     */
    private List<String> imageUrlList;

    public void fillData(List<Media> mediaList) {
        initUrlListFromMediaList(mediaList);
        resetView();
        performFillData();
    }

    /**
     * Uses the medium-size URL when present and otherwise the regular one, which is added even if
     * it is null, so the list keeps one entry per media item in the same order. A null mediaList
     * throws.
     */
    private void initUrlListFromMediaList(List<Media> mediaList) {
        imageUrlList = new ArrayList<>();
        for (Media media : mediaList) {
            if (media.getMediumSizeUrl() != null) {
                imageUrlList.add(media.getMediumSizeUrl());
            } else {
                imageUrlList.add(media.getRegularSizeUrl());
            }
        }
    }

    /**
     * Clears what an earlier fillData drew, so a shorter list leaves no stale thumbnails in unused
     * slots and no leftover overlay.
     */
    private void resetView() {
        imgView1.setImageDrawable(null);
        imgView2.setImageDrawable(null);
        imgView3.setImageDrawable(null);
        imgView4.setImageDrawable(null);
        moreImagesContainer.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Redraws on every measure pass once fillData has supplied URLs, which is how a fillData
        // called before layout still gets drawn.
        if (imageLoader != null && imageUrlList != null) {
            performFillData();
        }
    }

    private void performFillData() {
        // Slot sizes come from measured widths, so nothing is drawn before the first layout.
        if (rootView.getMeasuredWidth() == 0) {
            return;
        }
        fixHeigth();

        // With 4 URLs all four slots load. With 6, slots one to three load, the fourth gets no
        // image, and the overlay shows 6 - 3 = 3, the count from the fourth image onward. An empty
        // list loads nothing.
        if (imageUrlList.size() >= 1) {
            loadImage(imageLoader, imageUrlList.get(0), imgView1);
        }
        if (imageUrlList.size() >= 2) {
            loadImage(imageLoader, imageUrlList.get(1), imgView2);
        }
        if (imageUrlList.size() >= 3) {
            loadImage(imageLoader, imageUrlList.get(2), imgView3);
        }
        if (imageUrlList.size() == 4) {
            loadImage(imageLoader, imageUrlList.get(3), imgView4);
        }
        if (imageUrlList.size() > 4) {
            fillMoreImages(imageUrlList.size() - 3);
        }
    }

    /**
     * Makes the row as tall as one slot is wide. setLayoutParams requests a new layout, which
     * calls onMeasure and so this method again; the early return when width and height already
     * match is what stops that cycle.
     */
    private void fixHeigth() {
        int fourthPartWidth = imgView1.getMeasuredWidth();

        ViewGroup.LayoutParams current = rootView.getLayoutParams();
        if (current != null && current.width == rootView.getMeasuredWidth()
                && current.height == fourthPartWidth) {
            return;
        }
        rootView.setLayoutParams(new LayoutParams(rootView.getMeasuredWidth(), fourthPartWidth));
    }

    /**
     * The slot's measured width is used as both target width and height, giving a square request
     * with all corners rounded by the radius_3dp dimension.
     */
    private void loadImage(ImageLoader loader, String url, ImageView imageView) {
        int fourthPartWidth = imageView.getMeasuredWidth();
        loader.loadImageBordersRoundNoPlaceHolder(fourthPartWidth, fourthPartWidth,
                getContext().getResources().getDimensionPixelSize(R.dimen.radius_3dp),
                RoundedCornersTransformation.CornerType.ALL,
                url, imageView, getContext());
    }

    private void fillMoreImages(int morePhotos) {
        moreImagesContainer.setVisibility(VISIBLE);
        txtMoreImages.setText(getContext().getString(R.string.more_images, morePhotos));
    }

    /**
     * The overlay reports position 0, the same as the first image.
     */
    @OnClick(R.id.view_parking_image_gallery_moreImagesContainer)
    public void clickedMoreImages() {
        if (listener != null) {
            listener.clickedPosition(0);
        }
    }

    @OnClick(R.id.view_parking_image_gallery_imgView1)
    public void clickedImage1() {
        if (listener != null) {
            listener.clickedPosition(0);
        }
    }

    @OnClick(R.id.view_parking_image_gallery_imgView2)
    public void clickedImage2() {
        if (listener != null) {
            listener.clickedPosition(1);
        }
    }

    @OnClick(R.id.view_parking_image_gallery_imgView3)
    public void clickedImage3() {
        if (listener != null) {
            listener.clickedPosition(2);
        }
    }

    @OnClick(R.id.view_parking_image_gallery_imgView4)
    public void clickedImage4() {
        if (listener != null) {
            listener.clickedPosition(3);
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based index of the tapped slot, from 0 to 3.
     */
    public interface ClickListener {
        void clickedPosition(int position);
    }
}
