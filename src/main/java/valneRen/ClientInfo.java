package valneRen;

/**
 * Identifies the running client.
 */
public class ClientInfo {
    /**
     * Returns the string that identifies the running client, built from the os.name, os.arch
     * and java.version system properties. It is looked up at each call, so a change to those
     * properties shows in the next packet.
     */
    public static String getClientString() {
        return System.getProperty("os.name") + " " + System.getProperty("os.arch")
                + " Java " + System.getProperty("java.version");
    }
}
