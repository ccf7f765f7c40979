package oracle.opensync.syncagent;

import oracle.opensync.util.ObjectList;

class NetConfig {
    /**
     * Starts with capacity 4; def and prefConns stay null until set.
     */
    ObjectList net;     /* known connections */
    NetInfo def;        /* default connection */
    String[] prefConns; /* in order of preference */
    
    NetConfig() {
        net = new ObjectList(4);
    }
}
