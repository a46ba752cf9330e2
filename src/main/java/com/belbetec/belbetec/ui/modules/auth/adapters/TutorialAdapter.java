package com.belbetec.belbetec.ui.modules.auth.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belbetec.belbetec.R;

/**
 * Pages of the welcome tutorial, one title and text each. Once the partner logo is requested every
 * page shows it.
 */
public class TutorialAdapter extends FragmentStatePagerAdapter {

    private static final int[] TITLES = {
            R.string.tutorial_page_title_find,
            R.string.tutorial_page_title_park,
            R.string.tutorial_page_title_pay
    };
    private static final int[] DESCRIPTIONS = {
            R.string.tutorial_page_description_find,
            R.string.tutorial_page_description_park,
            R.string.tutorial_page_description_pay
    };

    private boolean showPartnerLogo;

    public TutorialAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void showIbuxLogo() {
        showPartnerLogo = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TutorialPageFragment.newInstance(TITLES[position], DESCRIPTIONS[position], showPartnerLogo);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on notifyDataSetChanged, so they pick up the partner logo.
        return POSITION_NONE;
    }
}
