/*
 * Binds each theme thumbnail row, taking the image resource id from the item's value. For every
 * row it reads a per-position unlock flag from preferences, using a key made from the
 * "is_theme_unlocked:" prefix and the adapter position. Unlocked rows, and position 0, hide the
 * lock and show a tick only when the position equals the stored theme_num. Locked rows show only
 * the lock icon.
 */
package com.raldeza.music.player.mp3.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.AppUtils;
import com.IntHolder;
import com.StringHelper;
import com.raldeza.music.player.mp3.R;

import java.util.List;

public class SelectedSkinAdapter extends BaseQuickAdapter<IntHolder, BaseViewHolder> {

  public SelectedSkinAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override public void convert(BaseViewHolder helper, IntHolder item) {
    boolean isUnlocked =
        AppUtils.getBooleanPref(helper.itemView.getContext(),
            StringHelper.newBuilder("is_theme_unlocked:").append(helper.getAdapterPosition()).toString(), false);

    // The first theme is always available
    if (isUnlocked || helper.getAdapterPosition() == 0) {
      // theme_num defaults to 0, so when nothing is stored the first item shows the tick.
      if (helper.getAdapterPosition() == AppUtils.getIntPref(helper.itemView.getContext(), "theme_num", 0)) {
        helper.setImageResource(R.id.iv_selected_state, R.drawable.ic_theme_choice_tick);
        helper.setVisible(R.id.iv_selected_state, true);
      } else {
        helper.setVisible(R.id.iv_selected_state, false);
      }

      helper.setVisible(R.id.iv_shaper, false);
      helper.setVisible(R.id.iv_lock, false);
    } else {
      helper.setImageResource(R.id.iv_lock, R.drawable.ic_themechoice_lock);
      helper.setVisible(R.id.iv_shaper, false);
      helper.setVisible(R.id.iv_selected_state, false);
      helper.setVisible(R.id.iv_lock, true);
    }

    helper.setImageResource(R.id.iv_skin, item.value);
  }
}
