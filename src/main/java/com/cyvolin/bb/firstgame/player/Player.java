/*
 * Holds the player's inventory and balance, and persists only the balance through FileManager.
 * setSaldo writes the serialized form at once, and load asks FileManager to read the same file,
 * passing this player as the handler whose FileLoaded receives the bytes. The inventory lives only
 * in memory.
 */
package com.cyvolin.bb.firstgame.player;

import android.util.Log;

import com.cyvolin.bb.firstgame.file.FileManager;
import com.cyvolin.bb.firstgame.file.FileManagerEventHandler;
import com.cyvolin.bb.firstgame.tile.Miner;
import com.cyvolin.bb.firstgame.tile.SerializableObject;

import java.util.ArrayList;

public final class Player extends SerializableObject implements FileManagerEventHandler
{
    private Inventory m_invInventory;

    private int intStepCounter;

    private int m_intSaldo;

    public Player()
    {
        m_invInventory = new Inventory();
        m_intSaldo = 0;
    }

    public Inventory getInventory()
    {
        return m_invInventory;
    }



   /**
    * Builds a new Miner from the given variant and rotation; no player state is used.
    */
   public Miner createMinerTile(int intVariant, int intRotation)
    {
        Miner mnrMinerTile = new Miner(intVariant, intRotation);



        return mnrMinerTile;
    }


    public int getSaldo()
    {
        return m_intSaldo;
    }

    public void setSaldo(int i)
    {
        m_intSaldo = i;
        // Every balance change is written out at once, so the stored balance follows each call.
        save();
    }


    @Override
    public byte[] Serialize()
    {
        ArrayList<String> arlData = new ArrayList<String>();
        // The saved form is a one-element list holding the balance as text, and FileLoaded reads
        // element 0 back.
        arlData.add(Integer.toString(m_intSaldo));
        return SerializeObject(arlData);
    }

    public void save()
    {
        FileManager.getInstance().WriteBlobFile(FileManager.PlayerFileName, Serialize(), true);
    }

    public void load()
    {
        FileManager.getInstance().LoadBlobFile(FileManager.PlayerFileName, this, true);
    }

    @Override
    public void FileLoaded(byte[] arrData, boolean blnLocalFile)
    {
        if (arrData != null)
        {
            try
            {
                ArrayList<String> arlData = (ArrayList<String>)  DeserializeObject(arrData);

                if (arlData.size() < 1)
                {
                    Log.w("Player", "Load player data corrupt");
                }

                // With an empty list get(0) throws and the catch logs the failure, leaving the
                // balance unchanged; a non-numeric entry ends the same way.
                m_intSaldo = Integer.parseInt(arlData.get(0));

                // Data read from the snapshot is written again through save(), which keeps a
                // local copy as well.
                if (!blnLocalFile)
                {
                    save();
                }


            }
            catch (Exception ex)
            {
                Log.w("Player", "Load player data fail");
            }
        }

    }
}
