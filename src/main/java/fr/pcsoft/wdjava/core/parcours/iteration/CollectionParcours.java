/*
 * Walks an ObjectCollection by index: elements come from getElement, and getSize comes from the
 * collection's count, narrowed to int.
 */
package fr.pcsoft.wdjava.core.parcours.iteration;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.ObjectCollection;

public class CollectionParcours extends ObjectParcours {
    protected ObjectCollection collection = null;

    public CollectionParcours(ObjectCollection collection1, WDObjet start, WDObjet end,
            WDObjet step, boolean forward, boolean wrap) {
        super(start, end, step, null, forward, wrap);
        // Assigned only after super(...) returns, so collection is still null while setup and
        // initialize run.
        this.collection = collection1;
    }

    @Override
    public WDObjet getObjectAt(int idx) {
        return this.collection.getElement(idx);
    }

    @Override
    public final WDObjet getSource() {
        return (WDObjet) this.collection;
    }

    @Override
    public int getSize() {
        return (int) this.collection.getCount();
    }

    @Override
    public void release() {
        super.release();
        this.collection = null;
    }
}
