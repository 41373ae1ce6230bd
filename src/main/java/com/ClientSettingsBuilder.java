/*
 * Fills a ClientConfig.Builder from the API options and the context. The account comes from a
 * sign-in account's email, or else from a HasAccount option. The scopes are the sign-in account's
 * requested scopes, and the client class and package names come from the context.
 */
package com;

import android.accounts.Account;
import android.content.Context;

import androidx.collection.ArraySet;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class ClientSettingsBuilder<O extends GmsApi.Options> {

	public GmsApi<O> api;
	public O options;
	public int clientId;
	public Context context;
	public ClientKey<O> clientKey;

	public ClientConfig.Builder buildClientSettings() {
		ClientConfig.Builder builder = new ClientConfig.Builder();
		GoogleSignInAccount googleSignInAccount;

		Account account;
		// The sign-in account's name takes precedence. When it exists but its email is null, the
		// account stays null and HasAccount is not consulted.
		if ((options instanceof GmsApi.Options.HasSignInAccount) && (googleSignInAccount = ((GmsApi.Options.HasSignInAccount) options).getSignInAccount()) != null) {
			String accountName = googleSignInAccount.getEmail();
			account = accountName != null ? new Account(accountName, "com.google") : null;
		} else {
			account = (options instanceof GmsApi.Options.HasAccount) ? ((GmsApi.Options.HasAccount) options).getAccount() : null;
		}

		builder.account = account;

		Set<Scope> scopes;
		// The sign-in account is fetched again here. Without one the set is empty, and addAll adds
		// nothing.
		if ((options instanceof GmsApi.Options.HasSignInAccount) && (googleSignInAccount = ((GmsApi.Options.HasSignInAccount) options).getSignInAccount()) != null) {
			scopes = googleSignInAccount.getRequestedScopes();
		} else {
			scopes = Collections.emptySet();
		}

		// A fresh builder may have no scope set, so an empty one is created before adding.
		if (builder.scopes == null) {
			builder.scopes = new ArraySet<>(0);
		}
		builder.scopes.addAll(scopes);
		// The context must be non-null.
		builder.realClientClassName = context.getClass().getName();
		builder.realClientPackageName = context.getPackageName();
		return builder;
	}
}
