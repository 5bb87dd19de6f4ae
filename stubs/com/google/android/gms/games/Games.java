/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games
{
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account)
    {
        return new AchievementsClient(activity.getApplicationContext(), account.getAccount().name);
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account)
    {
        return new LeaderboardsClient(activity.getApplicationContext(), account.getAccount().name);
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity, GoogleSignInAccount account)
    {
        return new SnapshotsClient(activity.getApplicationContext(), account.getAccount().name);
    }
}
