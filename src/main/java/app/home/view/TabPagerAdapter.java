/*
 * Pages through a fixed list of fragments, one per page, giving each its title from a separate
 * list; the page count is the fragment list's size.
 */
package app.home.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by modulo, for example 5 fragments and 3 titles give page 4 title 1; an
        // empty title list throws ArithmeticException.
        return titles.get(position % titles.size());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
