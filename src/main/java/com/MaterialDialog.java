package com;

/** The permission prompt's name for {@link StyledDialog}. */
public class MaterialDialog extends StyledDialog {

    public MaterialDialog(StyledDialog.Builder builder) {
        super(builder);
    }
}
