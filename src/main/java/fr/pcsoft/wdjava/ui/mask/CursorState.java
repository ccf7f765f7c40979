/*
 * Holds a cursor position, length and offset tied to a DateTimeMask; only the position can be
 * changed after construction.
 */
package fr.pcsoft.wdjava.ui.mask;

class CursorState {
    final DateTimeMask mask;
    private int position;
    private int length;
    private int offset;
    /**
     * Stores pos through setPosition and keeps l and off as the length and offset; the value
     * argument is not kept.
     */
    public CursorState(final DateTimeMask m,final String value,final int pos,final int l,final int off) {
        mask=m;
        position=0;
        length = 15;
        offset=0;
        setPosition(pos);
        length=l;
        offset=off;
    }

    public int getPosition() { return position; }
    public void setPosition(final int pos) { position=pos; }
    public int getLength() { return length; }
    public int getOffset() { return offset; }
}
