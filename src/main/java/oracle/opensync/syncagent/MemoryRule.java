/*
 * A rule that holds while free heap memory, in bytes from Runtime.freeMemory, lies in its
 * ValueRange.
 */
package oracle.opensync.syncagent;

class MemoryRule extends Rule implements BGMessageConstants {
    private ValueRange range;

    MemoryRule(RuleInfo ri, ValueRange range) {
        super(ri);
        this.range = range;
    }

    @Override
    boolean evaluate() throws Exception {
        long free = Runtime.getRuntime().freeMemory();
        state = range.inRange(free);
        
        // When memory is outside the range, it logs MEMORY_LOW with the free byte count.
        if (!state) {
            eng.lw.write(1, MEMORY_LOW, new Long(free));
        }
        
        return state;
    }

    @Override
    int getEventType() {
        return 0;
    }
    
    @Override
    int getSubtype() {
        return -1;
    }
    
    @Override
    int getType() {
        return 1;
    }
}
