/*
 * Runs the in-level shop. It lists the items the current level calls for, sells them from the
 * player's saldo, and offers a rewarded ad as a way to earn money. onCreate registers the dialog
 * with AdManager, builds the adapter-backed list and shows the balance. Purchases come back
 * through onBuy from the adapter, and ad events through AdShown, AdClosed and AdLoaded. The ads
 * button is off while an ad opens and for a 30 second countdown after it closes, and
 * networkStateReceiver turns it off while there is no connection.
 */
package com.cyvolin.bb.firstgame.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.ad.AdEventListener;
import com.cyvolin.bb.firstgame.ad.AdManager;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.player.InventoryItem;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.shop.ShopAdapter;
import com.cyvolin.bb.firstgame.shop.ShopItem;
import com.cyvolin.bb.firstgame.shop.ShopOnBuyListener;
import com.cyvolin.bb.firstgame.tile.MinerAttribute;
import com.cyvolin.bb.firstgame.tile.TileType;

import java.util.ArrayList;

public class ShopDialog extends DialogBase implements ShopOnBuyListener, AdEventListener
{
    private Context m_cxtContext;
    /**
     * Cooldown created in AdClosed; each close replaces it with a new timer.
     */
    private CountDownTimer m_cdtCountDown;
    private Level m_lvlLevel;
    private ShopAdapter m_sarShopAdapter;
    /**
     * True while the cooldown runs; AdLoaded checks it so that a newly loaded ad does not turn the
     * button on early.
     */
    private boolean m_blnCountDownTimerStarted;

    /**
     * Prices in saldo units; createShopList puts them into each ShopItem, and onBuy deducts the
     * item's price.
     */
    private final int PRICE_SHOVEL = 100;
    private final int PRICE_AXE = 100;
    private final int PRICE_PICKAXE = 100;
    private final int PRICE_GOLDPICKAXE = 100;
    private final int PRICE_DYNAMITESMALL = 200;
    private final int PRICE_DYNAMITEBIG = 300;
    private final int PRICE_GASMASK = 400;
    /**
     * Shown only as the ads button label; the amount actually credited comes from AdShown.
     */
    private final int PRICE_ADS = 50;

    /**
     * Last known connection state, written by networkStateReceiver and read when the cooldown
     * ends.
     */
    private boolean m_blnConnected = false;

    // Enables the ads button depending on the network state
    public BroadcastReceiver networkStateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.d("MenuActivity", "MenuActivity.networkStateReceiver()");
            // Reset first, so a missing service or no active network leaves the state disconnected
            // and the button off.
            m_blnConnected = false;

