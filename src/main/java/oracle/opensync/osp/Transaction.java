/*
 * A queued transaction: its id, publication, client or server type, priority and snapshot ids.
 */
package oracle.opensync.osp;

public class Transaction
{
    public static final int       TYPE_CLIENT = 0;
    public static final int       TYPE_SERVER = 1;

    public static final int       PRIO_HIGH         = 0;
    public static final int       PRIO_DEFAULT      = 1;
    /**
     * Equals PRIO_DEFAULT, so a priority of 1 is both the default and the lowest, and the two
     * cannot be told apart.
     */
    public static final int       PRIO_LOWEST       = 1;



    public static final int       ID_NONE    = -1;

 
    public long      trId; //transaction ID
    public int       pubId; //publication ID
    public int       type; //transaction type
    public int       prio; //transaction priority
    public int[]     snapIds; 
}
