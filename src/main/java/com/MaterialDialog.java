package com;

/** The permission prompt's and music screens' name for {@link StyledDialog}. */
public class MaterialDialog extends StyledDialog {

    /**
     * Adds nothing; it only passes the builder to StyledDialog.
     */
    public MaterialDialog(StyledDialog.Builder builder) {
        super(builder);
    }
}
