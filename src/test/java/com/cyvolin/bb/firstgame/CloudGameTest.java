/*
 * Checks the cloud side of the game under Robolectric. The first test signs in and finishes a
 * level, then expects the result on the leaderboard, in the achievements and in the snapshots. The
 * second expects cloud saves to be merged with the local files at sign-in, and the third expects
 * FileManager to keep a snapshot beside a file only once it has a snapshots client. Each test
 * starts from fresh singletons and drives the app through its activities and the SignInTest
 * helpers. Results are read back from the intents the app starts and from the snapshot files on
 * disk.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.dialog.ShopDialog;
import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.file.FileManagerEventHandler;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.game.GameEventListener;
import com.cyvolin.bb.firstgame.game.MineEngine;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.tile.SerializableObject;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudGameTest
{
    @Before
    public void newProcess() throws Exception
    {
        // Clears the app's shared singletons so that no state from an earlier test carries over.
        Singletons.reset();
    }

    /** The listeners that the engine calls, in its order. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> registered(MineEngine engine, String name) throws Exception
    {
        Field field = MineEngine.class.getDeclaredField(name);
        field.setAccessible(true);
        // The engine's private list is read by reflection and copied, so a listener that changes
        // that list during a call cannot break the caller's loop; the name passed in must match
        // the engine's field.
        return new ArrayList<>((List<T>) field.get(engine));
    }

    private static Object snapshot(MenuActivity menu, String name) throws Exception
    {
        // Reads the named snapshot committed for the test account from the app's files directory
        // and deserializes it, so assertions compare the stored list of strings.
        File file = new File(menu.getFilesDir(), "games.snapshots/player@example.com/" + name);
        return SerializableObject.DeserializeObject(Files.readAllBytes(file.toPath()));
    }

    private static void dismissLatestDialog()
    {
        // Idling first lets a dialog posted to the main looper appear before it is dismissed;
        // idling afterwards runs whatever the dismissal posts, such as the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
    public void aLevelFinishedWhileSignedInReachesTheBoardTheAchievementsAndTheSnapshots() throws Exception
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        SignInTest.signIn(menu);
        menu.findViewById(R.id.btnPlay).performClick();
        Robolectric.buildActivity(MineActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        // The level has started once the engine has paused for the shop.
        long end = System.currentTimeMillis() + 60000;
        // Polls for up to 60 seconds, idling the main looper each time, because the shop dialog
        // appears only after the level has started, which takes an unknown time.
        while (!(ShadowDialog.getLatestDialog() instanceof ShopDialog) && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShopDialog);
        MineEngine engine = Game.getContext().getMineEngine();
        Level level = Game.getContext().getCurrentLevel();

        // What the engine reports while the miner plays and reaches the treasure.
        for (GameEvent event : new GameEvent[] {GameEvent.STEP, GameEvent.BOX_MOVED, GameEvent.WAGON_MOVED,
                GameEvent.BOX_DESTROYED, GameEvent.EARTH_MINED, GameEvent.STONE_MINED, GameEvent.GOLD_MINED})
        {
            // Each event goes once to every listener registered with the engine, with 1 and 1 as
            // the two numbers and no extra object.
            for (GameEventListener listener : CloudGameTest.<GameEventListener>registered(engine, "m_arGameEventListeners"))
            {
                listener.onGameEvent(event, 1, 1, null);
            }
        }
        LevelStat stat = level.getLevelStat();
        for (LevelEventListener listener : CloudGameTest.<LevelEventListener>registered(engine, "m_arLvlEventListeners"))
        {
            // Calls LevelFinished on every level listener directly, as the engine would when the
            // miner reaches the treasure.
            listener.LevelFinished(stat);
        }
        // Level finished, world finished (world 1 has one level), then the reward is credited.
        dismissLatestDialog();
        dismissLatestDialog();

        Intent board = SignInTest.clickEarthLeaderboard(menu);
        // The leaderboard intent must carry exactly the score the stat computes against world 1
        // level 1's info.
        assertEquals(stat.calculateScore(LevelManager.getInstance().getLevelInfo(1, 1)),
                board.getLongExtra(LeaderboardsClient.EXTRA_SCORE, -1));
        menu.findViewById(R.id.btnAchievements).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent achievements = shadowOf(menu).getNextStartedActivity();
        assertEquals(2, achievements.getIntExtra(menu.getString(R.string.achievement_move), 0));
        for (int id : new int[] {R.string.achievement_destroy_box, R.string.achievement_mine_earth,
                R.string.achievement_mine_stone, R.string.achievement_mine_gold})
        {
            assertEquals(1, achievements.getIntExtra(menu.getString(id), 0));
        }
        assertTrue(achievements.getBooleanExtra(menu.getString(R.string.achievement_earth_complete), false));

        // Each snapshot holds a list of strings: the level snapshot holds the stat's text, and the
        // player snapshot holds the saldo as text, here just the level's reward.
        assertEquals(Arrays.asList(stat.toString()), snapshot(menu, "Levelsplay"));
        assertEquals(Arrays.asList(Integer.toString(level.getReward())), snapshot(menu, "Playerplay"));
    }

    private static void putInCloud(SnapshotsClient cloud, String name, String... data)
    {
        Snapshot snapshot = cloud.open(name, true).getResult().getData();
        // Seeds a cloud save in the same form as the app's files: a serialized ArrayList of
        // strings written into an opened snapshot and committed.
        snapshot.getSnapshotContents().writeBytes(SerializableObject.SerializeObject(new ArrayList<>(Arrays.asList(data))));
        cloud.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().build());
    }

    @Test
    public void whatTheCloudSaveGivesBackIsMergedIntoSaldoAndStatsAndSaved() throws Exception
    {
        // This device holds a better run of world 1 level 1 than the cloud save does.
        try (FileOutputStream out = Game.getContext().openFileOutput(FileManager.LevelFileName, 0))
        {
            // The local level file is written before the menu starts so it is already on the
            // device; its 3 steps beat the cloud's 5 steps for the same level.
            out.write(SerializableObject.SerializeObject(new ArrayList<>(Arrays.asList("1;1;3;3"))));
        }
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        SnapshotsClient cloud = Games.getSnapshotsClient(menu,
                GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google")));
        putInCloud(cloud, "Playerplay", "250");
        putInCloud(cloud, "Levelsplay", "1;1;5;7", "2;1;9;9");

        SignInTest.signIn(menu);

        assertEquals(250, Game.getContext().getPlayer().getSaldo());
        LevelManager levels = LevelManager.getInstance();
        // For world 1 level 1 the local 3-step stat beats the cloud's 5-step one. World 2 level 1
        // exists only in the cloud and is taken over, which unlocks level 2 of that world.
        assertEquals("1;1;3;3", levels.getBestLevelStat(1, 1).toString());
        assertEquals("2;1;9;9", levels.getBestLevelStat(2, 1).toString());
        assertFalse(levels.isLevelLocked(2, 2));
        List<String> merged = Arrays.asList("1;1;3;3", "2;1;9;9");
        // The merged list goes back to both the local file and the cloud snapshot, and the cloud
        // saldo replaces the local player file.
        assertEquals(merged, SerializableObject.DeserializeObject(
                Files.readAllBytes(new File(menu.getFilesDir(), FileManager.LevelFileName).toPath())));
        assertEquals(merged, snapshot(menu, "Levelsplay"));
        assertEquals(Arrays.asList("250"), SerializableObject.DeserializeObject(
                Files.readAllBytes(new File(menu.getFilesDir(), FileManager.PlayerFileName).toPath())));
    }

    @Test
    public void fileManagerKeepsASnapshotBesideTheFileOnlyWithAClientAndReadsBothBack() throws Exception
    {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FileManager files = FileManager.getInstance();
        final List<String> delivered = new ArrayList<>();
        // Collects each delivery with a marker showing whether it came from the local file or from
        // a snapshot.
        FileManagerEventHandler handler = (bytes, local) -> delivered.add(new String(bytes) + (local ? " (file)" : " (snapshot)"));

        // With no snapshots client, only the file is written and read, so a single delivery comes
        // back.
        files.WriteBlobFile("Notes", "first".getBytes(), true);
        files.LoadBlobFile("Notes", handler, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first (file)"), delivered);

        files.setSnapshotsClient(Games.getSnapshotsClient(menu,
                GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google"))));
        // With a client set, writing with true also writes the snapshot; Other is written with
        // false and so gets only a file.
        files.WriteBlobFile("Notes", "second".getBytes(), true);
        files.WriteBlobFile("Other", "local only".getBytes(), false);
        shadowOf(Looper.getMainLooper()).idle();
        delivered.clear();
        files.LoadBlobFile("Notes", handler, true);
        files.LoadBlobFile("Other", handler, true);
        files.LoadBlobFile("Notes", handler, false);
        shadowOf(Looper.getMainLooper()).idle();
        // File reads arrive first in call order and snapshot reads after them. Notes and Other
        // were loaded with true, so each also reads a snapshot: Notes' holds second, and Other's,
        // never written to the cloud, holds nothing. The load with false reads only the file.
        assertEquals(Arrays.asList("second (file)", "local only (file)", "second (file)", "second (snapshot)",
                " (snapshot)"), delivered);
    }
}
