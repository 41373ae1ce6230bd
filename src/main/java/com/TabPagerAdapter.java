/*
 * Page count and fragment classes come from items.fragments, and titles from items.titles at the
 * same position, so both lists must keep the same length and order.
 */
package com;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Pages built from {@link PagerItems}: each page instantiates its fragment class. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final PagerItems items;

    public TabPagerAdapter(FragmentManager fm, PagerItems items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates the fragment by class name, with no arguments.
        return Fragment.instantiate(items.context, items.fragments.get(position).getName());
    }

    @Override
    public int getCount() {
        return items.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.titles.get(position);
    }
}
