/*
 * Groups unrelated static helpers that share no state apart from the volatile hook fields. The
 * preference helpers write synchronously to two different preference files: strings go to
 * "sdk_preference_" and booleans to "_sdk_pref". The promote methods read comma-separated index
 * lists from a PromoteConfig, choose items whose packages are not installed, and pass each one to
 * downloadPromoteImage, which saves the image as a PNG under the cache directory. The remaining
 * methods are reactive-stream plumbing: null-checked hook application, routing of undeliverable
 * errors, and a shortcut for mapping a Callable source.
 */
package com;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Utils {

    /**
     * Strings live in the "sdk_preference_" file, while putBooleanPreference writes to
     * "_sdk_pref", so the two kinds of value never share a file.
     */
    public static void putStringPreference(Context context, String key, String value) {
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        SharedPreferences.Editor edit = context.getSharedPreferences("sdk_preference_", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Delegates to putBooleanPreference, so flags end up in the "_sdk_pref" file and not in the
     * string preference file.
     */
    public static void setFlag(Context context, String key, boolean value) {
        putBooleanPreference(context, key, value);
    }

    /**
     * Reads from "sdk_preference_", the same file putStringPreference writes to, and returns
     * defaultValue when the key is absent.
     */
    public static String getStringPreference(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sdk_preference_", Context.MODE_PRIVATE);
        // Once the key exists, the default passed to getString goes unused; if the key holds a
        // value of another type, getString throws ClassCastException.
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * commit blocks until the write to "_sdk_pref" finishes.
     */
    public static void putBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("_sdk_pref", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Nothing is downloaded when the image already exists as a resource or in the cache directory.
     * The target path is cacheDir with fileName appended directly.
     */
    public static void downloadPromoteImage(Context context, String url, String fileName) {
        // The cache directory string is used both to test for an existing file and as the prefix
        // of the target path.
        String cacheDir = ImageCache.getCacheDir(context);
        StringBuilder builder;
        // Neither "exists" branch touches any file; each one only builds a message that is
        // finished after the if-chain and then dropped.
        if (ImageCache.hasResourceFile(context, fileName)) {
            builder = StringHelper.newBuilder("file is exist res: ");
        } else if (ImageCache.hasLocalFile(cacheDir, fileName)) {
            builder = new StringBuilder();
            builder.append("file is exist loc: ");
            builder.append(url);
            builder.append(", ");
            builder.append(cacheDir);
        } else {
            // A null or zero-length download leaves no file behind, and the method returns without
            // a message.
            byte[] bytes = ImageCache.download(url);
            if (bytes != null && bytes.length != 0) {
                // decodeByteArray returns null for bytes it cannot decode; compress then throws
                // NullPointerException inside the try, and the catch prints it.
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                File file = new File(cacheDir);
                if (!file.exists()) {
                    // The result of mkdirs is ignored; if the directory still does not exist,
                    // opening the stream throws and the catch prints the exception.
                    file.mkdirs();
                }
                try {
                    // The path is built by plain concatenation, so cacheDir must end with a
                    // separator. For example, cacheDir "/c/img" with fileName "a.png" gives
                    // "/c/imga.png", which isInsideDir rejects.
                    File target = new File(cacheDir + fileName);
                    // Resolves ".." in fileName before writing. For example, cacheDir "/c/img/"
                    // with "../x.png" resolves to "/c/x.png", which lies outside the directory, so
                    // nothing is written.
                    if (!isInsideDir(file, target)) {
                        return;
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(target);
                    decodeByteArray.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ends the download branch so that only the two existing-file branches reach the
            // message code below.
            return;
        }
        builder.append(fileName);
        builder.toString();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test; an IOException from either lookup goes to the caller's catch.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator stops a sibling directory from matching. Without it, base
        // "/c/img" would wrongly accept "/c/img2/a.png".
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }


    /**
     * Downloads the image of the first matching, not installed promote for each show position.
     *
     * @param mContext
     * @param mConfig
     */
    public static void handleQuickPromotePics(Context mContext, PromoteConfig mConfig) {
        // The promote list is the pool of candidates; the per-position index strings only choose
        // among its items.
        List<PromoteConfig.PromoteItem> mList = mConfig.getPromoteList();
        // A null list returns before the loop, so PackageHelper.refresh is not called on this
        // path.
        if (mList == null) {
            return;
        }
        int i;
        // Each show position maps to one promote config, whose promoteInd string lists candidate
        // item indices separated by commas.
        for (i = 0; i < AdPreferences.SHOW_POSITIONS.length; i++) {
            String promoteIndStr = "";
            switch (AdPreferences.SHOW_POSITIONS[i]) {
                case 0:
                // Codes outside 1..5 fall through to the same handling as 0 and use the enter
                // promote.
                default:
                    if (mConfig.getPromoteEnter() != null) {
                        promoteIndStr = mConfig.getPromoteEnter().getPromoteInd();
                        break;
                    }
                    break;
                case 1:
                    if (mConfig.getPromoteInsert() != null) {
                        promoteIndStr = mConfig.getPromoteInsert().getPromoteInd();
                        break;
                    }
                    break;
                case 2:
                    if (mConfig.getPromoteBanner() != null) {
                        promoteIndStr = mConfig.getPromoteBanner().getPromoteInd();
                        break;
                    }
                    break;
                case 3:
                    if (mConfig.getPromoteIcon1() != null) {
                        promoteIndStr = mConfig.getPromoteIcon1().getPromoteInd();
                        break;
                    }
                    break;
                case 4:
                    if (mConfig.getPromoteExit() != null) {
                        promoteIndStr = mConfig.getPromoteExit().getPromoteInd();
                        break;
                    }
                    break;
                case 5:
                    if (mConfig.getPromoteCustom() != null) {
                        promoteIndStr = mConfig.getPromoteCustom().getPromoteInd();
                        break;
                    }
                    break;
            }
            // When a position has no config or an empty index list, the method only builds a
            // warning string, drops it, and moves on to the next position.
            if (promoteIndStr == null || promoteIndStr.isEmpty()) {
                StringBuilder builder = StringHelper
                        .newBuilder("warning: handleQuickPromotePics promoteIndStr == null, ProType: ");
                builder.append(AdPreferences.SHOW_POSITIONS[i]);
                builder.toString();
            } else {
                // Indices are tried in order. For example, with "3,7" and item 3's package already
                // installed, item 7's image is downloaded.
                String[] split = promoteIndStr.split(",");
                for (String index : split) {
                    // Skips empty tokens such as the middle one in "1,,2".
                    if (index == null || "".equals(index)) {
                        continue;
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(index);
                    } catch (Exception unused) {
                        // A non-numeric token ends the search for this position rather than
                        // skipping just that token; for example, "2,x,5" never reaches 5.
                        break;
                    }
                    PromoteConfig.PromoteItem item = null;
                    // Picks the first item whose index matches and whose package is not installed,
                    // so a later item with the same index can still be chosen if an earlier one is
                    // installed.
                    for (PromoteConfig.PromoteItem candidate : mList) {
                        if (candidate.getIndex() == parseInt && !PackageHelper.isPackageInstalled(mContext,
                                candidate.getPkg())) {
                            item = candidate;
                            break;
                        }
                    }
                    if (item != null) {
                        downloadPromoteImage(mContext, item.getImage(), item.getFileName());
                        // Breaks after the first download, so each position yields at most one
                        // image.
                        break;
                    }
                }
            }
        }
        // Called once after all positions are handled, not once per download.
        PackageHelper.refresh();
    }

    /**
     * Unlike the quick variant, this one downloads an image for every distinct index across all
     * positions, not just the first usable index of each position.
     */
    public static void handleAllPromotePics(Context mContext, PromoteConfig mConfig) {
        List<PromoteConfig.PromoteItem> mList = mConfig.getPromoteList();
        if (mList == null) {
            return;
        }
        // Holds distinct index tokens in first-seen order; for example, positions "1,2" and "2,3"
        // give 1, 2, 3.
        ArrayList arrayList = new ArrayList();
        // Has one slot per entry of ALL_POSITIONS. A missing config stores an empty string, but
        // getPromoteInd may still return null, so the merge loop checks for both.
        String[] promoteInds = new String[AdPreferences.ALL_POSITIONS.length];
        for (int i = 0; i < AdPreferences.ALL_POSITIONS.length; i++) {
            switch (AdPreferences.ALL_POSITIONS[i]) {
                case 0:
                    if (mConfig.getPromoteEnter() != null) {
                        promoteInds[i] = mConfig.getPromoteEnter().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                case 1:
                    if (mConfig.getPromoteInsert() != null) {
                        promoteInds[i] = mConfig.getPromoteInsert().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                case 2:
                    if (mConfig.getPromoteBanner() != null) {
                        promoteInds[i] = mConfig.getPromoteBanner().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                case 3:
                    if (mConfig.getPromoteIcon1() != null) {
                        promoteInds[i] = mConfig.getPromoteIcon1().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                case 4:
                    if (mConfig.getPromoteExit() != null) {
                        promoteInds[i] = mConfig.getPromoteExit().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                case 5:
                    if (mConfig.getPromoteCustom() != null) {
                        promoteInds[i] = mConfig.getPromoteCustom().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
                // Unmatched position codes reuse the enter promote, the same as code 0.
                default:
                    if (mConfig.getPromoteEnter() != null) {
                        promoteInds[i] = mConfig.getPromoteEnter().getPromoteInd();
                        break;
                    } else {
                        promoteInds[i] = "";
                        break;
                    }
            }
        }
        // Merges every position's tokens before any download, so an index shared by several
        // positions is handled once.
        for (String promoteInd : promoteInds) {
            if (promoteInd != null && !"".equals(promoteInd)) {
                for (String index : promoteInd.split(",")) {
                    // Tokens are compared as strings, so "02" and "2" both stay in the list.
                    if (!arrayList.contains(index)) {
                        arrayList.add(index);
                    }
                }
            }
        }
        for (Object value : arrayList) {
            String index = (String) value;
            // Empty tokens from splits such as "1,,2" are kept in the list during the merge and
            // dropped only here.
            if (index != null && !"".equals(index)) {
                int parseInt;
                try {
                    parseInt = Integer.parseInt(index);
                } catch (Exception e) {
                    // A non-numeric token stops the whole pass, so no later token from any
                    // position is processed.
                    break;
                }
                PromoteConfig.PromoteItem item = null;
                for (PromoteConfig.PromoteItem candidate : mList) {
                    if (candidate.getIndex() == parseInt && !PackageHelper.isPackageInstalled(mContext,
                            candidate.getPkg())) {
                        item = candidate;
                        break;
                    }
                }
                // There is no break here, so every distinct index can trigger its own download;
                // downloadPromoteImage itself skips images that already exist.
                if (item != null) {
                    downloadPromoteImage(mContext, item.getImage(), item.getFileName());
                }
            }
        }
        // Called after all downloads, and only when the promote list was non-null.
        PackageHelper.refresh();
    }

    /**
     * Sets up and loads the page in a single call, so the settings are in place before loadUrl
     * starts the request.
     */
    public static void configureWebView(WebViewHost wv,
                                        String url,
                                        DialogInterface dialog) {

        // Enable Javascript
        WebSettings settings = wv.getSettings();

        settings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode makes the page lay out at its own width and
        // then zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // LOAD_NO_CACHE fetches from the network on every load and ignores cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);



        // Force links and redirects to open in the WebView instead of in a browser
        wv.setWebViewClient(new WebViewClient());

        // Load the url
        wv.loadUrl(url);


    }

    // === Schedulers =========================================
    /**
     * Lets you intercept a Runnable before it is scheduled, using the return value.
     */
    public static volatile Function<? super Runnable, ? extends Runnable> runnableHandler;

    /**
     * The hook fields are volatile, so a handler set on one thread is seen by readers on other
     * threads; null means no hook is installed.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> computationHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> singleSchedulerHandler;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> ioSchedulerHandler;

    /**
     * Lets you wrap or replace a Scheduler instance.
     */
    public static volatile Function<? super Scheduler, ? extends Scheduler> schedulerWrapHandler;

    /**
     * Reports whether the app may change system settings, using the API-level-appropriate check.
     */
    public static boolean canWriteSettings(Context context) {

        // On API 23 and later, the platform call answers directly and the reflection path below is
        // never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return Settings.System.canWrite(context);

        // Before API 23, checkOp is called by reflection with the calling UID and the package
        // name, and the result counts only when it equals MODE_ALLOWED.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        boolean allowed = false;
        try {
            // Older releases: ask AppOpsManager.checkOp for op 23 (write settings) by reflection
            if (((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class)
                    .invoke(appOps, Integer.valueOf(23), Integer.valueOf(Binder.getCallingUid()),
                            context.getPackageName())).intValue() == AppOpsManager.MODE_ALLOWED) {
                allowed = true;
            }
        } catch (Exception e) {
            // Any reflection or cast failure leaves allowed false; the stack trace string is built
            // but not logged.
            Log.getStackTraceString(e);
        }
        return allowed;
    }

    /**
     * Normalizes the throwable, then hands it to errorHandler, or, when there is none or it
     * throws, prints it and passes it to the current thread's uncaught exception handler.
     */
    public static void reportError(Throwable t) {
        // Reads the volatile field once, so the null check and the call use the same handler even
        // if another thread changes it.
        Consumer<? super Throwable> f = Utils.errorHandler;
        if (t == null) {
            // A null throwable is replaced with a NullPointerException, so handlers never receive
            // null.
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(t instanceof OnErrorNotImplementedException || t instanceof IllegalStateException
                || t instanceof NullPointerException || t instanceof IllegalArgumentException
                || t instanceof CompositeException)) {
            // Throwables outside the listed types are wrapped; for example, an IOException arrives
            // as UndeliverableException, while an IllegalStateException arrives unchanged.
            t = new UndeliverableException(t);
        }

        if (f != null) {
            try {
                f.accept(t);
                // A handler that returns normally consumes the error, and nothing further is
                // printed or rethrown.
                return;
            } catch (Throwable error) {
                error.printStackTrace();
                Thread current = Thread.currentThread();
                // When the handler itself throws, that error goes to the uncaught handler first;
                // execution then falls through and t is reported as well.
                current.getUncaughtExceptionHandler().uncaughtException(current, error);
            }
        }
        t.printStackTrace();
        Thread current = Thread.currentThread();
        // Without a usable handler, t is printed and passed to the current thread's uncaught
        // exception handler.
        current.getUncaughtExceptionHandler().uncaughtException(current, t);
    }

    /**
     * Utility method to apply a Function and convert and propagate an exception inside.
     */
    public static <T, R> R applyFunction(Function<T, R> function, T arg) {
        // Runtime exceptions and errors pass through wrapOrThrow unchanged, while checked
        // exceptions come out wrapped in a RuntimeException, so callers need no throws clause.
        try {
            return function.apply(arg);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Only these three fatal kinds are rethrown; any other throwable returns normally so the
     * caller can deliver it as an ordinary error.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    /**
     * Declared to return RuntimeException so callers can write "throw rethrowUnchecked(e)" to
     * satisfy the compiler; the method itself never returns.
     */
    public static RuntimeException rethrowUnchecked(Throwable e) {
        throw ExceptionHelper.wrapOrThrow(e);
    }

    /**
     * Calls the given Function to transform the upstream value into a
     * Scalar-mapped ObservableSource and raise onErrors as necessary.
     *
     * @param <T>       the source value type of the observable
     * @param <R>       the result value type of the mapped observable
     * @param source    the source callable that returns a value
     * @param observer  the observer who wants to subscribe to the mapped observable
     * @param mapper    the mapper that returns an ObservableSource
     * @return True if the subscription has been handled, false if the source is not a Callable
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean subscribeScalarMapped(ObservableSource<T> source, Observer<? super R> observer,
                                                       Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        T t;
        // Only Callable sources take this path; any other source returns false, and the caller
        // then subscribes normally.
        if (source instanceof Callable) {
            try {
                // Calls the source synchronously to get its single value, or null when the source
                // is empty.
                t = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                // Fatal errors escape. Other errors are delivered only after onSubscribe, because
                // the observer must receive onSubscribe before any other signal.
                rethrowFatal(ex);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // A null value is treated as an empty source, so the observer completes and the mapper
            // is never called.
            if (t == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return true;
            }

            ObservableSource<? extends R> r;

            try {
                Object mapped = mapper.apply(t);
                // A null from the mapper becomes a NullPointerException, which the catch below
                // delivers through onError like any other mapper failure.
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                r = (ObservableSource<? extends R>) mapped;
            } catch (Throwable ex) {
                rethrowFatal(ex);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // When the mapped source is also a Callable, its value is read directly and emitted
            // through a ScalarDisposable instead of a full subscription.
            if (r instanceof Callable) {
                R u;
                try {
                    u = ((Callable<R>) r).call();
                } catch (Throwable ex) {
                    rethrowFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return true;
                }

                if (u == null) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return true;
                }
                ScalarDisposable<R> scalar = new ScalarDisposable<R>(observer, u);
                // onSubscribe receives the ScalarDisposable before run is called, so the observer
                // holds it before the value is emitted.
                observer.onSubscribe(scalar);
                scalar.run();
            } else {
                ((Observable) r).subscribe(observer);
            }

            // Returns true for every Callable source, whether it errored, completed empty or
            // emitted a value.
            return true;
        }
        return false;
    }

    /**
     * Rounds the value up to the next power of two.
     */
    public static int nextPowerOfTwo(int value) {
        // The result is 1 shifted by the bit width of value-1. For 5, value-1 is 4 with 29 leading
        // zeros, giving 1<<3 = 8; for 8, value-1 is 7, which also gives 8. Zero and most negative
        // inputs give 1, because a shift of 32 wraps to 0; inputs above 2^30 give
        // Integer.MIN_VALUE.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Applies a function to the given argument and returns the resulting Scheduler, checked for null.
     *
     * @param handler the function to apply
     * @param param   the parameter to pass to the function
     * @return the Scheduler instance
     */
    public static Scheduler applySchedulerCallable(Function<? super Callable<Scheduler>, ? extends Scheduler> handler, Callable<Scheduler> param) {
        // Exceptions thrown by the handler come back unchecked through applyFunctionRethrow, and a
        // null Scheduler fails with a NullPointerException carrying the message.
        Object result = applyFunctionRethrow(handler, param);
        ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
        return (Scheduler) result;
    }

    public static Scheduler callScheduler(Callable<Scheduler> callable) {
        try {
            // A checked exception from call comes out wrapped; the NullPointerException for a null
            // result is already unchecked, so wrapOrThrow rethrows it unchanged.
            Object result = callable.call();
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
            return (Scheduler) result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> onObservableAssembly(Observable<T> source) {
        // Reads the hook once; with no hook set, the source is returned unchanged.
        Function<? super Observable, ? extends Observable> f = Utils.observableAssemblyHandler;
        if (f != null) {
            return (Observable<T>) applyFunctionRethrow(f, source);
        }
        return source;
    }

    /**
     * Global handler for errors that can't be delivered normally.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Lets you modify the instances returned when a {@link Scheduler} instance is initialized.
     */
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> newThreadHandler;

    public static volatile Function<? super Observable, ? extends Observable> observableAssemblyHandler;

    public static Runnable onRunnableScheduled(Runnable run) {
        Function<? super Runnable, ? extends Runnable> f = Utils.runnableHandler;
        // With no hook installed, the runnable is scheduled as given; otherwise the hook's result
        // replaces it, and any exception from the hook comes out unchecked.
        if (f == null) {
            return run;
        }
        return applyFunctionRethrow(f, run);
    }

    /**
     * Utility method to apply a Function, wrap and rethrow any thrown Throwable.
     */
    public static <T, R> R applyFunctionRethrow(Function<T, R> function, T arg) {
        // Behaves the same as applyFunction: errors and runtime exceptions pass through unchanged,
        // and checked exceptions are wrapped.
        try {
            return function.apply(arg);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static volatile Function<Scheduler, Scheduler> schedulerHandler;
}
