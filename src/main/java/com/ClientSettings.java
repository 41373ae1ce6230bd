package com;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Immutable apart from clientSessionId. allScopes is computed once, in the constructor.
 */
public final class ClientSettings {

    /**
     * The set of {@link Scope}s requested by the client. Never {@code null}.
     */
    public final Set<Scope> requestedScopes;

    /**
     * The Android account used by the client. May be {@code null}.
     */
    public final Account account;

    /**
     * Per-API holders of additional {@link Scope}s. Never {@code null}.
     */
    public final Map<Api<?>, ScopeHolder> apiOptions;

    /**
     * The name of the actual client class that will be used to access the service.
     */
    public final String clientClassName;

    /**
     * The package name of the client.
     */
    public final String clientPackageName;

    /**
     * Options for this client.
     */
    public final ClientOptions clientOptions;

    /**
     * Client session id; not set by the constructor.
     */
    public Integer clientSessionId;

    /**
     * Simple holder for a set of {@link Scope}s.
     */
    public static final class ScopeHolder {

        /**
         * Must be non-null for every holder in apiOptions. The constructor adds it with addAll,
         * which throws on null.
         */
        public Set<Scope> scopes;
    }

    /**
     * Builder for {@link ClientSettings}.
     */
    public static final class Builder {

        public Account account;
        public ArraySet<Scope> scopes;
        public Map<Api<?>, ScopeHolder> apiOptions;
        /**
         * Defaults used by build() when not set: ClientOptions.DEFAULT and optionFlags 0.
         */
        public ClientOptions signInOptions = ClientOptions.DEFAULT;
        public int optionFlags = 0;
        public View view;
        public String clientPackageName;
        public String clientClassName;
        public boolean requireExtraScopes;

        public final ClientSettings build() {
            return new ClientSettings(account, scopes, apiOptions, optionFlags, view, clientClassName, clientPackageName, signInOptions,
                                      requireExtraScopes);
        }
    }

    public ClientSettings(
            Account account, Set<Scope> scopes, Map<Api<?>, ScopeHolder> applicationOptions,
            int vhToken, View view, String clientClassName, String clientPackageName,
            ClientOptions clientOptions, boolean isRegistering) {

        this.account = account;
        // Null becomes an empty set. Otherwise this is an unmodifiable view, so later changes to
        // the passed set show through here but not in allScopes.
        this.requestedScopes = scopes == null ? Collections.<Scope>emptySet() :
                Collections.unmodifiableSet(scopes);
        // Null becomes an empty map. A non-null map is kept as passed, not wrapped.
        this.apiOptions = applicationOptions == null ?
                Collections.<Api<?>, ScopeHolder>emptyMap() : applicationOptions;
        this.clientClassName = clientClassName;
        this.clientPackageName = clientPackageName;
        this.clientOptions = clientOptions;

        // All scopes are the requested scopes plus the sets in the options map.
        Set<Scope> combinedScopes = new HashSet<>(requestedScopes);

        // Scopes from every API holder are merged into one set. Duplicates collapse because it is
        // a Set.
        for (ScopeHolder scopeHolder : this.apiOptions.values()) {
            combinedScopes.addAll(scopeHolder.scopes);
        }
        // A snapshot. Later changes to apiOptions or to any holder's scopes do not update it.
        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }

    /**
     * Gets the {@link Account} associated with the client that created these settings.
     */
    public final Account getAccount() {
        return account;
    }

    /**
     * Returns the client session ID that this is associated with.
     */
    public final Integer getClientSessionId() {
        return clientSessionId;
    }

    /**
     * Returns the client options that this is associated with.
     */
    public final ClientOptions getClientOptions() {
        return clientOptions;
    }

    /**
     * The complete set of {@link Scope}s being requested from the client and all its APIs.
     */
    public final Set<Scope> allScopes;
}
