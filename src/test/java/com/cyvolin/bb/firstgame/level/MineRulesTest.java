/*
 * Plays tiny levels built from character rows and checks the mining rules: which tool breaks which
 * tile in how many hits, pushing, picking up tools, mines, gas, dynamite, drag direction, a second
 * finger, and where mining particles land. start() wires an EarthLevel, a PlayerControllerTouch, a
 * MineView and a MineEngine together and stores them in the shared fields. The helpers then feed
 * MotionEvents to the controller and call m_engine.run() until a condition holds. start() must
 * therefore run before give, drag, tap or touch, and every call to it replaces the whole setup.
 */
package com.cyvolin.bb.firstgame.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyvolin.bb.firstgame.DrawingSurfaceView;
import com.cyvolin.bb.firstgame.Singletons;
import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.controller.ControllerButton;
import com.cyvolin.bb.firstgame.controller.PlayerControllerBase;
import com.cyvolin.bb.firstgame.controller.PlayerControllerTouch;
import com.cyvolin.bb.firstgame.game.Game;
import com.cyvolin.bb.firstgame.game.GameEvent;
import com.cyvolin.bb.firstgame.game.MineEngine;
import com.cyvolin.bb.firstgame.helper.Direction;
import com.cyvolin.bb.firstgame.player.Inventory;
import com.cyvolin.bb.firstgame.player.InventoryItem;
import com.cyvolin.bb.firstgame.player.InventoryItemType;
import com.cyvolin.bb.firstgame.tile.Axe;
import com.cyvolin.bb.firstgame.tile.Box;
import com.cyvolin.bb.firstgame.tile.MetalBox;
import com.cyvolin.bb.firstgame.tile.MinerAttribute;
import com.cyvolin.bb.firstgame.tile.TileBase;
import com.cyvolin.bb.firstgame.view.MineView;
import com.cyvolin.bb.firstgame.view.overlay.particle.PVector;
import com.cyvolin.bb.firstgame.view.overlay.particle.Particle;
import com.cyvolin.bb.firstgame.view.overlay.particle.ParticleSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The rules of a level, played on small levels built with the Level API. The engine is stepped
 * on the test thread (MineEngine.run() does one update and one frame while it is not running), and
 * the input goes through PlayerControllerTouch as touch events: drags and taps on the tool buttons
 * that the frame laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class, qualifiers = "w800dp-h480dp-land")
public class MineRulesTest
{
    /**
     * Level from the latest start(); cases in a loop each get a fresh one.
     */
    private Level m_level;
    private MineEngine m_engine;
    private PlayerControllerTouch m_controller;
    /**
     * Written by the listener start() registers, as "failed world/level" or "finished steps", and
     * cleared by each start().
     */
    private final List<String> m_events = new ArrayList<>();

    @Before
    public void newProcess() throws Exception
    {
        Singletons.reset();
    }

    @Test
    public void eachToolDestroysItsTilesInItsNumberOfHits() throws Exception
    {
        // tile, tool, hits (0: the tool is not offered for that tile)
        Object[][] cases = {
                {'e', InventoryItemType.SHOVEL, 1}, {'s', InventoryItemType.PICKAXE, 1},
                {'g', InventoryItemType.PICKAXE, 2}, {'s', InventoryItemType.GOLDPICKAXE, 1},
                {'g', InventoryItemType.GOLDPICKAXE, 1}, {'b', InventoryItemType.AXE, 1},
                {'x', InventoryItemType.AXE, 0}, {'s', InventoryItemType.SHOVEL, 0},
                {'e', InventoryItemType.PICKAXE, 0}};
        // Example {'g', PICKAXE, 2}: level "Mg.", pickaxe with 3 uses; tap 1 leaves 2 uses, tap 2
        // leaves 1, then no pickaxe button is offered, so hits is 2 and the tile at (1,0) is gone.
        for (Object[] c : cases)
        {
            String what = c[0] + " with " + c[1];
            // One row: miner at x 0, the tile under test at (1,0).
            start("M" + c[0] + ".");
            // Three uses is more than any expected hit count, so the loop ends because the button
            // is no longer offered, not because the tool is used up.
            InventoryItem tool = give((InventoryItemType) c[1], 3);
            int hits = 0;
            while (tap((InventoryItemType) c[1]))
            {
                hits++;
                // Each tap that was offered costs exactly one use.
                assertEquals(what, 3 - hits, tool.getNumberOfUses());
            }
            assertEquals(what, c[2], hits);
            if (hits > 0)
            {
                assertNull(what, m_level.getTile(1, 0, Level.LAYER_MINER_SOIL_OBJECT));
            }
            else
            {
                assertNotNull(what, m_level.getTile(1, 0, Level.LAYER_MINER_SOIL_OBJECT));
            }
        }
    }

