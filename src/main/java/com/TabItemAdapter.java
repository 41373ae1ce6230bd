/*
 * Keeps a container's child views matched one-to-one with a data list and reuses removed views
 * through a pool. updateViews removes or adds views until the view count equals the item count,
 * then binds every item to the view at the same index through onBind. Subclasses supply
 * onCreateView and onBind. Removed views go into a pool of up to 12, unless they are tagged as not
 * cacheable, and are taken from the pool before new ones are created.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;

import com.raldeza.music.player.mp3.R;

import java.util.ArrayList;
import java.util.List;

/****
 * TabView缓存处理的adapter，负责将数据绑定到view上
 *
 */

public abstract class TabItemAdapter<T, V extends View> {

    public List<T> dataList = new ArrayList<>();
    public List<V> viewList = new ArrayList<>();
    public ViewGroup container;

    public Pools.Pool<V> recycledViews;

    public TabItemAdapter(ViewGroup container) {
        this.container = container;
    }

    /**
     * Returns null for a null list or an index outside 0 to size-1, so callers must handle null.
     */
    public T getItem(int index) {
        if (dataList == null) {
            return null;
        }

        return (index >= 0 && index < dataList.size()) ? dataList.get(index) : null;
    }

    /**
     * Removes from the end of the list. With 5 views and remove 2, the views at indices 4 and 3
     * go, and indices 0 to 2 stay.
     */
    public void removeViews(int remove) {
        int start = viewList.size();
        for (int i = start; i > 0 && remove > 0; i--, remove--) {
            V v = viewList.remove(i - 1);
            if (recycledViews == null) {
                recycledViews = new Pools.SimplePool<V>(12);
            }
            Object tagobj = v.getTag(R.id.view_can_not_cache_tag);

            // A view tagged true is removed but never pooled. A non-Boolean tag would throw
            // ClassCastException at the cast.
            if (tagobj == null || !(boolean) tagobj) {

                try {
                    recycledViews.release(v);
                } catch (Exception e) {
                    // 回收失败时忽略，view 仍会被移除
                }
            }
            container.removeView(v);
        }
    }

    public void updateViews() {
        // dataList must not be null here, even though getItem allows it.
        int size = dataList.size();
        int viewSize = viewList.size();

        // 减
        if (viewSize > size) {
            removeViews(viewSize - size);
        }

        // 加
        else if (viewSize < size) {
            for (int i = 0; i < size - viewSize; i++) {
                V view = null;
                if (recycledViews != null) {
                    view = recycledViews.acquire();
                }
                if (view == null) {
                    view = onCreateView(container);
                }
                container.addView(view);
                viewList.add(view);
            }
        }

        // bind data
        for (int i = 0; i < size; i++) {
            V view = viewList.get(i);
            T item = dataList.get(i);

            onBind(view, item, i);
        }


        container.invalidate();
        container.requestLayout();
    }

    protected abstract V onCreateView(ViewGroup container);

    protected abstract void onBind(V view, T item, int index);
}
