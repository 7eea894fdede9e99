/*
 * Each test reads a PacketBuilder payload back with DataInputStream in the order it was written,
 * then checks that no bytes remain. The last test uses reflection to check the public CODE_
 * constants. The client-string test changes os.name and restores it in finally, so later tests see
 * the original value.
 */
package valneRen.packets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;
import valneRen.ClientInfo;

class PacketBuilderTest {
    private static DataInputStream read(byte[] payload) {
        return new DataInputStream(new ByteArrayInputStream(payload));
    }

    @Test
    void buildPacketWithByteWritesStringThenBothBytes() throws IOException {
        DataInputStream in = read(PacketBuilder.buildPacketWithByte("name", (byte) -5, 300));
        assertEquals("name", in.readUTF());
        assertEquals(-5, in.readByte());
        // 300 does not fit in a byte, so the expected value is its low 8 bits: 300 - 256 = 44.
        assertEquals(44, in.readByte());
        // Zero bytes left over proves the payload holds nothing beyond the fields read above.
        assertEquals(0, in.available());
    }

    @Test
    void buildPacketWithStringsAppendsClientStringOfThatCall() throws IOException {
        String osName = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "TestOS");
            DataInputStream in = read(PacketBuilder.buildPacketWithStrings("a", "b"));
            assertEquals("a", in.readUTF());
            assertEquals("b", in.readUTF());
            String client = in.readUTF();
            // The expected value is computed after os.name was set, so it must contain TestOS.
            assertEquals(ClientInfo.getClientString(), client);
            assertTrue(client.contains("TestOS"), client);
            assertEquals(0, in.available());
        } finally {
            System.setProperty("os.name", osName);
        }
    }

    @Test
    void buildPacketWithThreeStringsWritesArgumentsInOrder() throws IOException {
        // The empty string and the non-ASCII "três" check that each length prefix is correct when
        // read back.
        DataInputStream in = read(PacketBuilder.buildPacketWithThreeStrings("one", "", "três"));
        assertEquals("one", in.readUTF());
        assertEquals("", in.readUTF());
        assertEquals("três", in.readUTF());
        assertEquals(0, in.available());
    }

    @Test
    void everyCodeNameSpellsItsUniqueValue() throws IllegalAccessException {
        Map<Short, String> seen = new HashMap<>();
        for (Field field : PacketBuilder.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("CODE_")) {
                continue;
            }
            // getShort(null) reads a static field and throws if the field's type cannot widen to
            // short.
            short value = field.getShort(null);
            // For example, a field named CODE_NEG_12 gives "-12", which must equal Short.toString
            // of its value.
            String spelled = name.substring(5).replace("NEG_", "-");
            assertEquals(spelled, Short.toString(value), name);
            // put returns the name already stored for this value, so a non-null result means two
            // constants share it.
            String earlier = seen.put(value, name);
            assertEquals(null, earlier, name + " repeats the value of " + earlier);
        }
        // Without this check, the test would pass with no CODE_ fields at all.
        assertTrue(seen.size() > 0);
    }
}