    @Test
    public void pushing() throws Exception
    {
        // row, drag, whether the miner and the pushed thing move
        Object[][] cases = {
                {"Mb.", Direction.RIGHT, true}, {"Mbe", Direction.RIGHT, false},
                {"Mbb.", Direction.RIGHT, false}, {"Mx.", Direction.RIGHT, true},
                {"Mp.", Direction.RIGHT, false}, {"MbA", Direction.RIGHT, false},
                {"MbT", Direction.RIGHT, false}, {"Mw.", Direction.RIGHT, true},
                {"MW.", Direction.RIGHT, false}};
        for (Object[] c : cases)
        {
            start((String) c[0]);
            // Kept to compare by identity: the same object must end up at x 2 if it moved, or stay
            // at x 1.
            TileBase pushed = m_level.getTile(1, 0, Level.LAYER_MINER_SOIL_OBJECT);
            drag((Direction) c[1]);
            boolean moved = (Boolean) c[2];
            // moved true: the miner is at x 1, the pushed tile at x 2 and the step counter is 1;
            // false: nothing moves and the counter stays 0.
            assertEquals((String) c[0], moved ? 1 : 0, m_level.getPositionMiner().x);
            assertEquals((String) c[0], pushed, m_level.getTile(moved ? 2 : 1, 0, Level.LAYER_MINER_SOIL_OBJECT));
            assertEquals((String) c[0], moved ? 1 : 0, m_level.getLevelStat().getStepCounter());
        }
        // Pushing works the same way in all four directions.
        start(".....", "..b..", ".bMb.", "..b..", ".....");
        // Trace: RIGHT pushes the box to (4,2); LEFT returns; LEFT pushes to (0,2); RIGHT returns;
        // UP pushes to (2,0); DOWN returns; DOWN pushes to (2,4), leaving the miner at (2,3).
        for (Direction direction : new Direction[] {Direction.RIGHT, Direction.LEFT, Direction.LEFT, Direction.RIGHT,
                Direction.UP, Direction.DOWN, Direction.DOWN})
        {
            drag(direction);
        }
        for (int[] box : new int[][] {{4, 2}, {0, 2}, {2, 0}, {2, 4}})
        {
            assertTrue(m_level.getTile(box[0], box[1], Level.LAYER_MINER_SOIL_OBJECT) instanceof Box);
        }
        assertEquals(3, m_level.getPositionMiner().y);
        // A wagon on an upright rail goes up and down, one on a level rail does not.
        start("M", "W", ".");
        drag(Direction.DOWN);
        assertEquals(1, m_level.getPositionMiner().y);
        // The wagon was pushed from (0,1) to (0,2).
        assertNotNull(m_level.getTile(0, 2, Level.LAYER_MINER_SOIL_OBJECT));
        start("M", "w", ".");
        drag(Direction.DOWN);
        // Here nothing moves: the miner stays at y 0.
        assertEquals(0, m_level.getPositionMiner().y);
    }

