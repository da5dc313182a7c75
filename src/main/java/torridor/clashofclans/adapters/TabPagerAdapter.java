/*
 * Supplies the tabbed pages for a ViewPager in one of two modes, chosen by type. With "builder"
 * the pages are six builder-level fragments, titled Level 3 to Level 8. Any other type gives four
 * category fragments, each built with the stored level. getItem and getPageTitle use the same
 * position order, so tab titles match their pages.
 */
package torridor.clashofclans.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import torridor.clashofclans.builder_lvls.LvlEight;
import torridor.clashofclans.builder_lvls.LvlFive;
import torridor.clashofclans.builder_lvls.LvlFour;
import torridor.clashofclans.builder_lvls.LvlSeven;
import torridor.clashofclans.builder_lvls.LvlSix;
import torridor.clashofclans.builder_lvls.LvlThree;
import torridor.clashofclans.fragments.FarmingFragment;
import torridor.clashofclans.fragments.HaybirdFragment;
import torridor.clashofclans.fragments.TrophyFragment;
import torridor.clashofclans.fragments.WarFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Passed to each category fragment; builder pages ignore it.
     */
    int level;
    /**
     * Tab count taken as given; it must be at most 6 for builder and 4 otherwise, or the extra
     * positions get null pages.
     */
    int count;
    /**
     * Compared with equals, so it must not be null.
     */
    String type;
    public TabPagerAdapter(FragmentManager fm,int level,String type,int count) {
        super(fm);
        this.level=level;
        this.type=type;
        this.count=count;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page's fragment is not already held, so a
        // new instance is made each time.
        if(type.equals("builder"))
        {
            switch (position)
            {
                case 0:return new LvlThree();
                case 1:return new LvlFour();
                case 2:return new LvlFive();
                case 3:return new LvlSix();
                case 4:return new LvlSeven();
                case 5:return new LvlEight();
                // Positions beyond the last case yield null.
                default:return null;
            }
        }
        else
        {

            switch (position)
            {
                case 0:return new WarFragment(level);
                case 1:return new TrophyFragment(level);
                case 2:return new FarmingFragment(level);
                case 3:return new HaybirdFragment(level);
                default:return null;
            }

        }

    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * For example, type "builder" with count 6 gives titles Level 3 through Level 8 for positions
     * 0 to 5.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(type.equals("builder"))
        {
            switch (position)
            {
                case 0:return"Level 3";
                case 1:return"Level 4";
                case 2:return"Level 5";
                case 3:return"Level 6";
                case 4:return"Level 7";
                case 5:return"Level 8";
                default:return null;
            }
        }
        else {
            switch (position)
            {
                case 0:return"War";
                case 1:return"Trophy";
                case 2:return"Farming";
                case 3:return"Hybird";
                default:return null;
            }

        }
    }
}
