/*
 * Builds one playable level as a grid of tiles in several layers and tracks the state of one
 * attempt at it. A subclass feeds in text rows through addBackgroundRow and addLayerRow. setup
 * then parses each cell into a tile and stores it in a row, column and layer array. Game code
 * reads and changes that grid through getTile, setTile, moveTile, removeTile and getTileTop, all
 * bounds-checked by isPositionValid. The lifecycle calls set the finished and failed flags, reset
 * the player's inventory and drive the LevelStat stopwatch, and STEP events add to its step count.
 */
package com.cyvolin.bb.firstgame.level;

import android.util.Log;

import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.game.GameEventListener;
import com.cyvolin.bb.firstgame.game.GamePosition;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.player.Player;
import com.cyvolin.bb.firstgame.tile.Axe;
import com.cyvolin.bb.firstgame.tile.Box;
import com.cyvolin.bb.firstgame.tile.Earth;
import com.cyvolin.bb.firstgame.tile.EquipmentBase;
import com.cyvolin.bb.firstgame.tile.Gas;
import com.cyvolin.bb.firstgame.tile.Gold;
import com.cyvolin.bb.firstgame.tile.GoldPickAxe;
import com.cyvolin.bb.firstgame.tile.MetalBox;
import com.cyvolin.bb.firstgame.tile.Mine;
import com.cyvolin.bb.firstgame.tile.Miner;
import com.cyvolin.bb.firstgame.tile.ObjectBase;
import com.cyvolin.bb.firstgame.tile.PickAxe;
import com.cyvolin.bb.firstgame.tile.Pipe;
import com.cyvolin.bb.firstgame.tile.Shovel;
import com.cyvolin.bb.firstgame.tile.SoilBase;
import com.cyvolin.bb.firstgame.tile.Stone;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.tile.TileType;
import com.cyvolin.bb.firstgame.tile.Treasure;
import com.cyvolin.bb.firstgame.tile.Wagon;
import com.cyvolin.bb.firstgame.view.Background.BackgroundBase;

import java.util.ArrayList;

public abstract class Level implements GameEventListener {

    /**
     * Indexes into the third array dimension; with the default depth of 5 they must stay within 0
     * to 4. Treasure and equipment share index 2, and gas shares index 1 with mines, so setup puts
     * tiles of each pair in the same slot of a cell.
     */
    public static int LAYER_BACKGROUND = 0;
    public static int LAYER_MINE = 1;
    public static int LAYER_TREASURE = 2;
    public static int LAYER_EQUIPMENT = 2;
    public static int LAYER_DYNAMITE = 4;
    public static int LAYER_MINER_SOIL_OBJECT = 3;
    public static int LAYER_GAS = 1;


    private int m_intLevelNr = 0;
    private int m_intWidth = 0;
    private int m_intHeight = 0;
    /**
     * Number of layers per cell; it is both the third array size and the upper bound for layer
     * indexes.
     */
    private int m_intDepth = 5;
    protected BackgroundBase m_babBackground;
    /**
     * Raw background rows, one string per grid row, kept until setup parses them.
     */
    private ArrayList<String> m_arBackground;
    /**
     * Raw layer-0 rows in the same form; these are the only layer rows addLayerRow keeps.
     */
    private ArrayList<String> m_arLayer0;
    /**
     * Indexed [row][col][layer]. It stays null until setup runs, so tile access before setup
     * throws a NullPointerException once the bounds check passes.
     */
    private TileBase[][][] m_arTiles3D;
    /**
     * Help text resource ids, handed out first-in first-out by popHelpTextId.
     */
    private ArrayList<Integer> m_arHelpTextIds = new ArrayList<>();
    private boolean m_blnIsFinished = false;
    private boolean m_blnIsFailed = false;
    /**
     * Cell where setup found the miner (x column, y row, z layer 3), or null if no Miner tile was
     * parsed; moveTile does not update it.
     */
    private GamePosition m_gpMiner = null;
    private Miner m_mnrMiner = null;
    private Player m_plaPlayer;
    private int m_intReward;
    private LevelStat m_lvsLevelStat;


