/*
 * Fragment that shows a single media item's regular-size image in an ImageView. The item travels
 * serialized in the fragment arguments through newInstance, is restored in onCreate and is loaded
 * once the view exists.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MediaGalleryItemFragmentModule;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MediaGalleryItemFragment extends BaseFragment {

    /**
     * Bundle key for the serialized media item.
     */
    private static final String PARAM_MEDIA = "media";

    private Media media;

    @BindView(R.id.fragment_media_gallery_item_image)
    ImageView imageview;

    @Inject
    ImageLoader imageLoader;

    /**
     * Creates a fragment for one media item; onCreate reads the item back from the arguments this
     * method sets.
     */
    public static MediaGalleryItemFragment newInstance(Media media) {
        MediaGalleryItemFragment fragment = new MediaGalleryItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_MEDIA, media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than a constructor lets the item survive fragment
        // recreation.
        media = (Media) getArguments().getSerializable(PARAM_MEDIA);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Uses the regular-size URL and no placeholder, so the image area stays blank until the
        // load completes.
        imageLoader.loadImageNoPlaceHolder(this.media.getRegularSizeUrl(), imageview, getActivity());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new MediaGalleryItemFragmentModule());
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_gallery_item;
    }

    @Override
    protected String getTrackingScreenName() {
        // Null gives this page no tracking screen name of its own.
        return null;
    }
}
