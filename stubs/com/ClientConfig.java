// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.accounts.Account;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

public final class ClientConfig {
    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public String realClientClassName;
        public String realClientPackageName;
    }
}