    /**
     * The world number goes only into the new LevelStat; the grid is not built until setup.
     */
    protected Level(int intWorldNumber, int intLevelNr, int intWidth, int intHeight, Player plaPlayer) {

        m_intLevelNr = intLevelNr;
        m_intWidth = intWidth;
        m_intHeight = intHeight;

        m_arBackground = new ArrayList<String>();
        m_arLayer0 = new ArrayList<String>();

        m_plaPlayer = plaPlayer;

        m_lvsLevelStat = new LevelStat(intWorldNumber, m_intLevelNr);

    }


    public int getLevelNr() {
        return m_intLevelNr;
    }


    public int getWidth() {
        return m_intWidth;
    }


    public int getHeight() {
        return m_intHeight;
    }


    public int getDepth() {
        return m_intDepth;
    }


    /**
     * m_babBackground is not assigned in this class, so this returns null unless a subclass sets
     * it.
     */
    public BackgroundBase getBackground() {
        return m_babBackground;
    }


    /*
    Add the tile row to the level.
    - Tiles are separated by ";".
    */
    protected void addBackgroundRow(String strBackgroundRow) {
        // Rows are parsed in call order, so the nth call becomes grid row n-1.
        m_arBackground.add((strBackgroundRow));
    }


    /*
    Add the tile row to the level.
    - Tiles are separated by ";".
    - A tile has the following format: "type, subtype, angle", where angle can be optional. Default
      this is 0.
    */
    protected void addLayerRow(int intLayerNr, String strLayerRow) {

        // Only layer 0 is stored; any other number is logged and the row is dropped.
        if (intLayerNr == 0) {
            m_arLayer0.add((strLayerRow));
        }
        else {
            Log.e("Level", "addLayerRow() invalid layer");
        }

    }


    /**
     * Stored as is; getReward decides whether it is paid out.
     */
    protected void setReward(int intReward) {

        m_intReward = intReward;

    }


    /**
     * Parses one "type,subtype[,angle]" cell into a tile. It returns null for a single-space cell,
     * a cell with fewer than two fields, or an unknown type or subtype. Example: "3,2,90" gives a
     * Box(1, 90) holding a Shovel(90) child, and "4,1" gives an Axe with angle 0. Non-numeric
     * fields make Integer.parseInt throw NumberFormatException.
     */
    protected TileBase convertToLayerTile(String strTile) {

        TileBase twTile = null;
        String[] arInfo;

        // Is this a valid line: it can be empty to indicate nothing.
        if (strTile.equals(" ")) {
            return null;
        }

        arInfo =  strTile.split(",");

        // Example: "7" splits into one field, so it is logged and yields no tile.
        if (arInfo.length < 2) {
            Log.e("Level", "convertToLayerTile() not enough fields (" + strTile +")");
            return null;
        }

        // Get generic info.
        int intType = Integer.parseInt(arInfo[0]);
        int intSubtype = Integer.parseInt(arInfo[1]);
        // The angle defaults to 0 when the third field is absent; fields after the third are
        // ignored.
        int AngleDegree = 0;
        if (arInfo.length > 2) {
            AngleDegree = Integer.parseInt(arInfo[2]);
        }

        // switch to perform logic based on the tile type.
        switch (intType) {

            // Type 0 is the miner, built by the player from the subtype and angle.
            case 0:
                twTile = m_plaPlayer.createMinerTile(intSubtype, AngleDegree);
                break;
            case 1:
                twTile = new Treasure(intSubtype, AngleDegree);
                break;
            case 2:
                // Soil subtypes are 0 Earth, 1 Stone and 2 Gold; any other subtype leaves the tile
                // null.
                switch (intSubtype) {
                    case 1:
                        twTile = new Stone();
                        break;
                    case 2:
                        twTile = new Gold();
                        break;
                    case 0:
                        twTile = new Earth();
                        break;
                    default:
                        Log.d("Level","convertToLayerTile() invalid soil subtype");
                        break;
                }
                break;
            case 3:
                // Subtype 0 is an empty Box(0, angle). Subtypes 1 to 4 build Box(1, angle) with a
                // tool as its child, and the same angle is given to both.
                switch (intSubtype) {
                    case 0:
                        twTile = new Box(0, AngleDegree);
                        break;
                    case 1:
                        twTile = new Box(1, AngleDegree);
                        twTile.setChild(new Axe(AngleDegree));
                        break;
                    case 2:
                        twTile = new Box(1, AngleDegree);
                        twTile.setChild(new Shovel(AngleDegree));
                        break;
                    case 3:
                        twTile = new Box(1, AngleDegree);
                        twTile.setChild(new PickAxe(AngleDegree));
                        break;
                    case 4:
                        twTile = new Box(1, AngleDegree);
                        twTile.setChild(new GoldPickAxe(AngleDegree));
                        break;
                    default:
                        Log.d("Level","convertToLayerTile() invalid box subtype");
                        break;
                }
                break;
            case 4:
                // Equipment numbering differs from the box numbering: here 0 is Shovel and 1 is
                // Axe, while a box uses 1 for Axe and 2 for Shovel.
                switch (intSubtype) {
                    case 1:
                        twTile = new Axe(AngleDegree);
                        break;
                    case 0:
                        twTile = new Shovel(AngleDegree);
                        break;
                    case 2:
                        twTile = new PickAxe(AngleDegree);
                        break;
                    case 3:
                        twTile = new GoldPickAxe(AngleDegree);
                        break;
                    default:
                        Log.d("Level","convertToLayerTile() invalid equipment subtype");
                        break;
                }
                break;
            case 5:
                // Pipe, Wagon and MetalBox receive the raw subtype; Gas and Mine ignore it.
                twTile = new Pipe(intSubtype, AngleDegree);
                break;
            case 6:
                twTile = new Gas(AngleDegree);
                break;
            case 7:
                twTile = new Wagon(intSubtype, AngleDegree);
                break;
            case 8:
                twTile = new Mine(AngleDegree);
                break;
            case 9:
                twTile = new MetalBox(intSubtype, AngleDegree);
                break;

            default:
                // An unknown type leaves twTile null, so setup writes null for this cell.
                Log.d("Level", "convertToLayerTile() invalid tile type (" + strTile + ")");
        }

        return twTile;

    }


