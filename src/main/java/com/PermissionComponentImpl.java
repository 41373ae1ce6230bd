package com;

import java.util.List;

/** Requests permissions for one host; the manifest's permissions are cached once per process. */
public class PermissionComponentImpl implements PermissionComponentProvider {
    public interface RequestFactory {
        PermissionRequestBuilder create(PermissionHost host);
    }

    /**
     * Shared by every instance and null until filled.
     */
    public static List<String> registeredPermissions;
    /**
     * Replaceable; it defaults to the PermissionRequestBuilder constructor.
     */
    public static RequestFactory requestFactory = PermissionRequestBuilder::new;
    public final PermissionHost host;

    public PermissionComponentImpl(PermissionHost host) {
        this.host = host;
    }

    @Override
    public Object getComponent() {
        return this;
    }
}
