package com;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the options sheets (song, folder): material's BottomSheetDialogFragment. */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
}
