/*
 * Stand-in for the sign-in client of play-services-auth, which talks to the sign-in service that
 * cannot run here. The signed-in account is remembered in the app's own storage; accounts,
 * options, ApiException and Task come from the served play-services-base and -tasks.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient
{
    /** The action of the host's sign-in screen, which answers with GoogleSignIn.EXTRA_ACCOUNT_NAME. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    private final Context m_context;

    GoogleSignInClient(Context context)
    {
        m_context = context;
    }

    public Intent getSignInIntent()
    {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Succeeds with the remembered account; without one, sign-in is required. */
    public Task<GoogleSignInAccount> silentSignIn()
    {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(m_context);
        if (account == null)
        {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut()
    {
        GoogleSignIn.remember(m_context, null);
        return Tasks.forResult(null);
    }
}
