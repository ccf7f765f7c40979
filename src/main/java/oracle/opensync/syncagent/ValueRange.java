/*
 * Keeps closed ranges as flat first/last pairs; add appends a pair, and inRange scans the pairs in
 * order until one contains the value.
 */
package oracle.opensync.syncagent;

import oracle.opensync.util.LongList;

/**
 * Set of closed value ranges, stored as consecutive first/last pairs.
 */
class ValueRange {
  LongList ls;

  ValueRange() {
    ls = new LongList(2);
  }

  ValueRange(long frst, long last) {
    this();
    add(frst, last);
  }

  void add(long frst, long last) {
    ls.add(frst);
    ls.add(last);
  }

  void clear() {
    ls.clear();
  }

  /**
   * Both ends are inclusive and pairs are neither sorted nor merged, so overlaps are harmless; an
   * empty list returns false.
   */
  boolean inRange(long val) {
    boolean in_range = false;

    for (int i = 0; i < ls.size(); i += 2) {
      if (val >= ls.get(i) && val <= ls.get(i + 1)) {
        in_range = true;
        break;
      }
    }

    return in_range;
  }
}