    /**
     * Subclasses turn one background cell string into a tile; whatever they return, including
     * null, is stored at layer 0.
     */
    protected abstract TileBase convertToBackgroundTile(String strTile);


    protected void addHelpTextId(int intHelpTextResourceId) {
        m_arHelpTextIds.add(intHelpTextResourceId);
    }


    /**
     * Must run after all rows are added and before any tile access. It allocates a fresh grid, so
     * calling it again discards every change made since. More rows than the height, or more cells
     * than the width, throw ArrayIndexOutOfBoundsException; shorter rows leave the rest of the
     * grid null.
     */
    public void setup() {

        int intRow;
        int intCol;
        int intZ;
        int intHeight = getHeight();
        int intWidth = getWidth();
        int intDepth = getDepth();
        TileBase twnTile;
        String[] arTiles;

        // Create space for all the tiles in all layers.
        m_arTiles3D = new TileBase[intHeight][intWidth][intDepth];


        // Add all background tiles.
        intRow = 0;
        for (String strRow: m_arBackground) {

            // String.split drops trailing empty strings, so "a;b;;" yields two cells.
            arTiles = strRow.split(";");
            intCol = 0;

            for (String strWTile: arTiles) {

                twnTile = convertToBackgroundTile(strWTile);
                m_arTiles3D[intRow][intCol][LAYER_BACKGROUND] = twnTile;

                intCol++;

            }

            intRow++;

        }


        // Add all layer 0 tiles.
        intRow = 0;
        // Layer rows use the same row indexes as background rows; each tile's class picks its
        // layer.
        for (String strRow: m_arLayer0) {

            arTiles = strRow.split(";");
            intCol = 0;
            // An empty tile keeps the layer of the previous tile in the row.
            intZ = 1;

            for (String strWTile: arTiles) {

                twnTile = convertToLayerTile(strWTile);

                // The first matching check sets the layer. A tile that matches none of them keeps
                // the layer left by the previous cell, which starts at 1 for each row.
                if (twnTile instanceof Miner) {
                    intZ = LAYER_MINER_SOIL_OBJECT;
                    // If several miners appear, the last one parsed is recorded, but every miner
                    // tile is still placed in the grid.
                    m_mnrMiner = (Miner) twnTile;
                    m_gpMiner = new GamePosition(intCol, intRow, intZ);
                }
                else if (twnTile instanceof Mine) {
                    intZ = LAYER_MINE;
                }
                else if (twnTile instanceof ObjectBase) {
                    intZ = LAYER_MINER_SOIL_OBJECT;
                }
                else if (twnTile instanceof Gas) {
                    intZ = LAYER_GAS;
                }
                else if (twnTile instanceof SoilBase) {
                    intZ = LAYER_MINER_SOIL_OBJECT;
                }
                else if (twnTile instanceof EquipmentBase) {
                    intZ = LAYER_EQUIPMENT;
                }
                else if (twnTile instanceof Treasure) {
                    intZ = LAYER_TREASURE;
                }

                // The grid was just allocated, so writing null for an empty cell changes nothing.
                m_arTiles3D[intRow][intCol][intZ] = twnTile;

                intCol++;

            }

            intRow++;

        }

    }


