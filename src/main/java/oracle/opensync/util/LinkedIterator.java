/*
 * Walks a LinkedList forward, counting returned nodes in offset and stopping once offset reaches
 * the list size; current is null before the first next call.
 */
package oracle.opensync.util;

import java.util.NoSuchElementException;

public final class LinkedIterator {
    private LinkedNode current;
    private int offset;
    private LinkedList list;

    LinkedIterator(LinkedList list) {
        this.list = list;
    }

    public boolean hasNext() {
        return offset < list.size();
    }

    public LinkedNode next() {
        if (!hasNext()) {
            throw new NoSuchElementException("oracle.opensync.util.LinkedIterator.next()");
        }

        // A null current means nothing has been returned yet, or the head was just removed, so the
        // walk starts from the list's head.
        current = current != null ? current.next() : list.first();
        offset++;
        return current;
    }

    public void remove() {
        if (current == null) {
            throw new IllegalStateException("oracle.opensync.util.LinkedIterator.remove()");
        }

        Debug.check(offset > 0);

        // Stepping back to the prior node makes the following next return the node after the
        // removed one. When the first node is removed there is no prior, so current becomes null
        // and next restarts at the new head.
        LinkedNode next = offset > 1 ? current.prior() : null;
        list.remove(current);
        offset--;
        current = next;
    }
}
