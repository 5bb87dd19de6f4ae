/*
 * Tests the shop dialog and the rewarded-ad manager. The first test finishes levels until Play
 * starts gold 20, then waits for the shop that opens at the level's start. It buys items through
 * the list rows, earns the ad reward once the network comes up and lets the countdown run out. The
 * second test builds ShopDialog directly for several levels and compares the item types it lists.
 * The third test checks that AdManager keeps only one rewarded ad loaded. The helpers idle the
 * main looper before reading views so that queued UI work has already run.
 */
package com.cyvolin.bb.firstgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.activity.MenuActivity;
import com.cyvolin.bb.firstgame.activity.MineActivity;
import com.cyvolin.bb.firstgame.ad.AdEventListener;
import com.cyvolin.bb.firstgame.ad.AdManager;
import com.cyvolin.bb.firstgame.dialog.HelpDialog;
import com.cyvolin.bb.firstgame.dialog.ShopDialog;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelManager;
import com.cyvolin.bb.firstgame.level.LevelStat;
import com.cyvolin.bb.firstgame.player.InventoryItem;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.shop.ShopItem;
import com.cyvolin.bb.firstgame.tile.MinerAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class ShopTest
{
    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void theShopAtALevelsStartSellsToolsAndTheGasMaskAndPaysTheAdReward() throws Exception
    {
        // Everything up to gold 19 is done, so Play starts gold 20, a level with gas.
        LevelManager levels = LevelManager.getInstance();
        // The stat strings begin with the world and then the level number, so this one finishes
        // earth 1 and unlocks stone.
        levels.LevelFinished(LevelStat.StringToObject("1;1;10;10"));
        for (int level = 1; level <= 30; level++)
        {
            // Finishes stone levels 1 to 30, one stat per pass of the loop.
            levels.LevelFinished(LevelStat.StringToObject("2;" + level + ";200;200"));
            // Gold stats stop at 19: at level 20 this test fails and no "3;20;..." stat is
            // recorded, so gold 20 is the first unfinished level.
            if (level < 20)
            {
                levels.LevelFinished(LevelStat.StringToObject("3;" + level + ";200;200"));
            }
        }
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        Player player = Game.getContext().getPlayer();
        // 500 pays for a pickaxe at 100 and the gas mask at 400, leaving exactly 0 for the failed
        // dynamite purchase below.
        player.setSaldo(500);
        menu.get().findViewById(R.id.btnPlay).performClick();
        Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop();
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class, intent).setup();
        Level level = Game.getContext().getCurrentLevel();
        assertEquals(20, level.getLevelNr());

        // The shop opens some time after the activity's setup, so it is polled for rather than
        // read at once.
        ShopDialog shop = waitForShop();
        // The help dialog was shown first, which makes the shop the second dialog.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof HelpDialog);
        TextView saldo = shop.findViewById(R.id.textview_saldo);
        assertEquals("500", saldo.getText().toString());
        assertEquals(Arrays.asList(InventoryItemType.AXE, InventoryItemType.SHOVEL, InventoryItemType.PICKAXE,
                InventoryItemType.GOLDPICKAXE, InventoryItemType.DYNAMITESMALL, InventoryItemType.DYNAMITEBIG,
                InventoryItemType.GASMASK), items(shop));
        // With seven items the list scrolls and the OK button stays whole on the 800x480 screen.
        assertTrue(shop.findViewById(R.id.btnOk).getHeight() > 0);

        // The help icon tells what the tool is for.
        row(shop, 2).findViewById(R.id.imageview_help).performClick();
        // The help text is read from the toast's own text view and compared with help_pickaxe.
        assertEquals(menu.get().getString(R.string.help_pickaxe),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

        // A pickaxe for 100.
        row(shop, 2).findViewById(R.id.button_price).performClick();
        // 500 - 100 = 400, and the label updates in the open dialog without reopening it.
        assertEquals("400", saldo.getText().toString());
        // The row's number column now shows the one pickaxe the player owns.
        assertEquals("1", ((TextView) row(shop, 2).findViewById(R.id.textview_number)).getText().toString());
        List<InventoryItem> inventory = player.getInventory().getEquipments();
        assertEquals(1, inventory.size());
        assertEquals(InventoryItemType.PICKAXE, inventory.get(0).getType());

        // The gas mask for 400 goes on the miner at once and is sold only once.
        row(shop, 6).findViewById(R.id.button_price).performClick();
        // 400 - 400 = 0.
        assertEquals(0, player.getSaldo());
        // The gas mask becomes the miner tile's attribute, which is why the inventory below still
        // holds one item.
        assertEquals(MinerAttribute.GASMASK, level.getTileMiner().getAttribute());
        // Its price button is disabled after the first purchase, so it cannot be bought twice.
        assertFalse(row(shop, 6).findViewById(R.id.button_price).isEnabled());
        assertEquals(1, inventory.size());

        // Big dynamite for 300 with nothing left buys nothing.
        row(shop, 5).findViewById(R.id.button_price).performClick();
        assertEquals("0", saldo.getText().toString());
        // With a balance of 0 the 300 purchase is refused: the count stays empty and the inventory
        // size is unchanged.
        assertEquals("", ((TextView) row(shop, 5).findViewById(R.id.textview_number)).getText().toString());
        assertEquals(1, inventory.size());

        // The network comes up: a rewarded ad is loaded and the ads button (+50) is enabled.
        Button ads = shop.findViewById(R.id.button_ads);
        assertEquals("+50", ads.getText().toString());
        // The button stays disabled until the connectivity change below leads to a loaded ad.
        assertFalse(ads.isEnabled());
        setConnected(true);
        assertTrue(ads.isEnabled());
        ads.performClick();
        // Idling lets the reward callback run before the balance is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 0 + 50 = 50.
        assertEquals(50, player.getSaldo());
        assertEquals("50", saldo.getText().toString());
        TextView countDown = shop.findViewById(R.id.textview_countdown);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The button is disabled while the countdown is visible.
        assertFalse(ads.isEnabled());

        // After the 30 s countdown the next ad can be watched; offline the button is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // idleFor(31 s) moves the looper clock past the 30 s countdown, so its pending work runs.
        assertEquals(View.INVISIBLE, countDown.getVisibility());
        assertTrue(ads.isEnabled());
        setConnected(false);
        assertFalse(ads.isEnabled());
        // The game activity is paused, not destroyed, at the end of the test.
        mine.pause();
    }

    @Test
    public void theShopListsTheToolsThatTheLevelsTilesCallFor()
    {
        // The menu supplies the activity that each ShopDialog below is shown on.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        InventoryItemType axe = InventoryItemType.AXE;
        InventoryItemType shovel = InventoryItemType.SHOVEL;
        InventoryItemType pickaxe = InventoryItemType.PICKAXE;
        InventoryItemType goldPickaxe = InventoryItemType.GOLDPICKAXE;
        InventoryItemType small = InventoryItemType.DYNAMITESMALL;
        InventoryItemType big = InventoryItemType.DYNAMITEBIG;

        // Earth 1: boxes and earth.
        assertEquals(Arrays.asList(axe, shovel, small, big), items(shop(menu, 1, 1)));
        // Gold 2: boxes and gold, no stone.
        assertEquals(Arrays.asList(axe, pickaxe, goldPickaxe, small, big), items(shop(menu, 3, 2)));
        // Gold 5: earth, stone and gold, no boxes.
        assertEquals(Arrays.asList(shovel, pickaxe, goldPickaxe, small, big), items(shop(menu, 3, 5)));
        // Gold 23: boxes, stone, gold and gas.
        assertEquals(Arrays.asList(axe, pickaxe, goldPickaxe, small, big, InventoryItemType.GASMASK),
                items(shop(menu, 3, 23)));
    }

    @Test
    public void noSecondRewardedAdIsLoadedWhileOneIsHeld()
    {
        AdManager ads = AdManager.getInstance();
        ads.load(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener increment a count that the test method
        // can read.
        final int[] loaded = new int[1];
        ads.AddRewardEventListener(new AdEventListener()
        {
            @Override
            public void AdLoaded()
            {
                loaded[0]++;
            }

            @Override
            public void AdShown(int amount)
            {
            }

            @Override
            public void AdClosed()
            {
            }
        });

        ads.LoadRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.IsRewardAdLoaded());
        // A second request is made while the first ad is still held.
        ads.LoadRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
        // AdLoaded fired only once, so the second request loaded nothing new.
        assertEquals(1, loaded[0]);
    }

    private static ShopDialog shop(MenuActivity menu, int world, int number)
    {
        Level level = LevelManager.getInstance().createLevel(world, number, Game.getContext());
        // setup() is called on the level before the dialog is built from it.
        level.setup();
        ShopDialog shop = new ShopDialog(menu, level);
        shop.show();
        return shop;
    }

    private static ShopDialog waitForShop() throws InterruptedException
    {
        // Up to 400 polls with 50 ms sleeps, which is at least 20 seconds before the test fails.
        for (int i = 0; i < 400; i++)
        {
            // Idling first lets work posted since the last poll run, including the code that opens
            // the shop.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing() keeps a shop that was already dismissed from being returned.
            if (dialog instanceof ShopDialog && dialog.isShowing())
            {
                return (ShopDialog) dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the shop did not open");
    }

    private static List<InventoryItemType> items(ShopDialog shop)
    {
        // Items are read from the adapter, not from views, so rows scrolled out of sight are
        // counted too.
        ListAdapter adapter = ((ListView) shop.findViewById(R.id.listview_shopitems)).getAdapter();
        List<InventoryItemType> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            items.add(((ShopItem) adapter.getItem(i)).getInventoryItemType());
        }
        return items;
    }

    /** The row on screen, as laid out after the last change, scrolled to when out of sight. */
    private static View row(ShopDialog shop, int position)
    {
        // Idling lets the list lay out its rows again after the last click changed them.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shop.findViewById(R.id.listview_shopitems);
        // setSelection scrolls only when the row lies below the last visible one.
        if (position > list.getLastVisiblePosition())
        {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Children are indexed from the first visible row: position 6 with row 2 at the top gives
        // child 4.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void setConnected(boolean connected)
    {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a Wi-Fi NetworkInfo whose detailed state and state are both connected or both
        // disconnected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION, so receivers
        // registered for it get the change.
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Idling delivers the broadcast before the caller checks the ad button.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
