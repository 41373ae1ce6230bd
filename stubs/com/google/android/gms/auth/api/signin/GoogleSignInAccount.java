// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** A signed-in account: its e-mail and requested scopes. Nobody signs in here. */
public class GoogleSignInAccount {
    private String email;
    private final Set<Scope> scopes = new HashSet<>();

    public String getEmail() {
        return email;
    }

    public Set<Scope> getRequestedScopes() {
        return scopes;
    }
}
