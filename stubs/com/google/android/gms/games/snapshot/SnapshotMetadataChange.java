/*
 * Stand-in for the Play Games client library (play-services-games, not served here): only the
 * members that the game calls. Each account's achievements, scores and saved games are kept in
 * the app's own storage, so they outlast the process.
 */
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange
{
    private final String m_description;

    private SnapshotMetadataChange(String description)
    {
        m_description = description;
    }

    public static class Builder
    {
        private String m_description;

        public Builder setDescription(String description)
        {
            m_description = description;
            return this;
        }

        public SnapshotMetadataChange build()
        {
            return new SnapshotMetadataChange(m_description);
        }
    }
}
