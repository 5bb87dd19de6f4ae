/*
 * Stand-in for the sign-in client of play-services-auth, which talks to the sign-in service that
 * cannot run here. The signed-in account is remembered in the app's own storage; accounts,
 * options, ApiException and Task come from the served play-services-base and -tasks.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn
{
    /** The extra in which the host's sign-in screen answers with the chosen account's name. */
    public static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_NAME";

    private static final String PREFERENCES = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "account";

    /** The app whose client was asked for last: the intent alone carries no context. */
    private static Context m_appContext;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
    {
        m_appContext = activity.getApplicationContext();
        return new GoogleSignInClient(m_appContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context)
    {
        String name = preferences(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : GoogleSignInAccount.fromAccount(new Account(name, "com.google"));
    }

    /**
     * Reads the answer of the sign-in screen: an account name signs that account in, anything
     * else fails as cancelled.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_NAME);
        if (name == null)
        {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled")));
        }
        remember(m_appContext, name);
        return Tasks.forResult(GoogleSignInAccount.fromAccount(new Account(name, "com.google")));
    }

    /** Keeps the account's name, or forgets it when the name is null. */
    static void remember(Context context, String name)
    {
        preferences(context).edit().putString(KEY_ACCOUNT, name).commit();
    }

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
