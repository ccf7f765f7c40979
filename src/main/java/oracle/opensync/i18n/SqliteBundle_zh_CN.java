package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

/**
 * Message Bundle
 *
 */
public class SqliteBundle_zh_CN extends MessageBundle
	implements SqliteExceptionConstants
{
	/**
	* Constructor
	*/
	public SqliteBundle_zh_CN()
	{
		// Keys are error codes as strings. Placeholders are MessageFormat arguments and may appear
		// out of order in the text, as in -13004 where {1} comes before {0}.
		m_contents = new String[][]
		{
			{ "-13001", "收到快照 \"{0}\" 的无效快照记录数据" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13002", "收到快照 \"{0}\" 的无效列定义" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13003", "收到快照 \"{0}\" 的无效主键定义" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13004", "快照 \"{1}\" 的 STATE 列数据 \"{0}\" 无效" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13006", "找不到 ID 为 {0} 的快照" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13007", "快照 \"{0}\", 列 \"{1}\": 主键中不允许使用 Blob" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13008", "无法发送对只读快照 \"{0}\" 的更改" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13009", "ID 为 {0} 的快照已存在" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13010", "收到索引 \"{0}\" 的无效索引信息" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13011", "执行脚本 \"{0}\" 期间出错, 请查看原因" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13013", "出现内部错误 (原因可能包含更多信息)" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13014", "快照 \"{1}\" 的快照 ID {0} 无效" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13020", "元快照重复: \"{0}\"" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13021", "无法从不带主键的只读快照 \"{0}\" 更新或删除" }, /* NLS_CHANGE: MessageFormat - ID */
			{ "-13022", "快照 \"{0}\": 当前不支持空 Blob" }, /* NLS_CHANGE: MessageFormat - ID */
		};
	}
}
