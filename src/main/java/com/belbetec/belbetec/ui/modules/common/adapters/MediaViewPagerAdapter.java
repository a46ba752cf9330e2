/*
 * Supplies a view pager with one MediaGalleryItemFragment per entry of the media list, built fresh
 * each time the pager asks for a position. The list is kept by reference, so its size when
 * getCount is called sets the page count.
 */
package com.belbetec.belbetec.ui.modules.common.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.ui.modules.common.MediaGalleryItemFragment;

import java.util.List;

/**
 * One gallery page per media item. A null list gives no pages.
 */
public class MediaViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Media> mediaList;

    public MediaViewPagerAdapter(FragmentManager fragmentManager, List<Media> mediaList) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while
        // neighbouring pages stay merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mediaList = mediaList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions below getCount, so a null list, which gives zero
        // pages, is never read here.
        return MediaGalleryItemFragment.newInstance(mediaList.get(position));
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }
}
