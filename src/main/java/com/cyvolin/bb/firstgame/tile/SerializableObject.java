/*
 * Base for types that turn themselves into bytes. Static helpers write any object into a byte
 * array with standard Java serialization and read one back. Failures are logged and returned as
 * null rather than thrown.
 */
package com.cyvolin.bb.firstgame.tile;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public abstract class SerializableObject {
    /**
     * Each subclass supplies its own byte form.
     */
    public abstract byte[] Serialize();

    /**
     * Returns null after logging any IOException, including the one thrown when the object or
     * anything it refers to is not Serializable.
     */
    public static byte[] SerializeObject(Object obj) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(obj);

            // Closing first flushes the stream's buffered data so the byte array is complete.
            out.close();
            byte[] bytes = bos.toByteArray();
            return bytes;
        }
        catch (IOException ex) {
            String TAG = "serializeObject";
            Log.e(TAG, "error", ex);
        }

        return null;
    }

    /**
     * Returns null after logging when the bytes are not a valid serialized stream or name a class
     * that cannot be loaded. The caller must cast the result.
     */
    public static Object DeserializeObject(byte[] bytes) {

        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object o = ois.readObject();
            ois.close();
            return o;
        }
        catch (final ClassNotFoundException cnfe) {
            String TAG = "deserializeObject";
            Log.e(TAG, "class not found error", cnfe);

            return null;
        }
        catch (final IOException ioe) {
            String TAG = "deserializeObject";
            Log.e(TAG, "io error", ioe);

            return null;
        }
    }
}
