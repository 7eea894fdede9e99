package scriptAPI.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the script host's StreamBuffer API, which the real host supplies at run time. It
 * holds only the members that PacketBuilder calls, and does their work for real: each open name
 * has a byte buffer, strings are written as DataOutputStream.writeUTF writes them (a 2-byte
 * big-endian length, then the bytes), and bytes as one byte each.
 */
public class StreamBuffer {
    private static final Map<String, ByteArrayOutputStream> buffers = new HashMap<>();

    public static void open(String name) {
        buffers.put(name, new ByteArrayOutputStream());
    }

    public static void writeString(String name, String value) {
        try {
            new DataOutputStream(buffer(name)).writeUTF(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void writeByte(String name, byte value) {
        buffer(name).write(value);
    }

    public static byte[] toByteArray(String name) {
        return buffer(name).toByteArray();
    }

    public static void close(String name) {
        buffer(name);
        buffers.remove(name);
    }

    private static ByteArrayOutputStream buffer(String name) {
        ByteArrayOutputStream buffer = buffers.get(name);
        if (buffer == null) {
            throw new IllegalStateException("StreamBuffer \"" + name + "\" is not open");
        }
        return buffer;
    }
}
