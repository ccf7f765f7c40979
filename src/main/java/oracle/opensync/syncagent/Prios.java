/*
 * Holds two boolean flags, hp and np, set together or copied as a pair.
 */
package oracle.opensync.syncagent;

final class Prios {

	boolean hp, np;

	Prios() {
		super();
	}

	Prios(final boolean hp, final boolean np) {
		set(hp, np);
	}

	/**
	 * Maps true to 0 and false to 1.
	 */
	static final int prio2num(final boolean isHP) {
		return isHP ? 0 : 1;
	}

	Prios copy() {
		return new Prios(hp, np);
	}

	void set(final Prios p) {
		set(p.hp, p.np);
	}

	void set(final boolean hp, final boolean np) {
		this.hp = hp;
		this.np = np;
	}

}
