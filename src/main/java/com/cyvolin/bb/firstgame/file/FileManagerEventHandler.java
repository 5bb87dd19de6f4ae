/*
 * Callback through which FileManager returns loaded bytes and says whether they came from the
 * local file.
 */
package com.cyvolin.bb.firstgame.file;

public interface FileManagerEventHandler
{
    void FileLoaded(byte[] bytes, boolean blnLocalFile);
}
