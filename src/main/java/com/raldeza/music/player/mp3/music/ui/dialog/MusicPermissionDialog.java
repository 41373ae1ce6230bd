/*
 * Shows a permission prompt for a pending PermissionRequest and acts on it when the user taps
 * allow or close. buildDialog supplies a non-cancelable builder with the custom layout and a
 * dismiss listener that reports cancel. The constructor binds the views, stores the request and
 * fills in the logo and message. allowPermission either starts a runtime request whose granted and
 * denied actions wrap the request's callback, or opens a system or vendor settings screen when the
 * permission looks permanently denied. Both close and allowPermission clear the dismiss listener
 * and then dismiss, so each outcome reaches the callback once.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ButtonTouchListener;
import com.MaterialDialog;
import com.PermissionCallback;
import com.PermissionChecker2;
import com.PermissionComponentImpl;
import com.PermissionComponentProvider;
import com.PermissionDeniedAction;
import com.PermissionGrantedAction;
import com.PermissionHost;
import com.PermissionRequest;
import com.PermissionRequestBuilder;
import com.PermissionRequestData;
import com.PermissionSettingsIntent;
import com.StringHelper;
import com.raldeza.music.player.mp3.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every method casts request to PermissionRequestData, so any non-null request passed in must be
 * of that type.
 */
abstract public class MusicPermissionDialog extends MaterialDialog {
    public ImageView mIvLogo;
    public TextView mTvMsg;
    public ImageButton mBtnAllow;

    /**
     * May be null; every method checks it first and then only dismisses.
     */
    public PermissionRequest request;

    /**
     * Reports cancel to the request callback before dismissing; with a null request or callback it
     * only dismisses. The dismiss listener is cleared first, so it does not report a second cancel.
     */
    public void close() {
        if (request != null) {
            PermissionCallback callback = ((PermissionRequestData) request).callback;
            if (callback != null) {
                callback.onCancel();
            }
        }
        setOnDismissListener(null);
        dismiss();
    }

