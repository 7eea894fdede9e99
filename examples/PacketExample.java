import java.util.HexFormat;
import valneRen.packets.PacketBuilder;

/**
 * Builds one payload with each helper of PacketBuilder from the command line and prints it in hex.
 * Usage: java -cp target/classes examples/PacketExample.java data1 data2 data3 value1 value2
 */
public class PacketExample {
    public static void main(String[] args) {
        if (args.length != 5) {
            System.err.println("usage: PacketExample data1 data2 data3 value1 value2");
            System.exit(2);
        }
        HexFormat hex = HexFormat.of();
        byte[] withByte = PacketBuilder.buildPacketWithByte(args[0], Byte.parseByte(args[3]),
                Integer.parseInt(args[4]));
        System.out.println("buildPacketWithByte: " + hex.formatHex(withByte));
        System.out.println("buildPacketWithStrings: "
                + hex.formatHex(PacketBuilder.buildPacketWithStrings(args[0], args[1])));
        System.out.println("buildPacketWithThreeStrings: "
                + hex.formatHex(PacketBuilder.buildPacketWithThreeStrings(args[0], args[1], args[2])));
    }
}
