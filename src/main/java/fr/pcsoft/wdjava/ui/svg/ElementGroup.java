/*
 * Gives shapes the ability to hold child elements in order. The list is created lazily on the
 * first addChild or handed over whole by setChildren. detach tears the whole subtree down
 * recursively: the group's own state first, then each child, then the list itself. Readers get
 * either the live list or an immutable empty list, never null.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class ElementGroup extends ShapeElement implements SvgGroup {
    private static final String messages = decode(toChars(""));

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x1d;
        }
        return chars;
    }

    /**
     * Stays null while the group has no children, which saves a list per empty group; every reader
     * checks for null first.
     */
    private LinkedList<BaseElement> children;

    {
        this.children = null;
    }

    @Override
    public void addChild(BaseElement baseElement) throws SvgException {
        // The list is created on the first child. addChild only stores the element and does not
        // call attach on it.
        if (this.children == null) {
            this.children = new LinkedList();
        }
        this.children.add(baseElement);
    }

    @Override
    public void detach() {
        // super.detach runs first, so this group's parent, label and paint are cleared before its
        // children are taken down.
        super.detach();
        if (this.children != null) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                ((BaseElement) it.next()).detach();
            }
            this.children.clear();
            // Dropping the list returns the group to its childless state, so getChildCount gives 0
            // and getChildren gives the empty list.
            this.children = null;
        }
    }

    public final int getChildCount() {
        return this.children != null ? this.children.size() : 0;
    }

    public final BaseElement getLastChild() {
        // LinkedList.getLast throws NoSuchElementException when the list exists but is empty,
        // which happens after setChildren with an empty list.
        return this.children != null ? (BaseElement) this.children.getLast() : null;
    }

    public final void setChildren(List<BaseElement> children) {
        LinkedList linkedList;
        // Meant for a group with no children yet: the condition goes to DebugLog.check before the
        // old list is overwritten.
        DebugLog.check(this.children == null || this.children.size() == 0, messages);
        if (children instanceof LinkedList) {
            // A LinkedList argument is kept as is, not copied, so later changes made by the caller
            // show up in this group. Any other List is copied.
            linkedList = (LinkedList) children;
        } else {
            linkedList = new LinkedList(children);
        }
        this.children = (LinkedList) linkedList;
    }

    @Override
    public List<BaseElement> getChildren() {
        // Returns the internal list itself, so callers can modify it. Collections.EMPTY_LIST is
        // immutable, so adding to it throws.
        return this.children != null ? this.children : Collections.EMPTY_LIST;
    }
}