    @Test
    public void walkingOntoToolsPicksThemUp() throws Exception
    {
        // Miner at x 0, axe at 1, shovels at 2 and 3, box holding an axe at 4; three drags bring
        // the miner to x 3.
        start("MASSB.");
        Inventory inventory = Game.getContext().getPlayer().getInventory();
        drag(Direction.RIGHT);
        drag(Direction.RIGHT);
        drag(Direction.RIGHT);
        // Two entries, axe and shovel: the two shovels make one entry with 2 uses.
        assertEquals(2, inventory.getEquipments().size());
        assertEquals(1, inventory.getEquipments().get(inventory.getIndexEquipment(InventoryItemType.AXE)).getNumberOfUses());
        assertEquals(2, inventory.getEquipments().get(inventory.getIndexEquipment(InventoryItemType.SHOVEL)).getNumberOfUses());
        // A tool picked up leaves the equipment layer.
        assertNull(m_level.getTile(1, 0, Level.LAYER_EQUIPMENT));
        // The box holds an axe: the last axe breaks it, the axe inside is left to pick up.
        assertTrue(tap(InventoryItemType.AXE));
        // An index of -1 means the used-up axe left the equipment list.
        assertEquals(-1, inventory.getIndexEquipment(InventoryItemType.AXE));
        assertTrue(m_level.getTile(4, 0, Level.LAYER_EQUIPMENT) instanceof Axe);
        // Steps onto x 4 and picks up the freed axe.
        drag(Direction.RIGHT);
        assertEquals(1, inventory.getEquipments().get(inventory.getIndexEquipment(InventoryItemType.AXE)).getNumberOfUses());
    }

    @Test
    public void aMineUnderTheMinerKillsHimAndFailsTheLevel() throws Exception
    {
        // One row with a mine at (1,0), directly right of the miner.
        start("Mm..");
        give(InventoryItemType.SHOVEL, 1);
        drag(Direction.RIGHT);
        // The failure comes some frames after the drag, so the engine is stepped until the
        // listener reports it, for up to 10 s.
        stepUntil(() -> !m_events.isEmpty(), "LevelFailed");
        assertEquals("[failed 1/1]", m_events.toString());
        assertTrue(m_level.isFailed());
        assertNull(m_level.getTile(1, 0, Level.LAYER_MINE));
        assertNull(m_level.getTile(1, 0, Level.LAYER_MINER_SOIL_OBJECT));
        // The shovel given above is gone too: no equipment is left.
        assertEquals(0, Game.getContext().getPlayer().getInventory().getEquipments().size());
    }

    @Test
    public void aBoxPushedOntoAMineBlowsItUp() throws Exception
    {
        // The box at (1,0) is pushed onto the mine at (2,0); the mine goes first, then the box.
        start("Mbm.");
        drag(Direction.RIGHT);
        stepUntil(() -> m_level.getTile(2, 0, Level.LAYER_MINE) == null, "mine gone");
        stepUntil(() -> m_level.getTile(2, 0, Level.LAYER_MINER_SOIL_OBJECT) == null, "box gone");
        // The cell is free now: the miner, at x 1 after the push, walks onto x 2.
        drag(Direction.RIGHT);
        assertEquals(2, m_level.getPositionMiner().x);
        assertFalse(m_level.isFailed());
        // A metal box sets the mine off too but stays.
        start("Mxm.");
        drag(Direction.RIGHT);
        stepUntil(() -> m_level.getTile(2, 0, Level.LAYER_MINE) == null, "mine gone");
        // The metal box is still at the mine's cell after the mine is gone.
        assertTrue(m_level.getTile(2, 0, Level.LAYER_MINER_SOIL_OBJECT) instanceof MetalBox);
        assertFalse(m_level.isFailed());
    }

    @Test
    public void gasBesideTheMinerKillsHimUnlessHeWearsAGasMask() throws Exception
    {
        // After the drag the miner is at (1,0) and the gas at (2,1).
        start("M..", "..~");
        m_level.getTileMiner().setAttribute(MinerAttribute.GASMASK);
        drag(Direction.RIGHT);
        // About 20 frames with no failure count as surviving.
        steps(20);
        assertFalse(m_level.isFailed());
        // Same level without the mask.
        start("M..", "..~");
        drag(Direction.RIGHT);
        stepUntil(() -> !m_events.isEmpty(), "LevelFailed");
        assertEquals("[failed 1/1]", m_events.toString());
    }

