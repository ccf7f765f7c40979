/*
 * Declares a single private int constant set to 4, the class's only member.
 */
package fr.pcsoft.wdjava.core.datetime;

public class Limits {
    private static final int LIMIT = 4;
}
