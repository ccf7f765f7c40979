/*
 * Keeps nodes in a circular doubly linked ring reached through head, whose prev is the last node,
 * with the size in count. Each node records its owning list in ls. This lets contains answer at
 * once, lets remove reject foreign nodes, and makes the add methods refuse a node that is still
 * linked. Removal clears a node's links and owner so it can be added again.
 */
package oracle.opensync.util;

import java.util.NoSuchElementException;

public final class LinkedList implements UtilExceptionConstants {
    private int count;
    private LinkedNode head;

    public LinkedList() {
    }

    /**
     * A null anchor means after the last node. The anchor's membership is not checked, and on an
     * empty list the anchor is ignored.
     */
    public void addAfter(LinkedNode anchor, LinkedNode node) {
        //  the specified node cannot be null and it cannot be
        //  in another list or in this list
        if (node == null || node.nxt != null || node.prev != null || node.ls != null) {
            throw new IllegalArgumentException("oracle.opensync.util.LinkedList.addAfter()");
        }

        if (head == null) {
            head = node;

            //  the only node in a list is a circular list with itself
            node.nxt = node;
            node.prev = node;
        } else {
            if (anchor == null) {
                anchor = last();
            }

            // anchor.nxt.prev must be updated before anchor.nxt is overwritten; afterwards
            // anchor.nxt would be the new node itself.
            node.prev = anchor;
            node.nxt = anchor.nxt;
            anchor.nxt.prev = node;
            anchor.nxt = node;
        }

        count++;
        node.ls = this;
    }

    public void addBefore(LinkedNode anchor, LinkedNode node) {
        //  the specified node cannot be null and it cannot be
        //  in another list or in this list
        if (node == null || node.nxt != null || node.prev != null || node.ls != null) {
            throw new IllegalArgumentException("oracle.opensync.util.LinkedList.addBefore()");
        }

        if (head == null) {
            head = node;

            //  the only node in a list is a circular list with itself
            node.nxt = node;
            node.prev = node;
        } else {
            // In a ring, the slot before head is also the slot after the last node, so only the
            // head update below makes this a prepend rather than an append.
            if (anchor == null) {
                anchor = head;
            }

            node.nxt = anchor;
            node.prev = anchor.prev;
            anchor.prev.nxt = node;
            anchor.prev = node;

            if (anchor == head) {
                head = node;
            }
        }

        count++;
        node.ls = this;
    }

    public void addFirst(LinkedNode node) {
        addBefore(head, node);
    }

    public void addLast(LinkedNode node) {
        addAfter(last(), node);
    }

    /**
     * Removing one node at a time clears every node's links and owner, so the nodes can join
     * another list.
     */
    public void clear() {
        while (count != 0) {
            removeFirst();
        }
    }

    public boolean contains(LinkedNode node) {
        return node.ls == this;
    }

    public LinkedList copy() {
        LinkedList list = new LinkedList();

        for (LinkedIterator itor = iterator(); itor.hasNext(); ) {
            list.addLast(itor.next());
        }

        return list;
    }

    public LinkedNode first() {
        return head;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public LinkedIterator iterator() {
        return new LinkedIterator(this);
    }

    public LinkedNode last() {
        return head != null ? head.prev : null;
    }

    public void remove(LinkedNode node) {
        // Null, an unlinked node or a node of another list gives NoSuchElementException. The same
        // happens for removeFirst or removeLast on an empty list, since they pass null.
        if (node == null || node.nxt == null || node.prev == null || node.ls != this) {
            throw new NoSuchElementException("oracle.opensync.util.LinkedList.remove()");
        }

        node.nxt.prev = node.prev;
        node.prev.nxt = node.nxt;

        if (node == head) {
            // A node linked to itself is the only one, so removing it empties the list.
            head = (node.nxt == node) ? null : node.nxt;
        }

        count--;
        node.nxt = null;
        node.prev = null;
        node.ls = null;
    }

    public LinkedNode removeFirst() {
        LinkedNode node = first();
        remove(node);
        return node;
    }

    public LinkedNode removeLast() {
        LinkedNode node = last();
        remove(node);
        return node;
    }

    public int size() {
        return count;
    }

    /**
     * Move the specified node to the front of the list.
     */
    public void toFront(LinkedNode node) {
        // Any other node is unlinked first, because addFirst refuses nodes that are still linked.
        if (node != head) {
            remove(node);
            addFirst(node);
        }
    }
}
