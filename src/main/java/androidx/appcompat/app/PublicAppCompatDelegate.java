package androidx.appcompat.app;

import android.content.Context;
import android.view.Window;

/** Opens AppCompatDelegateImpl's package-private constructor to the app's own delegate. */
public class PublicAppCompatDelegate extends AppCompatDelegateImpl {
    /**
     * Declared in AppCompat's own package so it can call the package-private superclass
     * constructor.
     */
    public PublicAppCompatDelegate(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }
}
