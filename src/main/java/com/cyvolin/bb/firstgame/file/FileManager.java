/*
 * Stores byte blobs in the app's private internal storage and can mirror them to Google Play Games
 * saved-game snapshots, named by the file name plus "play". One shared instance comes from
 * getInstance, and setSnapshotsClient must have been called before any snapshot path runs. Loading
 * reports through FileManagerEventHandler: a local read calls back at once with the flag true, and
 * a snapshot read calls back later, from the snapshot task, with the flag false. So one load can
 * reach the handler zero, one or two times.
 */
package com.cyvolin.bb.firstgame.file;

import android.content.Context;
import android.util.Log;

import com.cyvolin.bb.firstgame.game.Game;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileManager
{
    public static final String PlayerFileName = "Player";
    public static final String LevelFileName = "Levels";
    public static final String SettingsFileName = "Settings";
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static FileManager m_fimInstance = null;
    /**
     * Stays null until setSnapshotsClient is called; while it is null, LoadBlobFile skips the
     * snapshot read.
     */
    private SnapshotsClient m_SnapshotsClient = null;


    private FileManager()
    {

    }


    public static FileManager getInstance()
    {
        if (m_fimInstance == null)
        {
            m_fimInstance = new FileManager();
        }

        return m_fimInstance;
    }

    /**
     * Makes sure a Settings file exists in the app's files directory, creating an empty one if
     * needed; any failure is printed, not thrown.
     */
    public void load()
    {
        File localFile;
        try
        {
            localFile = new File(Game.getContext().getFilesDir(), SettingsFileName);
            if(!localFile.exists())
            {
                localFile.createNewFile();
            }
            localFile = new File(Game.getContext().getFilesDir(), SettingsFileName);
            if(!localFile.exists())
            {
                localFile.createNewFile();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setSnapshotsClient(SnapshotsClient snapshotsClient)
    {
        m_SnapshotsClient = snapshotsClient;
    }

    /**
     * The local file and the snapshot are read independently, so a missing local file still allows
     * the snapshot read to go ahead.
     */
    public void LoadBlobFile(String FileName, FileManagerEventHandler fmhCallBack, boolean UseGameBlob)
    {

        FileInputStream localFis;

        try
        {
            localFis = Game.getContext().openFileInput(FileName);

            // The buffer is sized from the channel size, so the array matches the file length
            // exactly, and an empty file gives a zero-length array.
            byte[] bytes = new byte[(int) localFis.getChannel().size()];
            localFis.read(bytes);
            localFis.close();
            // Not reached when openFileInput throws, for example when the file does not exist, so
            // the handler gets no local callback in that case.
            fmhCallBack.FileLoaded(bytes, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        try
        {

            // Both the caller's flag and a set client are required before the asynchronous
            // snapshot read starts.
            if (UseGameBlob && m_SnapshotsClient != null)
            {
                read(FileName + "play", fmhCallBack);
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void WriteBlobFile(String FileName, byte[]  bytes, boolean UseGameBlob)
    {
        try
        {
            // MODE_PRIVATE replaces any existing content, so each call leaves exactly these bytes
            // in the file.
            FileOutputStream localFos = Game.getContext().openFileOutput(FileName, Context.MODE_PRIVATE);
            localFos.write(bytes);
            localFos.close();

            // Needs the snapshot client to be set; if it is null, writeSnapshot throws, and the
            // catch below only prints the exception.
            if(UseGameBlob)
            {
                writeSnapshot(FileName + "play", bytes, "test");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {

            if(UseGameBlob)
        {
            writeSnapshot(FileName + "play", bytes, "test");
        }
    }catch(Exception e)
    {
        e.printStackTrace();
    }
    }



    private void writeSnapshot(String snapshotName, final byte[] data, String desc)
    {
        // Open the snapshot, creating if necessary
        m_SnapshotsClient.open(snapshotName, true)
                .addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>()
                {
                    @Override
                    public void onComplete(
                            Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
                    {
                        // When the open fails, or when the result is a conflict, nothing is
                        // written and the caller is not told.
                        if (!task.isSuccessful())
                        {
                            task.getException();
                        }
                        else
                            {
                                SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();
                                if (!result.isConflict())
                                    {
                                    // Modify the provided snapshot to set the new contents and metdata.
                                    Snapshot snapshot = result.getData();
                                    snapshot.getSnapshotContents().writeBytes(data);

                                    SnapshotMetadataChange metadata =
                                            new SnapshotMetadataChange.Builder()
                                                    .setDescription(desc)
                                                    .build();
                                    // Commits the new bytes together with the description metadata
                                    // and closes the snapshot in one call.
                                    m_SnapshotsClient.commitAndClose(snapshot, metadata);
                                }
                            }
                    }
                });
    }

    public void read(String snapshotName, final FileManagerEventHandler fmeCallback)
    {
        try
        {
            // Open the snapshot.
            m_SnapshotsClient.open(snapshotName, true)
                    .addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>()
                    {
                @Override
                public void onComplete(
                        Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
                {
                    if (!task.isSuccessful())
                    {
                        task.getException();
                    }
                    else
                        {
                            SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();
                            if (!result.isConflict())
                                {
                                    // Read the byte content of the saved game.
                                    Snapshot snapshot = result.getData();
                                    // Stays null if readFully throws, so the handler then receives
                                    // null rather than partial data.
                                    byte[] data = null;
                                    try
                                    {
                                        data = snapshot.getSnapshotContents().readFully();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // Closed before the callback, which may write the snapshot
                                    // again.
                                    m_SnapshotsClient.discardAndClose(snapshot);

                                    fmeCallback.FileLoaded(data, false);
                                }
                        }
                }
            });
    }
        catch (IllegalStateException e)
        {
            Log.w("PwdBook:GameSyncService", "IllegalStateException during read()");
            fmeCallback.FileLoaded(null, false);
        }
    }
}
