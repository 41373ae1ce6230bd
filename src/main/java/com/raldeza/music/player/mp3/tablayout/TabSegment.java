/*
 * Draws a horizontal row of equal-width text tabs, one per ViewPager page, and an indicator
 * drawable along the bottom edge. setupWithViewPager copies the page titles into the adapter and
 * listens to the pager. Scroll callbacks move the indicator continuously through scrollPosition
 * and scrollOffset. A page selection moves selectedIndex, which only sets each tab's colour and
 * boldness. A tab click goes to the custom listener if one is set, otherwise to the pager, and
 * only with neither does it select the tab directly.
 */
package com.raldeza.music.player.mp3.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.TabItemAdapter;

/**
 * A row of tabs, one per page of a ViewPager, with an indicator drawable under the selected tab
 * that follows the pager as it scrolls.
 */
public class TabSegment extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface TypefaceProvider {
        boolean isNormalTabBold();

        boolean isSelectedTabBold();

        Typeface getTypeface();
    }

    /**
     * Holds the titles in dataList and the tab views in viewList; updateViews rebinds the views
     * from the titles.
     */
    private final TabAdapter adapter = new TabAdapter(this);
    private Drawable indicatorDrawable;
    private TypefaceProvider typefaceProvider;
    private OnTabClickListener onTabClickListener;
    private ViewPager viewPager;
    /**
     * Drives tab styling only; the indicator follows the scroll fields instead.
     */
    private int selectedIndex;
    /**
     * Index of the page at the left of the current scroll, from onPageScrolled.
     */
    private int scrollPosition;
    /**
     * Fraction from 0 to 1 of the way toward the page after scrollPosition.
     */
    private float scrollOffset;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public TabAdapter getAdapter() {
        return adapter;
    }

    public int getTabCount() {
        return adapter.dataList.size();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        // Redraws so the new indicator shows at once.
        invalidate();
    }

    public void setTypefaceProvider(TypefaceProvider provider) {
        typefaceProvider = provider;
        // Rebinds the existing tabs so the new typeface and boldness apply to them right away.
        adapter.updateViews();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * The titles are copied once here, and later changes to the pager adapter do not show until
     * this is called again; a null adapter gives no tabs, and a null title gives an empty tab.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        PagerAdapter pagerAdapter = pager.getAdapter();
        adapter.dataList.clear();
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pagerAdapter.getPageTitle(i);
            adapter.dataList.add(title == null ? "" : title);
        }
        // Both the selection and the indicator start on the pager's current page, so the indicator
        // sits under it before any scroll.
        selectedIndex = scrollPosition = pager.getCurrentItem();
        scrollOffset = 0;
        adapter.updateViews();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Selection comes only from here, or from selectTab when no pager is set, so the
                // tab styles change once the pager settles.
                selectTab(position);
            }
        });
    }

    private void selectTab(int index) {
        selectedIndex = index;
        adapter.updateViews();
        invalidate();
    }

    /**
     * A custom click listener replaces the page switch completely; with neither a listener nor a
     * pager, the click just selects the tab.
     */
    private void onTabClicked(int index) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(index);
        } else if (viewPager != null) {
            // Smooth scroll; the new selection comes back through onPageSelected, and the
            // indicator moves through onPageScrolled along the way.
            viewPager.setCurrentItem(index, true);
        } else {
            selectTab(index);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the indicator paints over the tabs.
        super.dispatchDraw(canvas);
        if (indicatorDrawable == null || adapter.viewList.isEmpty()) {
            return;
        }
        int count = adapter.viewList.size();
        // Clamps into the tab range, for example scrollPosition 5 with 3 tabs gives 2, which
        // protects against a pager with more pages than tabs.
        int position = Math.max(0, Math.min(scrollPosition, count - 1));
        View current = adapter.viewList.get(position);
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates toward the next tab; for example current spanning 0 to 100, next spanning
        // 100 to 200, and offset 0.25 give an indicator span of 25 to 125.
        if (scrollOffset > 0 && position + 1 < count) {
            View next = adapter.viewList.get(position + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // A drawable with no intrinsic width is stretched to the interpolated tab span.
        int width = indicatorDrawable.getIntrinsicWidth() > 0
                ? indicatorDrawable.getIntrinsicWidth() : (int) (right - left);
        // A drawable with no intrinsic height gets 3 dp.
        int height = indicatorDrawable.getIntrinsicHeight() > 0
                ? indicatorDrawable.getIntrinsicHeight()
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        int center = (int) ((left + right) / 2);
        // Centred on the span and sitting on the bottom edge; width/2 is integer division, so an
        // odd width of 101 gives bounds 100 pixels wide.
        indicatorDrawable.setBounds(center - width / 2, getHeight() - height, center + width / 2, getHeight());
        indicatorDrawable.draw(canvas);
    }

    /** One tab: its title, bold when the typeface provider asks for it. */
    public static class TabItemView extends TextView {
        public TabItemView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setSingleLine(true);
        }
    }

    public static class TabAdapter extends TabItemAdapter<CharSequence, TabItemView> {
        private final TabSegment segment;

        TabAdapter(TabSegment segment) {
            super(segment);
            this.segment = segment;
        }

        @Override
        protected TabItemView onCreateView(ViewGroup container) {
            TabItemView view = new TabItemView(container.getContext());
            // Zero width with weight 1 makes all tabs share the row's width equally.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return view;
        }

        @Override
        protected void onBind(TabItemView view, CharSequence item, int index) {
            // Styling follows the selected page, not the scroll position, so during a swipe the
            // old tab stays white until the selection changes.
            boolean selected = index == segment.selectedIndex;
            view.setText(item);
            // 0x99FFFFFF is white with alpha 0x99 (153 of 255), so unselected tabs are dimmed.
            view.setTextColor(selected ? Color.WHITE : 0x99FFFFFF);
            TypefaceProvider provider = segment.typefaceProvider;
            // With no provider, the typeface is null, and TextView then uses its default typeface
            // in normal style.
            Typeface base = provider == null ? null : provider.getTypeface();
            boolean bold = provider != null
                    && (selected ? provider.isSelectedTabBold() : provider.isNormalTabBold());
            view.setTypeface(base, bold ? Typeface.BOLD : Typeface.NORMAL);
            // The listener is replaced on every bind and captures this tab's index.
            view.setOnClickListener(v -> segment.onTabClicked(index));
        }
    }
}
