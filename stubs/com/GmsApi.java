// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GmsApi<O extends GmsApi.Options> {
    public interface Options {
        interface HasSignInAccount extends Options {
            GoogleSignInAccount getSignInAccount();
        }

        interface HasAccount extends Options {
            Account getAccount();
        }
    }

    public interface Client {
        int getMinApkVersion();
    }

    public interface BaseClient {
    }
}
