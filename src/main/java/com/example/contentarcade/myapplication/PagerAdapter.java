/*
 * Supplies a ViewPager with one TextView page for each string of the intro_pages array. A page is
 * inflated and added when the pager asks for its position, and removed when the pager drops it.
 * The page view itself serves as the pager's key object for that position.
 */
package com.example.contentarcade.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The intro pages of MainActivity's ViewPager, one for each text of the intro_pages array.
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    Context mContext;
    String[] pages;

    public PagerAdapter(Context context) {
        mContext = context;
        pages = context.getResources().getStringArray(R.array.intro_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(mContext).inflate(R.layout.intro_page, container, false);
        page.setText(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
