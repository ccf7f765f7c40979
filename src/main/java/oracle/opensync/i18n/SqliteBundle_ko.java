/*
 * Holds the Korean texts for the SQLite plugin's error codes, each row pairing a negative code
 * string with its message. The code keys and placeholder indexes are the same as in the default
 * table. The table is built in the constructor.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class SqliteBundle_ko extends MessageBundle implements SqliteExceptionConstants
{
    public SqliteBundle_ko()
    {
        // The rows cover codes -13001 through -13022. As in the Japanese texts, -13004 and -13014
        // name the snapshot through {1} before they use {0}. For -13014 with arguments (7, "S1"),
        // the text shows S1 first and then the id 7.
        m_contents = new String[][] 
        { 
            { "-13001",
                    "\"{0}\" 스냅샷에 대해 부적합한 스냅샷 레코드 데이터가 수신되었습니다." },
            { "-13002",
                    "\"{0}\" 스냅샷에 대해 부적합한 열 정의가 수신되었습니다." },
            { "-13003",
                    "\"{0}\" 스냅샷에 대해 부적합한 기본 키 정의가 수신되었습니다." },
            { "-13004",
                    "\"{1}\" 스냅샷의 STATE 열 데이터 \"{0}\"이(가) 부적합합니다." },
            { "-13006",
                    "ID가 {0}인 스냅샷을 찾을 수 없습니다." },
            { "-13007",
                    "스냅샷 \"{0}\", 열 \"{1}\": 기본 키에는 BLOB을 사용할 수 없습니다." },
            { "-13008",
                    "읽기 전용 스냅샷 \"{0}\"에 대한 변경 사항을 전송할 수 없습니다." },
            { "-13009",
                    "ID가 {0}인 스냅샷이 존재합니다." },
            { "-13010",
                    "\"{0}\" 인덱스에 대한 부적합한 인덱스 정보가 수신되었습니다." },
            { "-13011",
                    "\"{0}\" 스크립트 실행 중 오류가 발생했습니다(원인 참조)." },
            { "-13013",
                    "내부 오류가 발생했습니다(원인에 추가 정보가 포함될 수 있음)." },
            { "-13014",
                    "\"{1}\" 스냅샷에 대한 스냅샷 ID {0}이(가) 부적합합니다." },
            { "-13020",
                    "중복 메타 스냅샷: \"{0}\"" },
            { "-13021",
                    "기본 키가 없는 읽기 전용 스냅샷 \"{0}\"에서 업데이트 또는 삭제할 수 없습니다." },
            { "-13022",
                    "\"{0}\" 스냅샷: 빈 BLOB은 현재 지원되지 않습니다." } };

    }
}
