package com.miralin.fileexplorer.activity;

import android.support.v4.app.ab;
import android.support.v4.app.ak;
import android.support.v4.app.r;

import com.miralin.fileexplorer.R;

/**
 * Serves the activity's fragment list directly, so the tab count follows that list.
 */
public final class TabPagerAdapter extends ak {

    final FileExplorerActivity activity;

    public TabPagerAdapter(FileExplorerActivity activity, ab fm) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public final r a(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public final int b() {
        return activity.fragments.size();
    }

    @Override
    public final CharSequence b(int position) {
        // Titles exist only for positions 0 and 1; any other position gets no title.
        switch (position) {
            case 0:
                return activity.getString(R.string.tab_category);
            case 1:
                return activity.getString(R.string.tab_sd);
        }
        return null;
    }
}
