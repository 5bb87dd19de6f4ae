/*
 * Runs the game loop for one mine level on its own thread. Each frame it applies queued player
 * input, resolves mines, gas, treasure and equipment pickups, updates every tile on every layer,
 * removes destroyed tiles and sets off explosions, then asks the view to draw. Controller
 * callbacks only set volatile request fields, and update() consumes them, so movement, mining and
 * actions are applied on the engine thread. resume() starts a new thread running run(), pause()
 * clears the running flag so the loop exits after its current frame, and stop() also joins that
 * thread unless called from it. Game events go synchronously to the registered GameEventListeners,
 * and LevelEventListeners hear when the level starts, fails or finishes.
 */
package com.cyvolin.bb.firstgame.game;

import android.util.Log;

import com.cyvolin.bb.firstgame.controller.PlayerControllerListener;
import com.cyvolin.bb.firstgame.helper.Direction;
import com.cyvolin.bb.firstgame.level.Level;
import com.cyvolin.bb.firstgame.level.LevelEventListener;
import com.cyvolin.bb.firstgame.player.Inventory;
import com.cyvolin.bb.firstgame.player.InventoryItem;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.sound.SoundManager;
import com.cyvolin.bb.firstgame.tile.Axe;
import com.cyvolin.bb.firstgame.tile.Box;
import com.cyvolin.bb.firstgame.tile.Dynamite;
import com.cyvolin.bb.firstgame.tile.DynamiteBig;
import com.cyvolin.bb.firstgame.tile.DynamiteSmall;
import com.cyvolin.bb.firstgame.tile.Earth;
import com.cyvolin.bb.firstgame.tile.EquipmentBase;
import com.cyvolin.bb.firstgame.tile.Gas;
import com.cyvolin.bb.firstgame.tile.Gold;
import com.cyvolin.bb.firstgame.tile.GoldPickAxe;
import com.cyvolin.bb.firstgame.tile.MetalBox;
import com.cyvolin.bb.firstgame.tile.Mine;
import com.cyvolin.bb.firstgame.tile.Miner;
import com.cyvolin.bb.firstgame.tile.MinerAttribute;
import com.cyvolin.bb.firstgame.tile.Neighbours;
import com.cyvolin.bb.firstgame.tile.ObjectBase;
import com.cyvolin.bb.firstgame.tile.PickAxe;
import com.cyvolin.bb.firstgame.tile.Shovel;
import com.cyvolin.bb.firstgame.tile.Stone;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.tile.Treasure;
import com.cyvolin.bb.firstgame.tile.Wagon;
import com.cyvolin.bb.firstgame.view.MineView;

import java.util.ArrayList;

/**
 * The engine calculates the game process. Extends the Runnable
 * interface as it runs in a thread.
 */
final public class MineEngine implements PlayerControllerListener, Runnable 
{
	/**
	 * Direction of the latest move request. The Move*Requested callbacks write it before they set
	 * m_blnRequestMove.
	 */
	private Direction m_dirRequestMove;
	/**
	 * Index into the player's equipment list chosen by the latest ActionRequested call. Only one
	 * action is pending at a time, so a second call before update() runs replaces the first index.
	 */
	private int m_intEquipmentNumber;
	/**
	 * Frame rate measured on the last frame and passed to every tile update and to the view.
	 * Starting at 1 gives the first frames a nonzero value before any frame has been timed.
	 */
	private long m_lngFps = 1;
	private long m_lngStartFrameTime = 0;
	private long m_lngCurrentFrameTime = 0;
	private MineView m_minView = null;
	private Level m_lvlLevel = null;
	private volatile boolean m_blnIsRunning = false;
	private Thread m_thdThread = null;
	/**
	 * The request flags are set by the controller callbacks and consumed by update() on the engine
	 * thread. They are volatile, and each callback sets its flag after the direction or index, so
	 * update() sees those too.
	 */
	private volatile boolean m_blnRequestMove = false;
	private volatile boolean m_blnRequestStopMove = false;
	private volatile boolean m_blnRequestAction = false;
	/**
	 * Guards the one-time LevelStarted notification, so a later resume() that starts a new thread
	 * does not announce the level again.
	 */
	private boolean m_blnIsStarted = false;
	/**
	 * Receive every event sent by gameEventTriggered. The constructor adds the level, and
	 * setMineView adds the current view.
	 */
	private ArrayList<GameEventListener> m_arGameEventListeners = new ArrayList<GameEventListener>();
	private ArrayList<LevelEventListener> m_arLvlEventListeners = new ArrayList<LevelEventListener>();
	/**
	 * Set when the miner gets far enough onto a live mine. Nothing in this class clears it, so
	 * from then on tryMovingMiner ignores every move, and the mine's removal in update() kills the
	 * miner.
	 */
	private boolean m_blnWalkedOnMine = false;
	/**
	 * Set by tryMovingMiner when the miner starts moving onto a treasure. takeTreasure consumes it
	 * once the step is more than 25 along, and no new move starts while it is set.
	 */
	private boolean m_blnTakeTreasure = false;
	/**
	 * Same handshake as m_blnTakeTreasure, but for equipment, and takeEquipment consumes it.
	 */
	private boolean m_blnTakeEquipment = false;
	private SoundManager m_sdmSound;
	
	public MineEngine(MineView recentView, Level level) {
		// The level is set up before setMineView hands it to the view's setup, and it is
		// registered as a game event listener ahead of the view, so it hears each event first.
		m_lvlLevel = level;
		m_sdmSound = SoundManager.getInstance();
		
		addGameEventListener(level);
		loadLevel(level);
		setMineView(recentView);
	}
	
	private void loadLevel(Level level) {
		level.setup();
	}
	
