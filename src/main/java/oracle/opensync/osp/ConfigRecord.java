/*
 * Raw configuration bytes tagged with a type constant such as NETWORK.
 */
package oracle.opensync.osp;

public class ConfigRecord
{
    public static final int NETWORK         = 0;
    
    public byte[]  data;
    public int     type;
}
