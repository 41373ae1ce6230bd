/*
 * Handles a tap in a multi-choice alert list by copying the row's checked state into the params'
 * checked array, when that array exists. It then reports the position and that state to the
 * checkbox listener, passing the controller's dialog.
 */
package com;

import android.view.View;
import android.widget.AdapterView;

public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialog;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (params.mCheckedItems != null) {
            params.mCheckedItems[position] = listView.isItemChecked(position);
        }
        params.mOnCheckboxClickListener.onClick(dialog.mDialog, position, listView.isItemChecked(position));
    }

    public AlertItemClickListener(AlertController.AlertParams alertParams, AlertController.RecycleListView recycleListView, AlertController alertController) {
        params = alertParams;
        listView = recycleListView;
        dialog = alertController;
    }
}
