/*
 * Supplies HomeShopListFragment pages to a ViewPager through FragmentPagerAdapter. Pages come from
 * the constructor, or together with tab titles from setOnRefresh. setOnRefresh replaces both lists
 * and calls notifyDataSetChanged, while setmFragments swaps the pages without notifying. A null or
 * empty page list gives a count of 0.
 */
package com.talveza.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talveza.fragment.HomeShopListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeShopInstiAdapter extends FragmentPagerAdapter {
    private ArrayList<HomeShopListFragment> mFragments;
    private List<String> mTitles;

    public HomeShopInstiAdapter(FragmentManager fm, ArrayList<HomeShopListFragment> list) {
        super(fm);
        mFragments = list;
    }

    public void setmFragments(ArrayList<HomeShopListFragment> fragmentList) {
        mFragments = fragmentList;
    }

    public void setOnRefresh(List<String> title, ArrayList<HomeShopListFragment> list) {
        mTitles = title;
        mFragments = list;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles is assigned only in setOnRefresh, so that must run before titles are read.
        // Titles wrap by modulo: with 2 titles, page 3 gets the second title.
        if (mTitles.size() > 0)
            return mTitles.get(position % mTitles.size());
        else
            return "";
    }

    @Override
    public Fragment getItem(int position) {
        // The list is indexed only when it has entries; otherwise null is returned, matching a
        // count of 0.
        if (mFragments != null && mFragments.size() > 0)
            return mFragments.get(position);
        return null;
    }

    @Override
    public int getCount() {
        if (mFragments != null && mFragments.size() > 0)
            return mFragments.size();
        else
            return 0;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }
}