	public void run()
	{
		Log.e("GameEngine", "Engine thread started");
		// One update runs before anything is drawn. draw() is then retried until it returns true,
		// and the thread ends early if pause() or stop() clears the running flag while it waits.
		update();
		if(m_minView != null)
		{
			while(!m_minView.draw(getUsableInventory(), m_lngFps))
			{
				if(!m_blnIsRunning)
				{
					return;
				}
			}
		}
		// Runs only on the first thread that gets past the initial draw. Later resumes skip the
		// level start notifications.
		if(!m_blnIsStarted)
		{
			m_blnIsStarted = true;
			m_lvlLevel.started();
		
			for(LevelEventListener listener : m_arLvlEventListeners)
			{
				listener.LevelStarted(m_lvlLevel.getLevelStat().getWorldNumber(), m_lvlLevel.getLevelNr());
			}
		}
		// Each pass updates and then draws. The loop does not sleep, so the frame rate depends
		// only on how long those two steps take.
		while(m_blnIsRunning)
		{
			m_lngStartFrameTime = System.currentTimeMillis();
			update();
			
			if(m_minView != null)
			{
				m_minView.draw(getUsableInventory(), m_lngFps);
			}	
			
			m_lngCurrentFrameTime  = System.currentTimeMillis() - m_lngStartFrameTime;
	        // A frame shorter than 1 ms would divide by zero, so in that case the previous rate is
	        // kept.
	        if(m_lngCurrentFrameTime >= 1)
	        {
	        	// Integer division, at least 1. For example, a 16 ms frame gives 1000 / 16 = 62.
	        	m_lngFps = Math.max(1, 1000 / m_lngCurrentFrameTime);
	        }
		}
	}
	