    /**
     * Marks the level won: sets the finished flag, empties the inventory and stops the stopwatch.
     * It leaves the failed flag as it is; only started clears it.
     */
    public void TreasureTaken() {
        m_blnIsFinished = true;
        m_plaPlayer.getInventory().Reset();
        m_lvsLevelStat.StopStopWatch() ;
    }


    /**
     * Clears both flags and the inventory and starts timing; call it once per attempt before play.
     */
    public void started(){
        m_blnIsFinished = false;
        m_blnIsFailed = false;
        m_plaPlayer.getInventory().Reset();
        m_lvsLevelStat.StartStopWatch();
    }


    public void LevelFailed() {
        m_blnIsFailed = true;
        m_plaPlayer.getInventory().Reset();
        m_lvsLevelStat.StopStopWatch();
    }


    /**
     * Pausing and resuming only stop and start the stopwatch; the flags and inventory stay as they
     * are.
     */
    public void paused() {
        m_lvsLevelStat.StopStopWatch();
    }


    public void resumed() {
        m_lvsLevelStat.StartStopWatch();
    }


    public LevelStat getLevelStat() {
        return m_lvsLevelStat;
    }


    /**
     * Returns and removes the oldest queued id, or -1 when none are left. Example: after adding 5
     * then 7, calls return 5, 7, then -1.
     */
    public int popHelpTextId() {

        int intRes;

        if (hasHelpText()) {
            intRes = m_arHelpTextIds.get(0);
            m_arHelpTextIds.remove(0);
        }
        else {
            intRes = -1;
        }

        return intRes;

    }


    public boolean hasHelpText() {
        return (m_arHelpTextIds.size() > 0);
    }


    public boolean isFinished() {
        return m_blnIsFinished;
    }


    public boolean isFailed() {
        return m_blnIsFailed;
    }


    @Override
    public void onGameEvent(GameEvent gmeGameEvent, int intX, int intY
            , InventoryItemType iitItemType) {

        // Only STEP events are counted; the coordinates and item type are ignored.
        if (gmeGameEvent == GameEvent.STEP) {
            m_lvsLevelStat.AddStep();
        }

    }


    /**
     * All three indexes are zero-based; with depth 5 a layer must be 0 to 4.
     */
    public boolean isPositionValid(int intCol, int intRow, int intDepth) {
        return (intCol < getWidth()) && (intCol >= 0) && (intRow < getHeight()) && (intRow >= 0)
                && (intDepth < getDepth()) && intDepth >= 0;
    }


    public boolean isPositionValid(GamePosition gpPosition) {
        return isPositionValid(gpPosition.x, gpPosition.y, gpPosition.z);
    }


    /**
     * An out-of-range position returns null instead of throwing, unlike removeTile, moveTile and
     * setTile.
     */
    public TileBase getTile(int intCol, int intRow, int intLayer) {

        TileBase twnTile = null;

        if (isPositionValid(intCol, intRow, intLayer)) {
            twnTile = m_arTiles3D[intRow][intCol][intLayer];
        }

        return twnTile;

    }


