/*
 * An exception that carries a message and an integer index, which it reports as its error code.
 */
package fr.pcsoft.wdjava.text;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class IndexedString  extends WDBaseException{
    private int index=0;
    public IndexedString(String message,int index) {
        super(message);
        this.index=index;
    }
    /**
     * This constructor leaves index at 0, so getErrorCode returns 0.
     */
    public IndexedString(String message,String info) {
        super(message,info);
    }
    @Override
    public int getErrorCode() {
        return index;
    }
}
