/*
 * Declares an empty public type with no fields or methods.
 */
package oracle.opensync.syncagent;

public class BGPubStatus
{}
