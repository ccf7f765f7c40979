/*
 * Runs a step-by-step traversal that callers drive by calling testParcours repeatedly. The first
 * call uses tryFirstForward or tryFirstBackward, chosen by forward, and later calls use tryForward
 * or tryBackward. Each step that succeeds adds one to count and then calls onAdvance. Subclasses
 * supply the stepping logic, while this class keeps the shared bounds, step, filter and direction.
 */
package fr.pcsoft.wdjava.core.parcours.iteration;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class AbstractParcours implements IWDParcours {
    protected WDObjet startObj = null;
    protected WDObjet endObj = null;
    protected WDObjet filterObj = null;
    protected WDObjet stepObj = null;
    protected long count = 0;
    protected boolean forward = true;
    /**
     * Stays false until the first testParcours call, which decides whether a first-step method or
     * a next-step method runs; reset sets it back to false.
     */
    private boolean started = false;
    protected boolean wrap = false;

    protected AbstractParcours(WDObjet start, WDObjet end, WDObjet step, WDObjet filter,
            boolean forward, boolean wrap) {
        this.startObj = start;
        this.endObj = end;
        this.stepObj = step;
        this.forward = forward;
        this.wrap = wrap;
        this.filterObj = filter;
        // Both hooks run inside the superclass constructor, so fields that a subclass assigns
        // after super(...) are still unset here.
        setup();
        initialize();
    }

    protected abstract void setup();

    protected abstract void initialize();

    @Override
    public void release() {
        this.startObj = null;
        this.endObj = null;
        this.stepObj = null;
    }

    @Override
    public void reset() {
        this.count = 0;
        this.started = false;
        // Only initialize runs again; setup runs once, from the constructor.
        initialize();
    }

    protected abstract boolean tryFirstForward();

    protected abstract boolean tryFirstBackward();

    protected abstract boolean tryForward();

    protected abstract boolean tryBackward();

    protected abstract void onAdvance();

    @Override
    public int getIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean testParcours() {
        boolean result;
        try {
            if (!this.started) {
                this.started = true;
                if (this.forward) {
                    result = tryFirstForward();
                } else {
                    result = tryFirstBackward();
                }
            } else if (this.forward) {
                result = tryForward();
            } else {
                result = tryBackward();
            }
            // A failed step changes neither count nor onAdvance, so three successes followed by
            // false leave count at 3.
            if (result) {
                this.count++;
                onAdvance();
            }
            return result;
        } catch (UnsupportedOperationException ex) {
            throw ex;
        }

    }
}
