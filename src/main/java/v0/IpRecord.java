package v0;

/**
 * A row of the app's ip table: an address the app knows.
 */
public class IpRecord {
    /**
     * Both fields are set only in the constructor; there are no setters.
     */
    private long id;
    private String ip;

    public IpRecord(long id, String ip) {
        this.id = id;
        this.ip = ip;
    }

    public long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }
}
