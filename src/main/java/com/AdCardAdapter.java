/*
 * An abstract RecyclerView adapter that shows a list of ad items as cards. The item list and the
 * spacing are fixed when the adapter is built, and the spacing comes from the wrapper's child
 * spacing. loadAdImage fetches an item's image into an ImageView and reports the result to that
 * item. When the first item loads, it also gets the shared refresh listener. applyItemMargins
 * gives the first and last cards double spacing on their outer edges.
 */
package com;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.r;

import java.util.List;

public abstract class AdCardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    public final List<AdCore> items;
    public final int childSpacing;
    public AdClickListener listener;

    /**
     * Forwards a refresh only while a click listener is set; the cast means any listener set here
     * must be an r.a, or the refresh throws ClassCastException.
     */
    public final RefreshNotifier.Listener refreshListener = new RefreshNotifier.Listener() {
        @Override
        public void onRefresh() {
            AdClickListener clickListener = listener;
            if (clickListener != null) {
                ((r.a) clickListener).ad.b.a(true, true);
            }
        }
    };

    static {
        // 读取一次以触发 DisplayInfo 的类初始化
        float density = DisplayInfo.density;
    }

    public AdCardAdapter(AdViewWrapper adViewWrapper, List<AdCore> items){
        childSpacing = adViewWrapper.getChildSpacing();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does nothing if the item has no image; an index outside the list throws from items.get
     * before any loading starts.
     */
    public void loadAdImage(ImageView imageView, final int index) {
        final AdCore item = items.get(index);
        AdImage image = item.getImage();
        if (image == null) {
            return;
        }
        AdImageLoader imageLoader = new AdImageLoader(imageView);
        imageLoader.prepare();
        imageLoader.listener = new ImageLoadListener() {
            @Override
            public void onComplete(boolean success) {
                // Only the item at index 0 is given the refresh listener, and only after its image
                // load finishes, whether or not it succeeded.
                if (index == 0) {
                    item.setRefreshListener(refreshListener);
                }
                item.onLoaded(success, true);
            }
        };
        imageLoader.load(image.url);
    }

    public void applyItemMargins(CardViewHolder holder, int position) {
        RelativeLayout itemView = holder.cardLayout;
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -1);
        // Example with childSpacing 8 and 3 items: position 0 gets left 16 and right 8, position 2
        // gets left 8 and right 16, and a single item gets 16 on both sides.
        int left = position == 0 ? childSpacing * 2 : childSpacing;
        int right = position >= items.size() - 1 ? childSpacing * 2 : childSpacing;
        params.setMargins(left, 0, right, 0);
        itemView.setLayoutParams(params);
    }

    public static interface AdClickListener {
    }
}
