/*
 * Saves and deletes account entries in the private preferences file pelritec_sp_AccountNumber,
 * keyed by username with the password as the value; saving a username that is already stored
 * overwrites its entry.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

/** Stores and removes saved account entries. */
public final class AccountPrefs {

	public static void saveAccount(FragmentActivity activity, String username, String password) {
		Context ctx = activity.getApplicationContext();
		SharedPreferences sp = ctx.getSharedPreferences("pelritec_sp_AccountNumber",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(username, password);
		editor.apply();
	}
	/**
	 * Uses the same file name as saveAccount, so the activity context reaches the same store.
	 */
	public static void removeAccount(FragmentActivity activity, String username) {
		SharedPreferences sp = activity.getSharedPreferences("pelritec_sp_AccountNumber", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(username);
		editor.apply();
	}

}
