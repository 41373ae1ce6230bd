/*
 * Collects page titles and fragment classes in two parallel lists that the Builder appends to
 * together, so index i of each describes page i.
 */
package com;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The pages of a TabPagerAdapter: a title and a fragment class each. */
public class PagerItems {
    public final Context context;
    public final List<CharSequence> titles = new ArrayList<>();
    public final List<Class<? extends Fragment>> fragments = new ArrayList<>();

    public PagerItems(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final PagerItems items;

        public Builder(Context context) {
            items = new PagerItems(context);
        }

        public Builder add(int titleRes, Class<? extends Fragment> fragment) {
            // The title is read from its resource when added, so it keeps the text and locale of
            // that moment.
            items.titles.add(items.context.getText(titleRes));
            items.fragments.add(fragment);
            return this;
        }
    }
}
