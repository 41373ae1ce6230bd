// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout cardLayout;

    public CardViewHolder(RelativeLayout cardLayout) {
        super(cardLayout);
        this.cardLayout = cardLayout;
    }
}
