/*
 * Holds needed and allowed Prios, each a pair of flags; by default neither is needed and both are
 * allowed.
 */
package oracle.opensync.syncagent;

final class PrioState {

	Prios needed;
	Prios allowed;

	PrioState() {
		super();
		needed = new Prios(false, false);
		allowed = new Prios(true, true);
	}

	PrioState(final Prios needed, final Prios allowed) {
		super();
		this.needed = needed;
		this.allowed = allowed;
	}

	/**
	 * Copies both Prios, so edits to the copy leave this state intact.
	 */
	PrioState copy() {
		return new PrioState(needed.copy(), allowed.copy());
	}

}
