/*
 * Full-screen image gallery. It reads a list of media, a starting index and a title from the
 * launching intent, shows the title in a toolbar with a back button, and pages through the media
 * with a ViewPager. The intent must be read first, because the view setup uses those values.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MediaGalleryActivityModule;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.common.adapters.MediaViewPagerAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

public class MediaGalleryActivity extends BaseActivity {
    /**
     * Extra keys that launchers must use; the list is read as a Serializable List of Media.
     */
    public static final String PARAM_MEDIA_LIST = "param_media_list";
    public static final String PARAM_POSITION = "param_position";
    public static final String PARAM_TITLE = "param_title";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MediaViewPagerAdapter mediaAdapter;
    private List<Media> mediaList;
    private int moveToPosition;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads mediaList, moveToPosition and title.
        getActivityParams();
        initView();
    }

    private void getActivityParams() {
        // This unchecked cast trusts the launcher to have put a List of Media under this key.
        mediaList = (List<Media>) getIntent().getSerializableExtra(PARAM_MEDIA_LIST);
        // Defaults to 0, the first page, when the launcher gives no position.
        moveToPosition = getIntent().getIntExtra(PARAM_POSITION, 0);
        // Null when the extra is absent; it is then passed on to the toolbar as is.
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    private void initView() {
        configureToolbar(title);
        mediaAdapter = new MediaViewPagerAdapter(getSupportFragmentManager(), mediaList);
        viewPager.setAdapter(mediaAdapter);
        // The true flag asks the pager to scroll smoothly to the starting page.
        viewPager.setCurrentItem(moveToPosition, true);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new MediaGalleryActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_gallery);
    }

    private void configureToolbar(String title) {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, title, ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_gallery;
    }
}
