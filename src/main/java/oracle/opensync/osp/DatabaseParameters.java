/*
 * Options given when opening a database; key holds its raw key bytes.
 */
package oracle.opensync.osp;

public class DatabaseParameters
{
    public byte[]           key;
}