    public TileBase getTile(GamePosition gpPosition) {
        return getTile(gpPosition.x, gpPosition.y, gpPosition.z);
    }


    public void removeTile(int intCol, int intRow, int intLayer) {

        if (isPositionValid(intCol, intRow, intLayer)) {
            m_arTiles3D[intRow][intCol][intLayer] = null;
        }
        else {
            throw new IndexOutOfBoundsException();
        }

    }


    public void removeTile(GamePosition gpPosition) {
        removeTile(gpPosition.x, gpPosition.y, gpPosition.z);
    }


    public void moveTile(int intColOld, int intRowOld, int intLayerOld, int intColNew, int intRowNew
            , int intLayerNew) {

        // Both cells are checked before anything moves, so a bad destination leaves the source
        // untouched. Any tile already at the destination is overwritten.
        if (isPositionValid(intColOld, intRowOld, intLayerOld)
                && isPositionValid(intColNew, intRowNew, intLayerNew)) {
            m_arTiles3D[intRowNew][intColNew][intLayerNew] =
                    m_arTiles3D[intRowOld][intColOld][intLayerOld];
            m_arTiles3D[intRowOld][intColOld][intLayerOld] = null;
        }
        else {
            throw new IndexOutOfBoundsException();
        }

    }


    public void moveTile(GamePosition gpSource, GamePosition gpDestination) {

        moveTile(gpSource.x, gpSource.y, gpSource.z, gpDestination.x,
                gpDestination.y, gpDestination.z);

    }


    /**
     * Replaces whatever the cell held; passing null clears it the same way removeTile does.
     */
    public void setTile(int intCol, int intRow, int intLayer, TileBase twn) {

        if (isPositionValid(intCol, intRow, intLayer)) {
            m_arTiles3D[intRow][intCol][intLayer] = twn;
        }
        else {
            throw new IndexOutOfBoundsException();
        }

    }


    /**
     * Scans from the top layer down and returns the first non-null tile, or null when the cell is
     * empty or off the grid. Example: earth at layer 3 over a background tile at layer 0 returns
     * the earth.
     */
    public TileBase getTileTop(int intCol, int intRow) {

        TileBase twnTile = null;

        if (isPositionValid(intCol, intRow, getDepth() - 1)) {
            for (int intLayer = getDepth() - 1; intLayer >= 0; intLayer--) {
                twnTile = m_arTiles3D[intRow][intCol][intLayer];
                if (twnTile != null) {
                    break;
                }
            }
        }

        return twnTile;

    }


    public GamePosition getPositionMiner() {
        return m_gpMiner;
    }


    public Miner getTileMiner() {
        return m_mnrMiner;
    }


    /**
     * Returns true as soon as any tile anywhere matches any of the given types; an empty array or
     * an all-null grid gives false. The flag checks after each loop pass the inner break outward.
     */
    public boolean hasTileTypes(TileType[] ttyType) {

        boolean blnFound = false;
        TileBase twn;

        for (int intCol = 0; intCol < getWidth(); intCol++) {

            for (int intRow = 0; intRow < getHeight(); intRow++) {

                for (int intLayer = 0; intLayer < getDepth(); intLayer++) {

                    twn = getTile(intCol, intRow, intLayer);

                    if (twn != null) {
                        for (int i = 0; i < ttyType.length; i++) {
                            if (twn.getTileType() == ttyType[i]) {
                                blnFound = true;
                                break;
                            }
                        }
                    }

                    if (blnFound) {
                        break;
                    }

                }

                if (blnFound) {
                    break;
                }

            }

            if (blnFound) {
                break;
            }

        }

        return blnFound;

    }


    /**
     * Pays the stored reward only when the level stat has its first-entry flag set, and 0
     * otherwise. LevelManager.LevelFinished sets that flag when it records a stat for a level that
     * had none.
     */
    public int getReward() {
        int intReward = 0;
        if (m_lvsLevelStat.isFirstEntry()) {
            intReward = m_intReward;
        }
        return  intReward;
    }


}