    @Test
    public void smallDynamiteBlowsUpItsTileAndBigDynamiteTheBlockAroundIt() throws Exception
    {
        // Miner at (0,1), stone everywhere else; the dynamite goes at (1,1), the tile it faces.
        start("ssss", "Msss", "ssss");
        give(InventoryItemType.DYNAMITESMALL, 1);
        assertTrue(tap(InventoryItemType.DYNAMITESMALL));
        stepUntil(() -> m_level.getTile(1, 1, Level.LAYER_MINER_SOIL_OBJECT) == null, "stone blown up");
        steps(20);
        // Only the one tile went: its neighbours (2,1) and (1,0) remain.
        assertNotNull(m_level.getTile(2, 1, Level.LAYER_MINER_SOIL_OBJECT));
        assertNotNull(m_level.getTile(1, 0, Level.LAYER_MINER_SOIL_OBJECT));
        assertFalse(m_level.isFailed());
        assertEquals(0, Game.getContext().getPlayer().getInventory().getEquipments().size());

        // The big one clears the 3 x 3 block around its tile: the miner walks away in time...
        start("ssssss", ".Mssss", "ssssss");
        give(InventoryItemType.DYNAMITEBIG, 1);
        assertTrue(tap(InventoryItemType.DYNAMITEBIG));
        drag(Direction.LEFT);
        stepUntil(() -> m_level.getTile(2, 1, Level.LAYER_MINER_SOIL_OBJECT) == null, "block blown up");
        steps(20);
        // Expected: columns 1 to 3 empty in every row, columns 0, 4 and 5 untouched, where (0,1)
        // holds the miner.
        for (int x = 0; x < 6; x++)
        {
            for (int y = 0; y < 3; y++)
            {
                assertEquals(x + "," + y, x >= 1 && x <= 3, m_level.getTile(x, y, Level.LAYER_MINER_SOIL_OBJECT) == null);
            }
        }
        assertFalse(m_level.isFailed());
        // ... or stays beside it and is killed.
        start("sss", "Mss", "sss");
        give(InventoryItemType.DYNAMITEBIG, 1);
        assertTrue(tap(InventoryItemType.DYNAMITEBIG));
        stepUntil(() -> !m_events.isEmpty(), "LevelFailed");
        assertEquals("[failed 1/1]", m_events.toString());
    }

    @Test
    public void aDragKeepsItsAxisUntilTheOtherClearlyLeads() throws Exception
    {
        // After a move down, a drag of 30 px across and 60 px down is still a move down...
        start("M.", "..");
        // One unbroken touch: no ACTION_UP until the second part, so the axis the first move set
        // is still in force.
        touch(MotionEvent.ACTION_DOWN, 400, 200);
        touch(MotionEvent.ACTION_MOVE, 400, 260);
        // From the last point this is 30 px across and 60 px down; from the first it is 30 across
        // and 120 down.
        touch(MotionEvent.ACTION_MOVE, 430, 320);
        m_engine.run();
        stepUntilIdle();
        assertEquals(0, m_level.getPositionMiner().x);
        assertEquals(1, m_level.getPositionMiner().y);
        // ... and 100 px straight across turns it.
        touch(MotionEvent.ACTION_MOVE, 530, 320);
        touch(MotionEvent.ACTION_UP, 530, 320);
        m_engine.run();
        stepUntilIdle();
        assertEquals(1, m_level.getPositionMiner().x);
    }

