/*
 * A rule's raw data bytes together with its publication and rule names.
 */
package oracle.opensync.osp;

public class RuleRecord
{
    public byte[] data;
    public String pubName;
    public String ruleName;
}
