/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games.snapshot;

import java.io.File;

public class Snapshot
{
    private final File m_file;
    private final SnapshotContents m_contents;

    public Snapshot(File file, SnapshotContents contents)
    {
        m_file = file;
        m_contents = contents;
    }

    public File getFile()
    {
        return m_file;
    }

    public SnapshotContents getSnapshotContents()
    {
        return m_contents;
    }
}