    @Test
    public void aSecondFingerDoesNotRepeatTheHeldSlotsAction() throws Exception
    {
        start("Mg.");
        InventoryItem pickaxe = give(InventoryItemType.PICKAXE, 3);
        // A second controller with the same size and parameters, given the same engine, and fed
        // events that carry more than one pointer.
        PlayerControllerBase controller = new PlayerControllerBase(800, 480, 75, 0.3);
        controller.addPlayer(m_engine);
        // The first finger lands on slot 0 (x 650 to 800, y 0 to 75), the second in the field.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The second pointer needs its own id; both use the default id 0 otherwise.
        ids[1].id = 1;
        at[0].x = 700;
        at[0].y = 30;
        at[1].x = 400;
        at[1].y = 240;
        for (int fingers = 1; fingers <= 2; fingers++)
        {
            long time = SystemClock.uptimeMillis();
            // ACTION_POINTER_DOWN with pointer index 1 shifted into the action bits marks the
            // second finger going down while the first is held.
            int action = fingers == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            // pointerCount is 1 then 2; the remaining arguments are meta and button state 0,
            // precision 1 on both axes, and device, edge flags, source and flags 0.
            controller.handleInput(MotionEvent.obtain(time, time, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            m_engine.run();
            stepUntilIdle();
        }
        // Gold takes two pickaxe hits, so 2 uses left means exactly one hit: the second finger
        // repeated nothing.
        assertEquals(2, pickaxe.getNumberOfUses());
    }

    @Test
    public void miningEffectsCoverTheMinedTile() throws Exception
    {
        // Two tiles of 400 px in the 800 x 405 field, which starts 77 px down: tile 1 spans x 400
        // to 800 and y 77 to 477.
        start("M.");
        MineView view = m_engine.getMineView();
        for (GameEvent event : new GameEvent[] {GameEvent.BOX_DESTROYED, GameEvent.EARTH_MINED, GameEvent.STONE_MINED, GameEvent.GOLD_MINED})
        {
            // Each event is raised at tile (1,0).
            view.onGameEvent(event, 1, 0, InventoryItemType.AXE);
            // Private field read by reflection; the newest overlay is the one this event added.
            List<?> overlays = field(view, MineView.class, "m_arOverlayItems");
            // The overlay is read as a ParticleSystem, so the event must have added one; otherwise
            // the reflective get fails.
            for (Object particle : field(overlays.get(overlays.size() - 1), ParticleSystem.class, "marParticles"))
            {
                PVector at = ((Particle) particle).getLocation();
                // The bounds are half-open: x from 400 up to 800, y from 77 up to 477.
                assertTrue(event + " at " + at.x + "," + at.y, at.x >= 400 && at.x < 800 && at.y >= 77 && at.y < 477);
            }
        }
    }

    // --- helpers

    /**
     * Builds a level from rows of one character per cell: M miner facing right, e s g earth,
     * stone, gold, b box, B box holding an axe, x metal box, w W wagon on a level or upright rail,
     * p pipe, A S P G axe, shovel, pickaxe, gold pickaxe, m mine, ~ gas, T treasure, . nothing.
     */
    private void start(String... rows)
    {
        // A character's index in codes picks the cells entry at the same index, so both must keep
        // the same order and length; an unknown character gives index -1 and an
        // ArrayIndexOutOfBoundsException.
        String codes = "MesgbBxwWpASPGm~T.";
        String[] cells = {"0,0,270", "2,0,0", "2,1,0", "2,2,0", "3,0,0", "3,1,0", "9,0,0", "7,0,0",
                "7,0,90", "5,0,0", "4,1,0", "4,0,0", "4,2,0", "4,3,0", "8,0,0", "6,0,0", "1,0,0", " "};
        Game game = Game.getContext();
        // Width is taken from the first row only, so all rows must be equally long.
        m_level = new EarthLevel(1, rows[0].length(), rows.length, game.getPlayer());
        for (String row : rows)
        {
            StringBuilder layer = new StringBuilder();
            for (char c : row.toCharArray())
            {
                // Cells are joined with ";": "Mb." becomes "0,0,270;3,0,0; ".
                layer.append(layer.length() > 0 ? ";" : "").append(cells[codes.indexOf(c)]);
            }
            // Rows go in from top to bottom, each as one call with first argument 0.
            m_level.addLayerRow(0, layer.toString());
        }
        game.setCurrentLevel(m_level);
        // The controller and the view get the same size and parameters.
        m_controller = new PlayerControllerTouch(800, 480, 75, 0.3);
        MineView view = new MineView(RuntimeEnvironment.getApplication(), 800, 480, 75, m_controller, 0.3);
        m_engine = new MineEngine(view, m_level);
        m_controller.addPlayer(m_engine);
        // Cleared again here, so events raised before this start are not counted.
        m_events.clear();
        m_engine.addLevelEventListener(new LevelEventListener()
        {
            public void LevelStarted(int world, int level)
            {
            }

            public void LevelFailed(int world, int level)
            {
                m_events.add("failed " + world + "/" + level);
            }

            public void LevelFinished(LevelStat stat)
            {
                m_events.add("finished " + stat.getStepCounter());
            }
        });
        // This first run lays out a frame, so tap() can already find the tool buttons.
        m_engine.run();
    }

    private InventoryItem give(InventoryItemType type, int uses)
    {
        InventoryItem item = new InventoryItem(type, uses);
        Game.getContext().getPlayer().getInventory().AddEquipment(item);
        // Runs one frame, so the new tool's button is offered before a tap looks for it.
        m_engine.run();
        return item;
    }

    private void drag(Direction direction) throws Exception
    {
        // 100 px from the point (400,240) along the direction; UP and LEFT are negative.
        int dx = direction == Direction.RIGHT ? 100 : direction == Direction.LEFT ? -100 : 0;
        int dy = direction == Direction.DOWN ? 100 : direction == Direction.UP ? -100 : 0;
        touch(MotionEvent.ACTION_DOWN, 400, 240);
        touch(MotionEvent.ACTION_MOVE, 400 + dx, 240 + dy);
        touch(MotionEvent.ACTION_UP, 400 + dx, 240 + dy);
        // One run handles the gesture, then steps continue until the miner is idle.
        m_engine.run();
        stepUntilIdle();
    }

    /**
     * Taps the tool's button if the last frame offered it, and lets the hit play out.
     */
    private boolean tap(InventoryItemType type) throws Exception
    {
        // The buttons the last frame laid out; a tool is recognised by its icon's resource id.
        for (ControllerButton button : m_controller.getButtons())
        {
            if (button.getButtonIconID() == BitmapResource.convertItemTypeToResourceId(type))
            {
                Rect area = button.getButtonArea();
                // Taps the centre of the button area.
                touch(MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
                touch(MotionEvent.ACTION_UP, area.centerX(), area.centerY());
                m_engine.run();
                stepUntilIdle();
                return true;
            }
        }
        // False when no button with that tool's icon was offered; the hit-count loop stops on
        // this.
        return false;
    }

    private void touch(int action, float x, float y)
    {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        m_controller.handleInput(event);
        // The controller has already handled the event here, so it goes back to the pool.
        event.recycle();
    }

    /**
     * type must be the class that declares the field, which may differ from the owner's runtime
     * class.
     */
    private static List<?> field(Object owner, Class<?> type, String name) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (List<?>) field.get(owner);
    }

    private void stepUntilIdle() throws Exception
    {
        // Idle means the miner neither moves nor mines and the tile in front, along his moving
        // direction, is empty or not being destroyed.
        stepUntil(() -> {
            Direction facing = m_level.getTileMiner().getMovingDirection();
            int x = m_level.getPositionMiner().x + (facing == Direction.RIGHT ? 1 : facing == Direction.LEFT ? -1 : 0);
            int y = m_level.getPositionMiner().y + (facing == Direction.DOWN ? 1 : facing == Direction.UP ? -1 : 0);
            TileBase front = m_level.getTile(x, y, Level.LAYER_MINER_SOIL_OBJECT);
            return !m_level.getTileMiner().getIsMoving() && !m_level.getTileMiner().isMining()
                    && (front == null || !front.getIsDestroying());
        }, "idle miner");
        // One more run draws a frame of the idle state, which tap() then reads.
        m_engine.run();
    }

    private void steps(int count) throws Exception
    {
        // A fixed number of frames with 5 ms pauses, used to show that nothing happens within that
        // time.
        for (int i = 0; i < count; i++)
        {
            m_engine.run();
            Thread.sleep(5);
        }
    }

    private void stepUntil(Callable<Boolean> condition, String what) throws Exception
    {
        // A 10 s deadline; fail throws an AssertionError that ends the test.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each step, so one that already holds costs no step.
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out waiting for " + what);
            }
            m_engine.run();
            // With at least 2 ms per loop, the deadline allows at most about 5000 steps.
            Thread.sleep(2);
        }
    }
}