    /**
     * The permissions the request lacks are gathered, but only the first of them decides between
     * asking again at runtime and sending the user to settings. The dialog is dismissed on every
     * path.
     */
    public void allowPermission() {
        if (request != null) {
            PermissionRequestData data = (PermissionRequestData) request;
            Context context = data.context;
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : data.permissions) {
                if (!PermissionChecker2.hasPermission(context, permission)) {
                    deniedPermissions.add(permission);
                }
            }
            boolean openSettings = false;
            if (!deniedPermissions.isEmpty()) {
                // Only this first missing permission is looked up in preferences and checked for a
                // rationale, even when several are missing.
                String permission = deniedPermissions.get(0);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The preference key is the permission name, and its default true means "never
                // asked". Trace: on the first tap it reads true, false is written and the runtime
                // request starts. On a later tap it reads false; if the host gives no rationale,
                // settings open, otherwise the runtime request starts again.
                if (!preferences.getBoolean(permission, true)) {
                    // asked before: no rationale means the permission was denied for good
                    PermissionHost host = PermissionChecker2.getHost(context);
                    if (!host.shouldShowRationale(permission)) {
                        openSettings = true;
                    }
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(permission, false);
                    editor.apply();
                }
            }
            // When no permission is missing, openSettings stays false, so the runtime request is
            // still started.
            if (!openSettings) {
                PermissionComponentImpl component = (PermissionComponentImpl)
                        ((PermissionComponentProvider) PermissionChecker2.getComponentProvider(data.context)).getComponent();
                String[] permissions = data.permissions;
                // registeredPermissions is a static cache built once from the manifest's requested
                // permissions. Later calls reuse it without asking the PackageManager again.
                if (PermissionComponentImpl.registeredPermissions == null) {
                    Context hostContext = component.host.getContext();
                    List<String> registered;
                    try {
                        String[] requestedPermissions = hostContext.getPackageManager()
                                .getPackageInfo(hostContext.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                        if (requestedPermissions == null || requestedPermissions.length == 0) {
                            // An app whose manifest requests no permissions fails here on the
                            // first call.
                            throw new IllegalStateException("You did not register any permissions in the manifest.xml.");
                        }
                        registered = Collections.unmodifiableList(Arrays.asList(requestedPermissions));
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new AssertionError("Package name cannot be found.");
                    }
                    PermissionComponentImpl.registeredPermissions = registered;
                }
                // This check runs after the cache is filled, so an empty request still throws even
                // when the cache already exists.
                if (permissions.length == 0) {
                    throw new IllegalArgumentException("Please enter at least one permission.");
                }
                for (String permission : permissions) {
                    // Each requested permission must appear in the manifest list. The
                    // voicemail-package name of ADD_VOICEMAIL is also accepted when the manifest
                    // declares the android.permission name instead.
                    if (!PermissionComponentImpl.registeredPermissions.contains(permission)
                            && (!"com.android.voicemail.permission.ADD_VOICEMAIL".equals(permission)
                            || !PermissionComponentImpl.registeredPermissions.contains("android.permission.ADD_VOICEMAIL"))) {
                        throw new IllegalStateException(String.format("The permission %1$s is not registered in manifest.xml",
                                permission));
                    }
                }
                // The factory builds a request for the component's host. The same callback is
                // wrapped for both granted and denied, and start() sends the request.
                PermissionRequestBuilder requestBuilder = PermissionComponentImpl.requestFactory.create(component.host)
                        .permission(permissions);
                PermissionRequestBuilder grantedBuilder = requestBuilder.onGranted(new PermissionGrantedAction(data.callback));
                grantedBuilder.onDenied(new PermissionDeniedAction(data.callback)).start();
            } else {
                PermissionHost host = ((PermissionComponentImpl)
                        ((PermissionComponentProvider) PermissionChecker2.getComponentProvider(data.context)).getComponent()).host;
                // The settings intent is picked by matching the manufacturer string. Each vendor
                // branch tries its known screens in order, checking each with hasActivity, and
                // falls back to defaultIntent if none resolves.
                PermissionSettingsIntent settings = new PermissionSettingsIntent(host);
                Intent intent;
                if (PermissionSettingsIntent.manufacturer.contains("huawei")) {
                    Context hostContext = settings.host.getContext();
                    intent = new Intent();
                    intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                    if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                        intent = PermissionSettingsIntent.defaultIntent(hostContext);
                    }
                } else if (PermissionSettingsIntent.manufacturer.contains("xiaomi")) {
                    Context hostContext = settings.host.getContext();
                    // This branch starts from an action intent carrying the package name as an
                    // extra. If nothing handles it, the same intent is given one explicit
                    // component and then a second, keeping the action and extra, before falling
                    // back to the default.
                    intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.putExtra("extra_pkgname", hostContext.getPackageName());
                    if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                        intent.setClassName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                            intent.setClassName("com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                                intent = PermissionSettingsIntent.defaultIntent(hostContext);
                            }
                        }
                    }
                } else if (PermissionSettingsIntent.manufacturer.contains("oppo")) {
                    Context hostContext = settings.host.getContext();
                    intent = new Intent();
                    // prepareIntent fills the empty intent from the host context, an extra key and
                    // a component class. If that does not resolve, the class is swapped for a
                    // second candidate.
                    StringHelper.prepareIntent(hostContext, intent, "packageName", "com.color.safecenter",
                            "com.color.safecenter.permission.PermissionManagerActivity");
                    if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                        if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                            intent = PermissionSettingsIntent.defaultIntent(hostContext);
                        }
                    }
                } else if (PermissionSettingsIntent.manufacturer.contains("vivo")) {
                    Context hostContext = settings.host.getContext();
                    intent = new Intent();
                    StringHelper.prepareIntent(hostContext, intent, "packagename", "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                        intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                        if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                            intent = PermissionSettingsIntent.defaultIntent(hostContext);
                        }
                    }
                } else if (PermissionSettingsIntent.manufacturer.contains("meizu")) {
                    Context hostContext = settings.host.getContext();
                    intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    StringHelper.prepareIntent(hostContext, intent, "packageName", "com.meizu.safe",
                            "com.meizu.safe.security.AppSecActivity");
                    if (!PermissionSettingsIntent.hasActivity(hostContext, intent)) {
                        intent = PermissionSettingsIntent.defaultIntent(hostContext);
                    }
                } else {
                    intent = PermissionSettingsIntent.defaultIntent(settings.host.getContext());
                }
                // Result code 1000 is used for both attempts. If starting the chosen intent
                // throws, the default settings intent is tried once. An exception from that second
                // start is not caught.
                try {
                    settings.host.startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    Intent fallbackIntent = PermissionSettingsIntent.defaultIntent(settings.host.getContext());
                    settings.host.startActivityForResult(fallbackIntent, 1000);
                }
            }
        }
        // Dismiss runs on every path. The request reports granted or denied itself, so the dismiss
        // listener from buildDialog is cleared first and reports no cancel.
        setOnDismissListener(null);
        dismiss();
    }

    /**
     * ButterKnife.bind must come before the view setters, because the binding class is what
     * assigns mIvLogo, mTvMsg and mBtnAllow.
     */
    public MusicPermissionDialog(Builder builder, int iconLogo, int stringMsg, PermissionRequest request) {
        super(builder);
        // A transparent window background leaves only the custom layout visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        this.request = request;
        mIvLogo.setImageResource(iconLogo);
        mTvMsg.setText(stringMsg);
        mBtnAllow.setOnTouchListener(new ButtonTouchListener());
    }

    /**
     * The listener reads the same request later passed to the constructor. If the dialog is
     * dismissed any other way than through close or allowPermission, the callback gets onCancel.
     */
    public static MaterialDialog.Builder buildDialog(Context context, PermissionRequest request) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_music_permission, false);
        builder.cancelable = false;
        // A dismiss calls onCancel; close and allowPermission clear this listener before they
        // dismiss, as close reports the cancel itself and allow gets granted or denied.
        builder.dismissListener = dialog -> {
            if (request != null) {
                PermissionCallback callback = ((PermissionRequestData) request).callback;
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        return builder;
    }
}
