package com;

/** The action buttons of a {@link StyledDialog}. */
public enum DialogButton {
    /**
     * Ordinals follow declaration order: POSITIVE 0, NEGATIVE 1, NEUTRAL 2.
     */
    POSITIVE, NEGATIVE, NEUTRAL
}
