/*
 * Pairs a connection name with its proxy; DEF is the default connection's name.
 */
package oracle.opensync.syncagent;

class NetInfo {
    static final String DEF = "Default";
    String name; /* connection name */
    String proxy;
    
    NetInfo(String name, String proxy) {
        this.name = name;
        this.proxy = proxy;
    }
}
