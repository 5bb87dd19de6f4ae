/*
 * Plays short game sound effects through one shared SoundPool. getInstance creates the single
 * manager on first use. load must run before play, since it builds the pool and loads each effect
 * from the app's assets, storing the pool's sound ID in the matching field. play maps a Sound
 * value to that ID and plays it once at full volume, and is skipped entirely while the enable flag
 * is off.
 */
package com.cyvolin.bb.firstgame.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

public class SoundManager
{


    private SoundPool m_sdpPool;
    /**
     * Created lazily by getInstance and kept for as long as the class stays loaded.
     */
    private static SoundManager m_sdmInstance;
    /**
     * Only gates play; loading works regardless of this flag.
     */
    private boolean m_blnEnable;
    /**
     * Each field holds the SoundPool ID of one effect, or -1 until load has stored it.
     */
    private int m_intSoundStep,
            m_intSoundBoxMove,
            m_intSoundWagonMove,
            m_intSoundEquipmentTake,
            m_intSoundTreasureTake,
            m_intSoundEarthMine,
            m_intSoundStoneMine,
            m_intSoundGoldMine,
            m_intSoundBoxDestroy,
            m_intSoundGas,
            m_intSoundExplosion;

    private SoundManager()
    {
        m_sdpPool = null;
        m_blnEnable = true;
        m_intSoundStep = -1;
        m_intSoundBoxMove = -1;
        m_intSoundWagonMove = -1;
        m_intSoundEquipmentTake = -1;
        m_intSoundTreasureTake = -1;
        m_intSoundEarthMine = -1;
        m_intSoundStoneMine = -1;
        m_intSoundGoldMine = -1;
        m_intSoundBoxDestroy = -1;
        m_intSoundGas = -1;
        m_intSoundExplosion = -1;
    }

    public static SoundManager getInstance()
    {
        // The first call creates the manager; later calls return the same one.
        if (m_sdmInstance == null)
        {
            m_sdmInstance = new SoundManager();
        }

        return m_sdmInstance;
    }

    public void load(Context app)
    {
        // SoundPool.Builder exists from API 21, and older versions use the constructor that takes
        // a stream type. Both allow up to 10 sounds playing at once.
        if (Build.VERSION.SDK_INT >= 21)
        {
            m_sdpPool = new SoundPool.Builder().setMaxStreams(10).build();
        }
        else
        {
            m_sdpPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }


        // The loads run in order inside one try, so if an asset fails to open, the effects after
        // it keep the ID -1 while those before it stay loaded.
        try
        {
            AssetManager amgManager = app.getAssets();
            AssetFileDescriptor afdStep = amgManager.openFd("step.ogg");
            // The second argument is the load priority, 0 here for every effect.
            m_intSoundStep = m_sdpPool.load(afdStep, 0);
            AssetFileDescriptor afdBOX_MOVE = amgManager.openFd("object_move.ogg");
            m_intSoundBoxMove = m_sdpPool.load(afdBOX_MOVE, 0);
            AssetFileDescriptor afdWAGON_MOVE = amgManager.openFd("wagon.ogg");
            m_intSoundWagonMove = m_sdpPool.load(afdWAGON_MOVE, 0);
            AssetFileDescriptor afdEQUIPMENT_TAKE = amgManager.openFd("equipment_take.ogg");
            m_intSoundEquipmentTake = m_sdpPool.load(afdEQUIPMENT_TAKE, 0);
            AssetFileDescriptor afdTREASURE_TAKE = amgManager.openFd("treasure_take.ogg");
            m_intSoundTreasureTake = m_sdpPool.load(afdTREASURE_TAKE, 0);

            AssetFileDescriptor afdBOX_DESTROY = amgManager.openFd("box_destroy.ogg");
            m_intSoundBoxDestroy = m_sdpPool.load(afdBOX_DESTROY, 0);

            AssetFileDescriptor afdEARTH_MINE = amgManager.openFd("mine_earth.ogg");
            m_intSoundEarthMine = m_sdpPool.load(afdEARTH_MINE, 0);
            AssetFileDescriptor afdSTONE_MINE = amgManager.openFd("mine_stone.ogg");
            m_intSoundStoneMine = m_sdpPool.load(afdSTONE_MINE, 0);
            AssetFileDescriptor afdGOLD_MINE = amgManager.openFd("mine_stone.ogg");
            m_intSoundGoldMine = m_sdpPool.load(afdGOLD_MINE, 0);

            AssetFileDescriptor afdGAS = amgManager.openFd("gas.ogg");
            m_intSoundGas = m_sdpPool.load(afdGAS, 0);

            AssetFileDescriptor afdExplosion = amgManager.openFd("explosion.ogg");
            m_intSoundExplosion = m_sdpPool.load(afdExplosion, 0);
        }
        catch (IOException e)
        {
            Log.e("SoundManager", "loadSounds() error while loading sounds: " + e.getMessage());
        }
    }

    public void play(Sound sndSound)
    {
        if (!m_blnEnable)
        {
            return;
        }

        // The pool exists only after load, so playing earlier logs an error and does nothing.
        if (m_sdpPool == null)
        {
            Log.e("SoundManager", "playSound() sounds not yet loaded!");
            return;
        }

        switch (sndSound)
        {
            case STEP:
                // Arguments: left and right volume 1, priority 0, loop 0 so it plays once, and
                // rate 1 for normal speed.
                m_sdpPool.play(m_intSoundStep, 1, 1, 0, 0, 1);
                break;
            case BOX_MOVE:
                m_sdpPool.play(m_intSoundBoxMove, 1, 1, 0, 0, 1);
                break;
            case WAGON_MOVE:
                m_sdpPool.play(m_intSoundWagonMove, 1, 1, 0, 0, 1);
                break;
            case EQUIPMENT_TAKE:
                m_sdpPool.play(m_intSoundEquipmentTake, 1, 1, 0, 0, 1);
                break;
            case TREASURE_TAKE:
                m_sdpPool.play(m_intSoundTreasureTake, 1, 1, 0, 0, 1);
                break;
            case BOX_DESTROY:
                m_sdpPool.play(m_intSoundBoxDestroy, 1, 1, 0, 0, 1);
                break;
            case EARTH_MINE:
                m_sdpPool.play(m_intSoundEarthMine, 1, 1, 0, 0, 1);
                break;
            case STONE_MINE:
                m_sdpPool.play(m_intSoundStoneMine, 1, 1, 0, 0, 1);
                break;
            case GOLD_MINE:
                m_sdpPool.play(m_intSoundGoldMine, 1, 1, 0, 0, 1);
                break;
            case GAS:
                m_sdpPool.play(m_intSoundGas, 1, 1, 0, 0, 1);
                break;
            case EXPLOSION:
                m_sdpPool.play(m_intSoundExplosion, 1, 1, 0, 0, 1);
                break;
            // Reached only if a Sound value is added without a case here.
            default:
                Log.e("SoundManager", "playSound() sound(" + sndSound + ") not implemented");
                break;
        }
    }

    public boolean getEnable()
    {
        return m_blnEnable;
    }

    public void setEnable(boolean blnEnable)
    {
        m_blnEnable = blnEnable;
    }

    /**
     * Effects that play can trigger; each maps to one of the ID fields set in load.
     */
    public enum Sound
    {
        STEP,
        BOX_MOVE,
        WAGON_MOVE,
        EQUIPMENT_TAKE,
        TREASURE_TAKE,
        EARTH_MINE,
        STONE_MINE,
        GOLD_MINE,
        BOX_DESTROY,
        GAS,
        EXPLOSION
    }
}
