/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents
{
    private byte[] m_bytes;

    public SnapshotContents(byte[] bytes)
    {
        m_bytes = bytes;
    }

    public boolean writeBytes(byte[] content)
    {
        m_bytes = content.clone();
        return true;
    }

    public byte[] readFully() throws IOException
    {
        return m_bytes.clone();
    }
}
