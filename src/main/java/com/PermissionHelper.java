/*
 * Requests runtime permissions through a UI-less RequestFragment added to the activity under a
 * fixed tag, delivering the answer as an RxJava stream. request stores a fresh PublishSubject on
 * the fragment and asks the system, and the fragment's result callback emits one PermissionResult
 * per permission before completing. One request is tracked at a time: a newer request replaces the
 * subject of an unanswered one.
 */
package com;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Runtime permissions through a headless fragment; each result arrives as a PermissionResult. */
public class PermissionHelper {
    public static final String TAG = "PermissionHelper";
    public final FragmentActivity activity;
    public final RequestFragment fragment;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        // Reusing the fragment found by tag keeps one per activity, even when several helpers are
        // created or the activity is recreated.
        RequestFragment existing = (RequestFragment) manager.findFragmentByTag(TAG);
        if (existing == null) {
            existing = new RequestFragment();
            // commitNow attaches the fragment at once so requestPermissions works right after
            // construction; it must run on the main thread and throws after the activity's state
            // is saved.
            manager.beginTransaction().add(existing, TAG).commitNow();
        }
        fragment = existing;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<PermissionResult> request(String[] permissions) {
        PublishSubject<PermissionResult> subject = PublishSubject.create();
        fragment.subject = subject;
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        // A PublishSubject does not replay, so the caller must subscribe before the system
        // answers.
        return subject;
    }

    public static class RequestFragment extends Fragment {
        public static final int REQUEST_CODE = 42;
        public PublishSubject<PermissionResult> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<PermissionResult> current = subject;
            if (requestCode != REQUEST_CODE || current == null) {
                return;
            }
            // Clearing the subject first makes a repeated or late callback for this request a
            // no-op.
            subject = null;
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching grant result, as when the request is interrupted,
                // counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                current.onNext(new PermissionResult(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            current.onComplete();
        }
    }
}
