/*
 * Drives MenuActivity's sign-in and sign-out buttons under Robolectric and checks what changes:
 * which of the two buttons shows, whether the Earth leaderboard button starts a leaderboard screen
 * or shows the "sign in required" help, and the "signin" preference. signIn answers the sign-in
 * screen the button starts with a fake result, and clickEarthLeaderboard reports what the
 * leaderboard button started. Each test begins from cleared manager singletons.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
    /**
     * Runs before every test, so a manager singleton left by an earlier test cannot leak into this
     * one.
     */
    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    /** Clicks the menu's sign-in button and answers the host's sign-in screen with an account. */
    static void signIn(MenuActivity menu)
    {
        // The player taps the button inside SignInButton, which hands the click on.
        ((ViewGroup) menu.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls see only activities
        // started after this click.
        Intent signInScreen = shadowOf(menu).getNextStartedActivity();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInScreen.getAction());
        // Delivers RESULT_OK and an account-name extra to the activity as the answer to that very
        // intent.
        shadowOf(menu).receiveResult(signInScreen, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "player@example.com"));
        // Runs whatever the result handling posted to the main thread before the caller looks at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the leaderboard button starts: the board's screen, or null after the "sign in required" help. */
    static Intent clickEarthLeaderboard(MenuActivity menu)
    {
        // Clears the record of earlier dialogs, so getLatestDialog below can only return one that
        // this click opened.
        ShadowDialog.reset();
        menu.findViewById(R.id.btnEarthLeaderboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Nothing started means the player counts as signed out, and the help dialog must then
        // carry the sign-in-required text.
        if (started == null)
        {
            assertEquals(menu.getString(R.string.sign_in_required), helpText(ShadowDialog.getLatestDialog()));
        }
        return started;
    }

    /**
     * The dialog must contain a TextView with id txvHelpText, or the cast or the getText call
     * fails.
     */
    static String helpText(Dialog dialog)
    {
        return ((TextView) dialog.findViewById(R.id.txvHelpText)).getText().toString();
    }

    @Test
    public void signInFromTheMenuSetsTheClientsAndSwapsTheButtonsThenSignOutDropsThem()
    {
        // setup() creates, starts and resumes the activity, as a launch would.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Before any sign-in the button opens only the help and starts no screen.
        assertNull(clickEarthLeaderboard(menu));

        signIn(menu);

        assertEquals(View.GONE, menu.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_out_button).getVisibility());
        Intent board = clickEarthLeaderboard(menu);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, board.getAction());
        assertEquals(menu.getString(R.string.leaderboard_earth_id),
                board.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        // The default is false, so this passes only if true was actually stored.
        assertTrue(menu.getPreferences(Activity.MODE_PRIVATE).getBoolean("signin", false));

        // The next start opens the sign-in screen by itself, and its resume signs in silently.
        MenuActivity nextStart = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Lets the new activity's posted startup work run, which is what starts the sign-in screen
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(nextStart).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, nextStart.findViewById(R.id.sign_out_button).getVisibility());
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, clickEarthLeaderboard(nextStart).getAction());

        // Signs out on the first activity, not on nextStart.
        menu.findViewById(R.id.sign_out_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.sign_out_button).getVisibility());
        assertNull(clickEarthLeaderboard(menu));
        assertNull(GoogleSignIn.getLastSignedInAccount(menu));
        // The default is true, so this passes only if false was actually written, not merely left
        // unset.
        assertFalse(menu.getPreferences(Activity.MODE_PRIVATE).getBoolean("signin", true));
    }

    @Test
    public void aCancelledSignInSetsNoClientsAndExplainsWithTheExceptionsMessage()
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ((ViewGroup) menu.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // Reset after the click, so only a dialog raised by the cancelled result can count below.
        ShadowDialog.reset();

        // A cancelled sign-in returns no data intent at all.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in fails as the sign-in client does, with an ApiException whose message is "16: ...".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the message view of a platform AlertDialog.
        assertEquals(menu.getString(R.string.noconnection_full),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Dismissed first, since clickEarthLeaderboard checks the newest dialog after resetting
        // the record.
        dialog.dismiss();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());
        assertNull(clickEarthLeaderboard(menu));
        // Default false: this passes whether the flag is missing or stored as false.
        assertFalse(menu.getPreferences(Activity.MODE_PRIVATE).getBoolean("signin", false));
    }
}
