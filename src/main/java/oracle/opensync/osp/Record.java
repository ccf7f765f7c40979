/*
 * One snapshot row: data in buf with its length, an INSERT, UPDATE or DELETE type, server and
 * client versions, and blobCnt valid entries in blobs.
 */
package oracle.opensync.osp;

public class Record
{
    public static final int INSERT = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;
 
    public byte[] buf;
    public int    cliVer;
    public int    type;    
    public int    svrVer;    
    public int    length;
    public Blob[] blobs;
    public int    blobCnt;
    
    public static boolean read(SnapshotReader r, Record rec) throws PluginException
    {
        return r.read(rec);
    }                        
}
