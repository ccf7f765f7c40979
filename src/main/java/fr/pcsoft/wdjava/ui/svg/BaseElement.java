/*
 * Keeps the one parent link that each node in this SVG tree holds. attach records the group an
 * element now belongs to, detach clears it, and getRoot climbs through the parents to reach the
 * document. A detached element gets null from getRoot.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class BaseElement implements SvgNode {
    /**
     * Null until attach is called and null again after detach; getRoot depends on it.
     */
    private SvgGroup parent;
    private static final String messages = decode(toChars(""));

    // Decodes an XOR-obfuscated string.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x37;
        }
        return chars;
    }

    @Override
    public void detach() {
        this.parent = null;
    }

    @Override
    public void attach(SvgGroup group) throws SvgException {
        // The element must not already have a parent: the condition and a message go to
        // DebugLog.check, and then the new group replaces the link.
        DebugLog.check(this.parent == null, messages);
        this.parent = group;
    }

    @Override
    public SvgDocument getRoot() {
        // Asks the parent instead of keeping its own document reference, so a moved subtree
        // reports its new root at once.
        if (this.parent != null) {
            return this.parent.getRoot();
        }
        return null;
    }

    @Override
    public final SvgGroup getParent() {
        return this.parent;
    }
}
