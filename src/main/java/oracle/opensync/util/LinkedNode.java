/*
 * A list element holding a data object, plus ring links and an owner that only LinkedList changes.
 * The no-argument constructor makes the node its own data.
 */
package oracle.opensync.util;

public class LinkedNode {
    LinkedList ls;
    LinkedNode nxt;
    LinkedNode prev;
    Object obj;

    public LinkedNode() {
        obj = this;
    }

    public LinkedNode(Object obj) {
        this.obj = obj;
    }

    public final Object data() {
        return obj;
    }

    public final LinkedList list() {
        return ls;
    }

    public final LinkedNode next() {
        return nxt;
    }

    public final LinkedNode prior() {
        return prev;
    }

    public final void removeList() {
        if (ls != null) {
            ls.remove(this);
        }
    }
}