            ConnectivityManager cmManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cmManager != null)
            {
                NetworkInfo niActiveNetwork = cmManager.getActiveNetworkInfo();
                if (niActiveNetwork != null && niActiveNetwork.isConnected())
                {
                    m_blnConnected = true;
                }
            }

            Button btnAds = ShopDialog.this.findViewById(R.id.button_ads);
            if (m_blnConnected)
            {
                // When connected but no ad is ready, a load is requested and the button stays as
                // it is until AdLoaded turns it on.
                if (AdManager.getInstance().IsRewardAdLoaded())
                {
                    btnAds.setEnabled(true);
                }
                else
                {
                    AdManager.getInstance().LoadRewardAd();
                }
            }
            else
            {
                btnAds.setEnabled(false);
            }
        }
    };

    public ShopDialog(Context context, Level lvl)
    {
        // Create AlertDialog
        super(context);
        m_cxtContext = context;
        m_lvlLevel = lvl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop);

        // Register listener to receive (reward) ad events
        AdManager.getInstance().AddRewardEventListener(this);

        Button btnOk = findViewById(R.id.btnOk);
        final Button btnAds = findViewById(R.id.button_ads);
        btnAds.setText("+" + Integer.toString(PRICE_ADS));

        // createShopList must run first, because updateScreen notifies the adapter it creates.
        createShopList();
        updateScreen();

        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopDialog.this.dismiss();
            }
        });

        btnAds.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Turning the button off at once stops a second tap from asking for another ad
                // while this one opens.
                btnAds.setEnabled(false);
                AdManager.getInstance().ShowRewardAd(ShopDialog.this.getOwnerActivity());
            }
        });
    }

    private void updateScreen()
    {
        // Update money
        TextView txvSaldo = this.findViewById(R.id.textview_saldo);
        txvSaldo.setText(Integer.toString(Game.getContext().getPlayer().getSaldo()));

        // Update shopping list
        m_sarShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void AdShown(int intReward)
    {
        // Add reward to saldo
        Player plyPlayer = Game.getContext().getPlayer();
        // The reward is added to the current saldo, so 120 plus a reward of 50 gives 170, and the
        // balance label is refreshed.
        plyPlayer.setSaldo(plyPlayer.getSaldo() + intReward);

        // Update screen
        updateScreen();
    }

    @Override
    public void AdClosed()
    {
        // Each ad close starts a new 30 second countdown that keeps the ads button off.
        final TextView txvCountDown = this.findViewById(R.id.textview_countdown);
        final Button btnAds = this.findViewById(R.id.button_ads);

        txvCountDown.setVisibility(View.VISIBLE);

        // Start count down
        this.m_cdtCountDown = new CountDownTimer(30000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // The label shows whole seconds left; 29500 ms remaining shows "29 s".
                txvCountDown.setText((millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish()
            {
                txvCountDown.setVisibility(View.INVISIBLE);

                // Check if ad available
                if (AdManager.getInstance().IsRewardAdLoaded() && m_blnConnected)
                {
                    btnAds.setEnabled(true);
                }
                m_blnCountDownTimerStarted = false;
            }
        };

        this.m_blnCountDownTimerStarted = true;
        this.m_cdtCountDown.start();
    }

    @Override
    public void AdLoaded()
    {
        Button btnAds = this.findViewById(R.id.button_ads);
        // During the cooldown a loaded ad waits, and onFinish turns the button on instead.
        if (!m_blnCountDownTimerStarted)
        {
            btnAds.setEnabled(true);
        }
    }

    /**
     * Offers tools only for tile types found in the level, in a fixed order: axe, shovel, pickaxe,
     * gold pickaxe, both dynamites, then gas mask.
     */
    private void createShopList()
    {
        // Create a list of shopitems
        ArrayList<ShopItem> arlShopItems = new ArrayList<>();

        // Add an item to the list, only when the type of tile on the map needs the associated item
        if (m_lvlLevel.hasTileTypes(new TileType[]{TileType.BOX}))
        {
            arlShopItems.add(new ShopItem(InventoryItemType.AXE, PRICE_AXE, R.string.help_axe));
        }

        if (m_lvlLevel.hasTileTypes(new TileType[]{TileType.EARTH}))
        {
            arlShopItems.add(new ShopItem(InventoryItemType.SHOVEL, PRICE_SHOVEL, R.string.help_shovel));
        }

        if (m_lvlLevel.hasTileTypes(new TileType[]{TileType.STONE, TileType.GOLD}))
        {
            arlShopItems.add(new ShopItem(InventoryItemType.PICKAXE, PRICE_PICKAXE, R.string.help_pickaxe));
        }

        if (m_lvlLevel.hasTileTypes(new TileType[]{TileType.GOLD}))
        {
            arlShopItems.add(new ShopItem(InventoryItemType.GOLDPICKAXE, PRICE_GOLDPICKAXE, R.string.help_goldpickaxe));
        }

        // Always available:
        arlShopItems.add(new ShopItem(InventoryItemType.DYNAMITESMALL, PRICE_DYNAMITESMALL, R.string.help_smalldynamite));
        arlShopItems.add(new ShopItem(InventoryItemType.DYNAMITEBIG, PRICE_DYNAMITEBIG, R.string.help_bigdynamite));


        if (m_lvlLevel.hasTileTypes(new TileType[]{TileType.GAS}))
        {
            arlShopItems.add(new ShopItem(InventoryItemType.GASMASK, PRICE_GASMASK, R.string.help_gasmask));
        }

        ListView lstShopItems = this.findViewById(R.id.listview_shopitems);
        // The dialog is the adapter's buy listener, so purchases made in the rows come back
        // through onBuy.
        m_sarShopAdapter = new ShopAdapter(m_cxtContext, arlShopItems.toArray(new ShopItem[arlShopItems.size()]), this);
        lstShopItems.setAdapter(m_sarShopAdapter);
    }


    /**
     * Buys one unit when the saldo covers the price. With a saldo of 250, small dynamite at 200
     * leaves 50, while big dynamite at 300 is refused. A refused purchase changes nothing and
     * shows no message.
     */
    @Override
    public void onBuy(ShopItem si)
    {
        // Check saldo
        int price = si.getPrice();

        Player plyPlayer = Game.getContext().getPlayer();
        if (plyPlayer.getSaldo() >= price)
        {
            // Buy it, subtract money from saldo
            plyPlayer.setSaldo(plyPlayer.getSaldo() - price);

            // Add item to player's inventory
            InventoryItem invItem = new InventoryItem(si.getInventoryItemType(), 1);

            // A gas mask is not stored as equipment. It is used at once and gives the miner the
            // gas mask attribute.
            if (invItem.getType() == InventoryItemType.GASMASK)
            {
                // Use equipment & set attribute on Miner
                Game.getContext().getPlayer().getInventory().UseEquipment(invItem);
                m_lvlLevel.getTileMiner().setAttribute(MinerAttribute.GASMASK);
            }
            else
            {
                plyPlayer.getInventory().AddEquipment(invItem);
            }


            // Update number of items in list
            si.increaseNumber();

            // Update screen
            updateScreen();
        }
    }





}
