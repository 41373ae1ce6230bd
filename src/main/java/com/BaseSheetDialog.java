package com;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the bottom sheets (choose player, queue): material's BottomSheetDialogFragment. */
public class BaseSheetDialog extends BottomSheetDialogFragment {
}
