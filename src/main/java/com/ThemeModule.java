package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ThemeModule implements LayoutInflaterFactory {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // A switch on a String throws NullPointerException when name is null. Only
        // ConstraintLayout is replaced by SkinConstraintLayout; every other name returns null.
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new SkinConstraintLayout(context, attrs);
            default:
                return null;
        }
    }
}
