/*
 * Supplies ViewPager2 pages from a map keyed by page position: the page count is the map's size,
 * and any position without an entry gets an EmptyFragment.
 */
package com.allevo.clicker.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.allevo.clicker.fragment.EmptyFragment;

import java.util.HashMap;

public class NavigationPagerAdapter extends FragmentStateAdapter {
    private HashMap<Integer,Fragment> fragments;

    public NavigationPagerAdapter(FragmentActivity fragmentActivity, HashMap<Integer,Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Keys should be 0 to size-1; with keys {0, 2}, size is 2, so position 1 gets
        // EmptyFragment and key 2 is never shown.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = EmptyFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
