/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class SnapshotsClient
{
    private final File m_folder;
    /** The names of the snapshots that are open: each must be committed or discarded first. */
    private final Set<String> m_open = new HashSet<>();

    SnapshotsClient(Context context, String accountName)
    {
        m_folder = new File(context.getFilesDir(), "games.snapshots/" + accountName);
    }

    /**
     * Gives the snapshot stored under the name, empty when it is new. With one device there is
     * never a conflict. A snapshot that is still open can't be opened again.
     */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound)
    {
        File file = new File(m_folder, name);
        try
        {
            if (m_open.contains(name))
            {
                throw new IOException(name + " is already open");
            }
            byte[] bytes;
            if (file.exists())
            {
                bytes = Files.readAllBytes(file.toPath());
            }
            else if (createIfNotFound)
            {
                bytes = new byte[0];
            }
            else
            {
                throw new FileNotFoundException(name);
            }
            m_open.add(name);
            return Tasks.forResult(new DataOrConflict<Snapshot>(new Snapshot(file, new SnapshotContents(bytes))));
        }
        catch (IOException e)
        {
            return Tasks.forException(e);
        }
    }

    public Task<Void> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange)
    {
        m_open.remove(snapshot.getFile().getName());
        try
        {
            m_folder.mkdirs();
            FileOutputStream out = new FileOutputStream(snapshot.getFile());
            out.write(snapshot.getSnapshotContents().readFully());
            out.close();
            return Tasks.forResult(null);
        }
        catch (IOException e)
        {
            return Tasks.forException(e);
        }
    }

    public Task<Void> discardAndClose(Snapshot snapshot)
    {
        m_open.remove(snapshot.getFile().getName());
        return Tasks.forResult(null);
    }

    public static class DataOrConflict<T>
    {
        private final T m_data;

        DataOrConflict(T data)
        {
            m_data = data;
        }

        public boolean isConflict()
        {
            return false;
        }

        public T getData()
        {
            return m_data;
        }
    }
}
