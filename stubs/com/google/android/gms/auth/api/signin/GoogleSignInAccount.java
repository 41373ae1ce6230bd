// Stand-in for Play Services internals (Play Services is not available here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** A signed-in account: its e-mail (e) and granted scopes (b()). Nobody signs in here. */
public class GoogleSignInAccount {
    public String e;
    public final Set<Scope> scopes = new HashSet<>();

    public Set<Scope> b() {
        return scopes;
    }
}