	private Neighbours createNeighboursForPosition(GamePosition position)
	{
		// Collects the eight tiles around position from its layer z. Each neighbour is set only if
		// isPositionValid accepts its x and y, checked against layer 0. Entries that fail that
		// check stay as a new Neighbours leaves them.
		Neighbours neighbours = new Neighbours();
		
		int intX = position.x;
		int intY = position.y;
		
		//Create neighbours
		if(m_lvlLevel.isPositionValid(intX - 1, intY - 1, 0))
		{
			neighbours.setTileLeftUp(m_lvlLevel.getTile(intX - 1, intY - 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX, intY - 1, 0))
		{
			neighbours.setTileUp(m_lvlLevel.getTile(intX, intY - 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX + 1, intY - 1, 0))
		{
			neighbours.setTileRightUp(m_lvlLevel.getTile(intX + 1, intY - 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX + 1, intY, 0))
		{
			neighbours.setTileRight(m_lvlLevel.getTile(intX + 1, intY, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX + 1, intY + 1, 0))
		{
			neighbours.setTileRightDown(m_lvlLevel.getTile(intX + 1, intY + 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX, intY + 1, 0))
		{
			neighbours.setTileDown(m_lvlLevel.getTile(intX, intY + 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX - 1, intY + 1, 0))
		{
			neighbours.setTileLeftDown(m_lvlLevel.getTile(intX - 1, intY + 1, position.z));
		}
		if(m_lvlLevel.isPositionValid(intX - 1, intY, 0))
		{
			neighbours.setTileLeft(m_lvlLevel.getTile(intX - 1, intY, position.z));
		}	
		
		return neighbours;
	}
	
	private void update()
	{
		Miner minTileMiner = m_lvlLevel.getTileMiner();
		
		// A failed or finished level is reported only once the miner has stopped both moving and
		// mining, so its last step or swing can finish first. Failure is checked before finishing.
		// stop() runs here on the engine thread, so it only clears the running flag, and run()
		// leaves its loop after this frame's draw.
		if(m_lvlLevel.isFailed())
		{
			if(!minTileMiner.isMining() && !minTileMiner.getIsMoving())
			{
				for(LevelEventListener listener : m_arLvlEventListeners)
				{
					listener.LevelFailed(m_lvlLevel.getLevelStat().getWorldNumber(), m_lvlLevel.getLevelNr());
				}
				stop();
				return;
			}
		}
		else if(m_lvlLevel.isFinished())
		{
			if(!minTileMiner.isMining() && !minTileMiner.getIsMoving())
			{
				for(LevelEventListener listener : m_arLvlEventListeners)
				{
					listener.LevelFinished(m_lvlLevel.getLevelStat());
				}
				stop();
				return;
			}
		}
		
		//Check if miner walks on mine or in gas, or takes treasure or equipment
		stepOnMine();
		stepInGas();
		takeTreasure();
		takeEquipment();
			
		//Execute input requests
		//Movement requested
		if(m_blnRequestMove)
		{
			// The move request stays set after a move, so a held button retries every frame.
			// tryMovingMiner ignores the request while the miner is still moving, which turns a
			// held button into continuous walking.
			tryMovingMiner(m_dirRequestMove);
		}
		//Stop movement requested
		if(m_blnRequestStopMove)
		{
			// Stop is applied after the move attempt. A quick tap that sets both move and stop
			// before the next frame still gets exactly one move attempt.
			m_blnRequestMove = false;
			m_blnRequestStopMove = false;
		}
		//Action reqested
		if(m_blnRequestAction)
		{
			// The flag is cleared before acting, so each ActionRequested leads to at most one
			// action.
			m_blnRequestAction = false;
			minerDoAction(m_intEquipmentNumber);
		}
		
		//GO through every tile/board position
		for(int intRow = 0; intRow < m_lvlLevel.getHeight(); intRow++)
		{
			for(int intCol = 0; intCol < m_lvlLevel.getWidth(); intCol++)
			{
				// Neighbours are built once per cell from the LAYER_MINER_SOIL_OBJECT layer and
				// shared by the updates of all layers in that cell.
				Neighbours neighbours = createNeighboursForPosition(new GamePosition(intCol, intRow, Level.LAYER_MINER_SOIL_OBJECT));
				
				//GO through every layer of this tile
				for(int intLayer = 0; intLayer < m_lvlLevel.getDepth(); intLayer++)
				{
					//Tile exist?
					TileBase tileCurrent = m_lvlLevel.getTile(intCol, intRow, intLayer);
					if(tileCurrent != null)
					{
						//Update tile
						tileCurrent.update(m_lngFps, neighbours);
						
						//Object on itself destroys mine
						if(tileCurrent instanceof ObjectBase)
						{
							// objectOnMine reads the object from the LAYER_MINER_SOIL_OBJECT layer
							// of this cell and the mine from LAYER_MINE, whatever intLayer is.
							objectOnMine(new GamePosition(intCol, intRow, intLayer));
						}
						
						//Remove if destroyed
						if(tileCurrent.isDestroyed())
						{
							Log.d("MineEngine", "Tile destroyed");
							
							//Mine exploded, kill miner if he walked on it
							if(tileCurrent instanceof Mine)
							{
								Log.d("MineEngine", "Mine destroyed");
								
								// The miner dies in the frame the mine tile reports destroyed, not
								// when stepOnMine set it off. A mine set off by a pushed object
								// leaves this flag unset and so does not hurt the miner.
								if(m_blnWalkedOnMine)
								{
									minTileMiner.destroy(minTileMiner.getMaxHealth());
								}
							}
							else if(tileCurrent instanceof DynamiteSmall)
							{
								Log.d("MineEngine", "Dynamite small destroyed");
								
								// The explosion only calls destroy on the tiles around it. Those
								// tiles are removed later, whenever this scan reaches them and
								// finds isDestroyed true.
								smallDynamiteDestroyed(new GamePosition(intCol, intRow, intLayer));
							}
							else if(tileCurrent instanceof DynamiteBig)
							{
								Log.d("MineEngine", "Dynamite big destroyed");
								
								bigDynamiteDestroyed(new GamePosition(intCol, intRow, intLayer));
							}
							
							Log.d("MineEngine", "removing tile(x:" + intCol + ",y:" + intRow + ",z:" + intLayer + ")(" + tileCurrent.toString() + ")");
							
							//Remove tile
							m_lvlLevel.removeTile(intCol, intRow, intLayer);
							
							//Set its child if any
							if(tileCurrent.hasChild())
							{
								// The child is placed in the equipment layer of the same cell.
								// canObjectMove treats it as blocking, and if it is an
								// EquipmentBase, tryMovingMiner treats it as a pickup.
								m_lvlLevel.setTile(intCol, intRow, Level.LAYER_EQUIPMENT, tileCurrent.getChild());
							}
							
							//If miner is destroyed, notify level
							if(minTileMiner.isDestroyed())
							{
								// Checked after every removal, so a miner killed by a mine, gas or
								// an explosion fails the level in the same frame its tile is
								// removed.
								m_lvlLevel.LevelFailed();
							}
						}
					}
				}
			}
		}
	}
	
	private void destroyAllTilesOnPosition(int x, int y)
	{
		//GO through every layer of this tile
		for(int intLayer = 1; intLayer < m_lvlLevel.getDepth(); intLayer++)
		{
			//Tile exist?
			TileBase tileCurrent = m_lvlLevel.getTile(x, y, intLayer);
			if(tileCurrent != null)
			{
				//Destroy it
				tileCurrent.destroy(tileCurrent.getHealth());
			}
		}	
	}
	
	private void destroyAllTilesOnPosition(GamePosition objPosition)
	{
		destroyAllTilesOnPosition(objPosition.x, objPosition.y);
	}
	
	private void smallDynamiteDestroyed(GamePosition objPosition)
	{
		// Small dynamite clears only its own cell.
		destroyAllTilesOnPosition(objPosition);
		
		m_sdmSound.play(SoundManager.Sound.EXPLOSION);
		gameEventTriggered( GameEvent.DYNAMITE_EXPLODED, objPosition.x, objPosition.y, InventoryItemType.DYNAMITESMALL);
	}
	
	private void bigDynamiteDestroyed(GamePosition objPosition)
	{
		// Big dynamite covers the 3x3 block centred on itself: its own cell and all eight
		// neighbours.
		destroyAllTilesOnPosition(objPosition);
		destroyAllTilesOnPosition(objPosition.x - 1, objPosition.y);
		destroyAllTilesOnPosition(objPosition.x - 1, objPosition.y - 1);
		destroyAllTilesOnPosition(objPosition.x - 1, objPosition.y + 1);
		destroyAllTilesOnPosition(objPosition.x, objPosition.y - 1);
		destroyAllTilesOnPosition(objPosition.x, objPosition.y + 1);
		destroyAllTilesOnPosition(objPosition.x + 1, objPosition.y);
		destroyAllTilesOnPosition(objPosition.x + 1, objPosition.y - 1);
		destroyAllTilesOnPosition(objPosition.x + 1, objPosition.y + 1);
		
		m_sdmSound.play(SoundManager.Sound.EXPLOSION);
		gameEventTriggered( GameEvent.DYNAMITE_EXPLODED, objPosition.x, objPosition.y, InventoryItemType.DYNAMITEBIG);
	}
	
	//Walked in gas
	private void stepInGas()
	{
		// Kills a miner without a gas mask when any of the eight cells around it holds Gas and the
		// miner is standing still. The miner's own cell is not checked. A miner that is already
		// being destroyed or is destroyed is skipped.
		Miner minTileMiner = m_lvlLevel.getTileMiner();
		GamePosition objPositionMiner = m_lvlLevel.getPositionMiner();
		
		if(minTileMiner.getIsDestroying() || minTileMiner.isDestroyed())
		{
			return;
		}

		if(isObjectSurroundedByGas(m_lvlLevel.getPositionMiner())
		&& !m_lvlLevel.getTileMiner().getIsMoving())
		{
			//if miner has no gas mask then die
			if(m_lvlLevel.getTileMiner().getAttribute() != MinerAttribute.GASMASK)
			{
				m_sdmSound.play(SoundManager.Sound.GAS);
				minTileMiner.destroy(minTileMiner.getMaxHealth());
				Log.d("MineEngine", "Walked in gas");
			}
		}
	}
	
	//Walked on mine
	private void stepOnMine()
	{
		// Sets off the mine under the miner once the step onto it is more than 25 along, the same
		// threshold the pickups use. Only the first trigger counts, because m_blnWalkedOnMine is
		// checked and set here.
		Miner minTileMiner = m_lvlLevel.getTileMiner();
		GamePosition objPositionMiner = m_lvlLevel.getPositionMiner();
		TileBase tile = m_lvlLevel.getTile(objPositionMiner.x, objPositionMiner.y, Level.LAYER_MINE);
		
		if(minTileMiner.getIsDestroying() || minTileMiner.isDestroyed() || tile == null || !(tile instanceof Mine))
		{
			return;
		}
		
		if(tile.getIsDestroying() || tile.isDestroyed())
		{
			return;
		}
		
		if(!m_blnWalkedOnMine && minTileMiner.getMovingProgress() > 25)
		{
			m_blnWalkedOnMine = true;
			m_sdmSound.play(SoundManager.Sound.EXPLOSION);
			tile.destroy(tile.getMaxHealth());
			
			Log.d("MineEngine", "Walked on mine");
		}
	}
	
	//Object moved on mine
	private void objectOnMine(GamePosition objPosition)
	{
		// Sets off a mine under a pushed object once the push is more than 25 along. A Box on the
		// mine is destroyed as well and reported as BOX_DESTROYED, while other objects stay. This
		// path leaves m_blnWalkedOnMine unchanged.
		TileBase tileObject = m_lvlLevel.getTile(objPosition.x, objPosition.y, Level.LAYER_MINER_SOIL_OBJECT);
		TileBase tileMine = m_lvlLevel.getTile(objPosition.x, objPosition.y, Level.LAYER_MINE);
		
		if(tileMine == null || !(tileMine instanceof Mine))
		{
			return;
		}
		
		if(tileMine.getIsDestroying() || tileMine.isDestroyed())
		{
			return;
		}
		
		if(tileObject.getIsDestroying() || tileObject.isDestroyed())
		{
			return;
		}
		
		if(tileObject.getMovingProgress() > 25)
		{
			m_sdmSound.play(SoundManager.Sound.EXPLOSION);
			tileMine.destroy(tileMine.getMaxHealth());
			
			Log.d("MineEngine", "Moved object on mine");
			
			//If it's a box, destroy it
			if(tileObject instanceof Box)
			{
				tileObject.destroy(tileObject.getMaxHealth());
				gameEventTriggered( GameEvent.BOX_DESTROYED, objPosition.x, objPosition.y, InventoryItemType.AXE);
				Log.d("MineEngine", "Box destroyed by mine");
			}
		}
	}
	
	//Take treasure
	private void takeTreasure()
	{
		// Completes a treasure pickup that tryMovingMiner started, once the step is more than 25
		// along. The level is told TreasureTaken even when no Treasure tile is found; that case is
		// only logged.
		Miner minTileMiner = m_lvlLevel.getTileMiner();
		GamePosition objPositionMiner = m_lvlLevel.getPositionMiner();
		TileBase tile = m_lvlLevel.getTile(objPositionMiner.x, objPositionMiner.y, Level.LAYER_TREASURE);
		
		if(m_blnTakeTreasure && minTileMiner.getMovingProgress() > 25 )
		{
			m_blnTakeTreasure = false;
			m_sdmSound.play(SoundManager.Sound.TREASURE_TAKE);
			if(tile != null && tile instanceof Treasure)
			{
				tile.destroy(tile.getMaxHealth());
			}
			else
			{
				Log.e("MineEngine", "takeTreasure() Treasure tile does not exist!");
			}
			m_lvlLevel.TreasureTaken();
			
			Log.d("MineEngine", "Treasure taken");
		}
	}
	
	//Take equipment
	private void takeEquipment()
	{
		// Completes an equipment pickup the same way. RetrieveEquipment destroys the tile, an
		// EQUIPMENT_TAKE event carries its type, and an InventoryItem of that type is added to the
		// player's inventory.
		Miner minTileMiner = m_lvlLevel.getTileMiner();
		GamePosition objPositionMiner = m_lvlLevel.getPositionMiner();
		TileBase tile = m_lvlLevel.getTile(objPositionMiner.x, objPositionMiner.y, Level.LAYER_EQUIPMENT);
		
		if(minTileMiner.getMovingProgress() > 25 & m_blnTakeEquipment)
		{
			m_blnTakeEquipment = false;
			m_sdmSound.play(SoundManager.Sound.EQUIPMENT_TAKE);
			if(tile != null && tile instanceof EquipmentBase)
			{
				InventoryItemType iitType = RetrieveEquipment(objPositionMiner);
				
				gameEventTriggered( GameEvent.EQUIPMENT_TAKE, objPositionMiner.x, objPositionMiner.y, iitType);
				
				//Add to inventory
				Game.getContext().getPlayer().getInventory().AddEquipment(new InventoryItem(iitType, 1));
			}
			else
			{
				Log.e("MineEngine", "takeEquipment() Equipment tile does not exist!");
			}
			Log.d("MineEngine", "Equipment taken");
		}
	}
	
	private boolean canObjectMove(GamePosition objPosition, Direction dirDirection)
	{
		// The tile at objPosition must allow movement in dirDirection and must not already be
		// moving; an empty cell passes this check. The target cell must be on the grid and empty
		// on the object, equipment and treasure layers. Mine and gas layers are not checked, so
		// objects can be pushed onto mines, which objectOnMine then handles.
		GamePosition objPositionNew = getPositionFromDirection(objPosition, dirDirection);
		TileBase tile = m_lvlLevel.getTile(objPosition);
		
		if(tile != null && (!tile.getIsMovable(dirDirection) || tile.getIsMoving()))
		{
			return false;
		}
		
		if(m_lvlLevel.isPositionValid(objPositionNew))
		{
			//Check for object
			if(m_lvlLevel.getTile(objPositionNew.x, objPositionNew.y, Level.LAYER_MINER_SOIL_OBJECT) == null)
			{
				//Check for equipment
				if(m_lvlLevel.getTile(objPositionNew.x, objPositionNew.y, Level.LAYER_EQUIPMENT) == null)
				{
					//Check for treasure
					if(m_lvlLevel.getTile(objPositionNew.x, objPositionNew.y, Level.LAYER_TREASURE) == null)
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	private boolean isObjectSurroundedByGas(GamePosition objPosition)
	{
		// Returns true as soon as any one of the eight neighbouring cells holds Gas. A single gas
		// cell is enough.
		if(isGas(getPositionFromDirection(objPosition, Direction.LEFT)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.UP)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.RIGHT)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.DOWN)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.LEFTUP)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.RIGHTUP)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.LEFTDOWN)))
		{
			return true;
		}
		else if(isGas(getPositionFromDirection(objPosition, Direction.RIGHTDOWN)))
		{
			return true;
		}
		return false;
	}
	
	private boolean isGas(GamePosition position)
	{
		// Only the LAYER_GAS layer counts, and the tile there must be a Gas instance. A null tile
		// gives false.
		if(m_lvlLevel.getTile(position.x, position.y, Level.LAYER_GAS) instanceof Gas)
		{
			return true;
		}
		return false;
	}
	
	private boolean canMinerMove(Direction dirDirection)
	{
		// Fails whenever treasure or equipment lies ahead, which is why tryMovingMiner handles
		// those cases in its else branch.
		return canObjectMove(m_lvlLevel.getPositionMiner(), dirDirection);
	}
	
	private InventoryItemType RetrieveEquipment(GamePosition objPosition)
	{
		// Maps the equipment tile to its inventory type and destroys it. An equipment tile that is
		// none of the four listed classes is still destroyed but yields null.
		InventoryItemType iitItemType = null;
		TileBase tile = m_lvlLevel.getTile(objPosition.x, objPosition.y, Level.LAYER_EQUIPMENT);
		
		//Destroy it
		if(tile != null && tile.getIsEquipment())
		{
			if(tile instanceof Shovel)
			{
				iitItemType = InventoryItemType.SHOVEL;
			}
			else if(tile instanceof Axe)
			{
				iitItemType = InventoryItemType.AXE;
			}
			else if(tile instanceof PickAxe)
			{
				iitItemType = InventoryItemType.PICKAXE;
			}
			else if(tile instanceof GoldPickAxe)
			{
				iitItemType = InventoryItemType.GOLDPICKAXE;
			}
			
			tile.destroy(tile.getMaxHealth());
		}
		
		return iitItemType;	
	}
	
	private boolean MineSoil(Direction dirDirection, InventoryItem itmRule)
	{
		// Uses the tool on the cell next to the miner in dirDirection. The use is spent before the
		// tile is damaged, and the damage is max health divided by the rule from getDestroyRule.
		// Rule 1 passes the full max health and rule 2 passes half, so a max health of 10 gives 5
		// and 5 gives 2 by integer division. Returns true only when mining started here.
		GamePosition objPosition = getPositionFromDirection(m_lvlLevel.getPositionMiner(), dirDirection);
		TileBase tile = m_lvlLevel.getTile(objPosition.x, objPosition.y, Level.LAYER_MINER_SOIL_OBJECT);
		Game game = Game.getContext();
		
		if(tile != null && itmRule != null)
		{
			if(itmRule.getNumberOfUses() > 0)
			{
				int intRule = getDestroyRule(tile, itmRule.getType());
				
				if(intRule > 0 && !tile.getIsDestroying())
				{
					//Remove item use
					game.getPlayer().getInventory().UseEquipment(itmRule);
					
					//Destroy it
					tile.destroy(tile.getMaxHealth() / intRule);
					
					//Miner mines
					m_lvlLevel.getTileMiner().mine();
					
					// A tile that matched a rule is always one of these four classes, because
					// getDestroyRule only accepts Earth, Stone, Gold and Box.
					if(tile instanceof Earth)
					{
						//play mine sound
						m_sdmSound.play(SoundManager.Sound.EARTH_MINE);
						
						gameEventTriggered( GameEvent.EARTH_MINED, objPosition.x, objPosition.y, itmRule.getType());
					}
					else if(tile instanceof Stone)
					{
						//play stone mine
						m_sdmSound.play(SoundManager.Sound.STONE_MINE);
						
						gameEventTriggered( GameEvent.STONE_MINED, objPosition.x, objPosition.y, itmRule.getType());
					}
					else if(tile instanceof Gold)
					{
						//play gold mine sound
						m_sdmSound.play(SoundManager.Sound.GOLD_MINE);
						
						gameEventTriggered( GameEvent.GOLD_MINED, objPosition.x, objPosition.y, itmRule.getType());
					}
					else if(tile instanceof Box)
					{
						//play box destroy sound
						m_sdmSound.play(SoundManager.Sound.BOX_DESTROY);
						
						gameEventTriggered( GameEvent.BOX_DESTROYED, objPosition.x, objPosition.y, itmRule.getType());
					}

					return true;
				}
			}
		}
		
		return false;
	}
	
	private GamePosition getPositionFromDirection(GamePosition objPosition, Direction dirDirection)
	{
		// Offsets x and y of objPosition.copy() by one step and keeps z; for example (3, 4) with
		// LEFTUP gives (2, 3). The result can be off the grid, so callers check it with
		// isPositionValid.
		objPosition = objPosition.copy();
		
		switch(dirDirection)
		{
			case LEFT:
				objPosition.x = objPosition.x - 1;
				break;
			case RIGHT:
				objPosition.x = objPosition.x + 1;
				break;
			case UP:
				objPosition.y = objPosition.y - 1;
				break;
			case DOWN:
				objPosition.y = objPosition.y + 1;
				break;
			case LEFTUP:
				objPosition.x = objPosition.x - 1;
				objPosition.y = objPosition.y - 1;
				break;
			case RIGHTUP:
				objPosition.x = objPosition.x + 1;
				objPosition.y = objPosition.y - 1;
				break;
			case LEFTDOWN:
				objPosition.x = objPosition.x - 1;
				objPosition.y = objPosition.y + 1;
				break;
			case RIGHTDOWN:
				objPosition.x = objPosition.x + 1;
				objPosition.y = objPosition.y + 1;
				break;
		}
		
		return objPosition;
	}
	
	private void moveObject(GamePosition objPositionOld, Direction dirDirection)
	{		
		GamePosition objPositionNew = getPositionFromDirection(objPositionOld, dirDirection);
		// The tile is read before moveTile so it can be checked for Miner afterwards. For the
		// miner, the x and y of the object returned by getPositionMiner are overwritten, and later
		// callers of getPositionMiner read those values.
		TileBase tile = m_lvlLevel.getTile(objPositionOld);
		
		//Move tile in the grid
		m_lvlLevel.moveTile(objPositionOld, objPositionNew);

		//if miner moved, save miner position change
		if(tile instanceof Miner)
		{
			Log.d("MineEngine", "new Miner position [" + objPositionNew.toString() + "]");
			m_lvlLevel.getPositionMiner().x = objPositionNew.x;
			m_lvlLevel.getPositionMiner().y = objPositionNew.y;
		}
	}
	
	//Tries to move miner, move it if possible, take treasure or equipment,
	//push existing object, otherwise rotate miner
	private void tryMovingMiner(Direction dirDirection)
	{
		Game game = Game.getContext();
		
		// No new move starts while the miner is moving or mining, or while a mine hit or a pickup
		// is pending. Options are tried in order: a plain step, a step onto treasure, a step onto
		// equipment, a push, and otherwise just a turn.
		if(!m_lvlLevel.getTileMiner().getIsMoving()
		&& !m_lvlLevel.getTileMiner().isMining()
		&& !m_blnWalkedOnMine
		&& !m_blnTakeEquipment
		&& !m_blnTakeTreasure)
		{
			// A plain step needs the target cell empty on the object, equipment and treasure
			// layers. Each STEP event reports the cell the miner is leaving, because it is sent
			// before moveObject.
			if(canMinerMove(dirDirection))
			{
				//Do step
				gameEventTriggered( GameEvent.STEP, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
				
				//move the Miner
				m_lvlLevel.getTileMiner().move(dirDirection);
				//move miner in grid
				moveObject(m_lvlLevel.getPositionMiner(), dirDirection);
				
				m_sdmSound.play(SoundManager.Sound.STEP);
				
				Log.d("MineEngine", "Moving miner only");
			}
			else
			{
				GamePosition objPositionPossibleTarget = getPositionFromDirection(m_lvlLevel.getPositionMiner(), dirDirection);
				TileBase tileTarget = m_lvlLevel.getTile(objPositionPossibleTarget.x, objPositionPossibleTarget.y, Level.LAYER_MINER_SOIL_OBJECT);
				TileBase tileTreasure = m_lvlLevel.getTile(objPositionPossibleTarget.x, objPositionPossibleTarget.y, Level.LAYER_TREASURE);
				TileBase tileEquipment = m_lvlLevel.getTile(objPositionPossibleTarget.x, objPositionPossibleTarget.y, Level.LAYER_EQUIPMENT);
				
				//Move miner to take treasure if any
				if(tileTreasure != null && tileTreasure instanceof Treasure)
				{
					// The pickup itself waits for takeTreasure in a later frame. Until then, no
					// further moves are accepted.
					m_blnTakeTreasure = true;
					
					//Do step
					gameEventTriggered( GameEvent.STEP, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
					
					//move the Miner
					m_lvlLevel.getTileMiner().move(dirDirection);
					//move miner in grid
					moveObject(m_lvlLevel.getPositionMiner(), dirDirection);
					
					m_sdmSound.play(SoundManager.Sound.STEP);
					
					Log.d("MineEngine", "Moving miner and getting treasure");
				}
				else if(tileEquipment != null && tileEquipment instanceof EquipmentBase)
				{
					// As with treasure, takeEquipment finishes this pickup once the step is far
					// enough along.
					m_blnTakeEquipment = true;
					
					//Do step
					gameEventTriggered( GameEvent.STEP, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
					
					//move the Miner
					m_lvlLevel.getTileMiner().move(dirDirection);
					//move miner in grid
					moveObject(m_lvlLevel.getPositionMiner(), dirDirection);
					
					m_sdmSound.play(SoundManager.Sound.STEP);
					
					Log.d("MineEngine", "Moving miner");
					Log.d("MineEngine", "Getting equipment");
				}
				//Move object if possible
				else if(tileTarget != null && canObjectMove(objPositionPossibleTarget, dirDirection))
				{		
					//Do step
					gameEventTriggered( GameEvent.STEP, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
					
					//move object
					tileTarget.move(dirDirection);
					//move the Miner
					m_lvlLevel.getTileMiner().move(dirDirection);
					//move object in the grid
					moveObject(objPositionPossibleTarget, dirDirection);
					//move miner in grid
					moveObject(m_lvlLevel.getPositionMiner(), dirDirection);
					
					// The object was moved in the grid before the miner, so its cell is already
					// empty when the miner moves into it.
					m_sdmSound.play(SoundManager.Sound.STEP);
					
					Log.d("MineEngine", "Moving object");
					
					//Box pushed
					if(tileTarget instanceof Box
					|| tileTarget instanceof MetalBox)
					{
						m_sdmSound.play(SoundManager.Sound.BOX_MOVE);
						
						// The miner position has already been updated here, so BOX_MOVED and
						// WAGON_MOVED report the miner's new cell, which is the cell the object
						// just left.
						gameEventTriggered( GameEvent.BOX_MOVED, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
					}
					//Wagon pushed
					else if(tileTarget instanceof Wagon)
					{
						m_sdmSound.play(SoundManager.Sound.WAGON_MOVE);
						
						gameEventTriggered( GameEvent.WAGON_MOVED, m_lvlLevel.getPositionMiner().x, m_lvlLevel.getPositionMiner().y, InventoryItemType.AXE);
					}
				}
				else
				{
					//Can't move, rotate
					Log.d("MineEngine", "Rotating miner");
					// A blocked direction only turns the miner to face it. That direction then
					// decides which cell minerDoAction and getUsableInventory use.
					m_lvlLevel.getTileMiner().rotate(dirDirection);
				}
			}
		}
	}
	
	private void deployDynamite(InventoryItem iitItem, GamePosition objPosition)
	{
		Log.d("MineEngine", "Deploying dynamite");
		
		// Only one dynamite may sit on a cell's dynamite layer; otherwise nothing is placed and no
		// item is used. The new tile is triggered at once, and its later removal in update() sets
		// off the explosion.
		if(m_lvlLevel.getTile(objPosition.x, objPosition.y, Level.LAYER_DYNAMITE) == null)
		{
			Dynamite dynamiteTile;
			
			if(iitItem.getType() == InventoryItemType.DYNAMITESMALL)
			{
				dynamiteTile = new DynamiteSmall(0);
			}
			else
			{
				dynamiteTile = new DynamiteBig(0);
			}
	
			m_lvlLevel.setTile(objPosition.x, objPosition.y, Level.LAYER_DYNAMITE, dynamiteTile);
			
			dynamiteTile.trigger();
			
			//Use it up
			Game.getContext().getPlayer().getInventory().UseEquipment(iitItem);
		}
		else
		{
			Log.d("MineEngine", "Dynamite layer already used, aborting..");
		}
	}
	
	//Start mining, use item for one unit
	private void minerDoAction(int intItemListIndex)
	{
		// Acts on the cell the miner faces, which comes from its moving direction. The item index
		// points into the player's equipment list, as handed out by getUsableInventory, and an
		// index past the end of that list is ignored.
		GamePosition objPosition = getPositionFromDirection(m_lvlLevel.getPositionMiner(), m_lvlLevel.getTileMiner().getMovingDirection());
		TileBase tile = m_lvlLevel.getTile(objPosition);
		Game game = Game.getContext();
		
		Log.d("MineEngine", "minerDoAction, item:" + String.valueOf(intItemListIndex));
		
		//Can't start if already mining
		if(m_lvlLevel.getTileMiner().isMining())
		{
			return;
		}
		
		if(!m_lvlLevel.isPositionValid(objPosition))
		{
			return;
		}
		
		if(intItemListIndex >= game.getPlayer().getInventory().getEquipments().size())
		{
			return;
		}
		
		//Use rule from inventory
		InventoryItem itmRule = game.getPlayer().getInventory().getEquipments().get(intItemListIndex);
		
		//use dynamite if choosed
		if(itmRule.getType() == InventoryItemType.DYNAMITESMALL
		|| itmRule.getType() == InventoryItemType.DYNAMITEBIG)
		{
			// Dynamite is placed even in an empty cell. Execution then goes on to MineSoil, where
			// a dynamite item never matches a destroy rule, so no mining starts.
			deployDynamite(itmRule, objPosition);
		}
		
		if(tile == null)
		{
			return;
		}
		
		//Start mining
		MineSoil(m_lvlLevel.getTileMiner().getMovingDirection(), itmRule);
	}
	
	//Items rules
	//Shovel destroys earth 1 hit(health unit)
	//Pickaxe destroys stone 1 hit
	//Gold pickaxe destroys gold 1 hit
	private int getDestroyRule(TileBase tile, InventoryItemType iitItemType)
	{
		//Shovel on Earth
		if(tile instanceof Earth && iitItemType == InventoryItemType.SHOVEL)
		{
			return 1;
		}
		//PickAxe on Stone
		else if(tile instanceof Stone && iitItemType == InventoryItemType.PICKAXE)
		{
			return 1;
		}
		//Gold PickAxe on Stone
		else if(tile instanceof Stone && iitItemType == InventoryItemType.GOLDPICKAXE)
		{
			return 1;
		}
		//PickAxe on Gold
		else if(tile instanceof Gold && iitItemType == InventoryItemType.PICKAXE)
		{
			// The value is the divisor MineSoil applies to max health, so 2 halves the damage of a
			// pickaxe on gold. A result of 0 means the tool has no effect on this tile.
			return 2;
		}
		//Gold PickAxe on Gold
		else if(tile instanceof Gold && iitItemType == InventoryItemType.GOLDPICKAXE)
		{
			return 1;
		}
		else if(tile instanceof Box && iitItemType == InventoryItemType.AXE)
		{
			return 1;
		}
		
		//No destory
		return 0;
	}
	
	private boolean canMinerDestroyTileWithInventoryItem(TileBase tile, InventoryItem itmRule)
	{
		//Check if rule is valid
		if(itmRule.getNumberOfUses() <= 0)
		{
			// Applies the same uses and rule checks as MineSoil. getUsableInventory adds the
			// checks on an idle miner and a tile that is not already being destroyed.
			return false;
		}
		
		//Rule applies?
		if(getDestroyRule(tile, itmRule.getType()) > 0)
		{
			return true;
		}
		
		return false;
	}
	
	private void AddDynamiteToUsableInventory(ArrayList<Integer> lstUsableItems)
	{
		// Adds the list index of every dynamite item, whatever its remaining uses.
		Inventory inventory = Game.getContext().getPlayer().getInventory();
		
		//Go through the miners inventory
		for(int intList = 0; intList < inventory.getEquipments().size(); intList++)
		{
			InventoryItem invItem = inventory.getEquipments().get(intList);
			
			if(invItem.getType() == InventoryItemType.DYNAMITESMALL
			|| invItem.getType() == InventoryItemType.DYNAMITEBIG)
			{
				lstUsableItems.add(intList);
			}
		}
	}
	
	private ArrayList<Integer> getUsableInventory()
	{
		// Builds the equipment indices the view may offer for the faced cell, and run() passes it
		// to draw each frame. Dynamite indices come first whenever that cell is on the grid. Tool
		// indices follow only when a tile is there, the miner is idle and the tile is not being
		// destroyed. Dynamite never has a destroy rule, so no index appears twice. Facing earth
		// with a usable shovel at index 0 and small dynamite at index 2 gives [2, 0].
		ArrayList<Integer> lstUsableItems = new ArrayList<Integer>();
		GamePosition objPosition = getPositionFromDirection(m_lvlLevel.getPositionMiner(), m_lvlLevel.getTileMiner().getMovingDirection());
		TileBase tile = m_lvlLevel.getTile(objPosition);
		Inventory inventory = Game.getContext().getPlayer().getInventory();

		//Check dynamite
		if(m_lvlLevel.isPositionValid(objPosition))
		{
			AddDynamiteToUsableInventory(lstUsableItems);
		}
		
		if(tile == null)
		{
			return lstUsableItems;
		}
		
		//Miner can't be moved or mining
		if(m_lvlLevel.getTileMiner().getIsMoving()
			|| m_lvlLevel.getTileMiner().isMining())
		{
			return lstUsableItems;
		}
		
		//Tile is destroying
		if(tile.getIsDestroying())
		{
			return lstUsableItems;
		}
		
		//Go through the miners inventory
		for(int intList = 0; intList < inventory.getEquipments().size(); intList++)
		{
			InventoryItem invItem = inventory.getEquipments().get(intList);
			if(canMinerDestroyTileWithInventoryItem(tile, invItem))
			{
				lstUsableItems.add(intList);
			}
		}
		
		return lstUsableItems;
	}
	
	//Player clicks on Left button
	public void MoveLeftRequested(PlayerControllerListener caller)
	{
		// Requests are dropped once the level is finished or failed, so input cannot change a
		// level whose end update() is waiting to report.
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		// The last direction requested wins, and it cancels a stop that update() has not applied
		// yet.
		m_dirRequestMove = Direction.LEFT;
		m_blnRequestMove = true;
		m_blnRequestStopMove = false;
	}
	
	//Player clicks on Right button
	public void MoveRightRequested(PlayerControllerListener caller)
	{
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		m_dirRequestMove = Direction.RIGHT;
		m_blnRequestMove = true;
		m_blnRequestStopMove = false;
	}
	
	//Player clicks on Down button
	public void MoveDownRequested(PlayerControllerListener caller)
	{
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		m_dirRequestMove = Direction.DOWN;
		m_blnRequestMove = true;
		m_blnRequestStopMove = false;
	}
	
	//Player clicks on UP button
	public void MoveUpRequested(PlayerControllerListener caller)
	{
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		m_dirRequestMove = Direction.UP;
		m_blnRequestMove = true;
		m_blnRequestStopMove = false;
	}
	
	//Player releases button
	public void StopMoveRequested(PlayerControllerListener caller)
	{
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		// Only marks the stop. update() clears the move and stop flags together on its next frame,
		// after any pending move attempt.
		m_blnRequestStopMove = true;
	}
	
	//Player selects proper item to mine the tile
	public void ActionRequested(PlayerControllerListener caller, int intItemListIndex)
	{
		if(m_lvlLevel.isFinished() || m_lvlLevel.isFailed())
		{
			return;
		}
		
		m_intEquipmentNumber = intItemListIndex;
		m_blnRequestAction = true;
	}
	
	//Stops thread and waits for it to finishes.
	//Call it on exit.
	public void stop()
	{
		Log.d("MineEngine", "stop()");
		
		// Does nothing if the engine is not running. A caller on any other thread blocks until
		// run() returns, which happens after the frame in progress.
		if(m_blnIsRunning)
		{
			pause();
			//The engine thread can't wait for itself
			if(Thread.currentThread() != m_thdThread)
			{
				try
				{
					m_thdThread.join();
				}
				catch (InterruptedException e)
				{
					// An interrupt ends the wait early. The running flag is already cleared, so
					// the engine thread still leaves its loop on its own.
					Log.e("MineEngine", "stop() failed to stop thread");
				}
			}
		}
	}
	
	//Method to start a stopped thread.
	//Called on each resume event
	public void resume()
	{
		Log.d("MineEngine", "resume()");
		
		// Each resume starts a fresh Thread running run(), which again begins with one update and
		// the draw-until-ready loop. The running flag is set before start() so the new thread's
		// loop does not exit at once.
		if(m_blnIsRunning)
		{
			return;
		}
		
		m_blnIsRunning = true;
		m_thdThread = new Thread(this);
		m_thdThread.start();
		m_lvlLevel.resumed();
	}
	
	//Method to pause a running thread
	public void pause()
	{
		if(m_blnIsRunning)
		{
			// Clearing the flag lets run() finish its current frame and return, but pause() does
			// not wait for that. The level is told it is paused only when the engine actually goes
			// from running to paused.
			m_blnIsRunning = false;
			m_lvlLevel.paused();
		}
	}
	
	
	//Set new view
	public void setMineView(MineView view)
	{
		// Moves the game event subscription from the old view to the new one and sets the new view
		// up with this level. A null view leaves the engine running without drawing.
		if(m_minView != null)
		{
			removeGameEventListener(m_minView);
		}
		m_minView = view;
		if(view != null)
		{
			this.addGameEventListener(view);
			view.setup(m_lvlLevel);
		}
	}
	
	//Retreive mine view
	public MineView getMineView()
	{
		return m_minView;
	}

	private void gameEventTriggered(GameEvent evtType, int intX, int intY, InventoryItemType iitItemType)
	{
		// Delivers the event synchronously, in registration order. Every call in this class comes
		// from update(), so listeners run on the engine thread.
		for(GameEventListener listener : m_arGameEventListeners)
		{
			listener.onGameEvent(evtType, intX, intY, iitItemType);
		}
	}
	
	//Add listener
	public void addGameEventListener(GameEventListener listener)
	{
		m_arGameEventListeners.add(listener);
	}
	//Remove listener
	public void removeGameEventListener(GameEventListener listener)
	{
		m_arGameEventListeners.remove(listener);
	}
	//Add listener
		public void addLevelEventListener(LevelEventListener listener)
		{
			// These listeners hear LevelStarted once per engine, and LevelFailed or LevelFinished
			// when update() ends the level.
			m_arLvlEventListeners.add(listener);
		}
		//Remove listener
		public void removeLevelEventListener(LevelEventListener listener)
		{
			m_arLvlEventListeners.remove(listener);
		}
}
