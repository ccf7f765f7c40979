/*
 * Provides a dialect whose operations mostly do nothing: statement builders return null, nextId
 * returns 0, auto-increment checks return false and the error code is always 0. Only fieldList,
 * buildSelect, getSchemaPrefix and getDriverName produce text. Their fixed parts come from a small
 * string table built at class load.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;

import java.util.Iterator;

public class NullDialect
  extends AbstractSqlDialect
  implements HfParseListener
{
  /**
   * Six fragments read by position, each passed through prepare and decode when the class loads.
   */
  private static final String[] dictionary = { decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };
  
  /**
   * XORs each char with a key picked by position modulo 5, for example index 4 uses ')'; the array
   * is changed in place and the string is interned.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int index = 0; length > index; index++) {
      char c = chars[index];
      int key;
      switch (index % 5) {
      case 0:
       key = '\030';
        break;
      case 1:
       key = '%';
        break;
      case 2:
       key = 'f';
        break;
      case 3:
       key = '\002';
        break;
      default:
       key = ')';
      } 
      chars[index] = (char)(c ^ key);
    } 
    return (new String(chars)).intern();
  }
  
  /**
   * A one-char array gets its char XORed with 0x29 before decode applies its position-0 key.
   */
  private static char[] prepare(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
      chars[0] = (char)(chars[0] ^ 0x29); 
    return chars;
  }
  
  public String getSchemaPrefix() {
    return dictionary[0];
  }
  
  @Override
  public String fieldList(HfRecord record) {
    // The list starts with one space; names come from the column map's keys in iteration order,
    // and count separates the first name from later ones.
    StringBuffer stringBuffer = new StringBuffer(" ");
    int count = 0;
	Iterator iterator = record.getColumns().keySet().iterator();
    while (iterator.hasNext()) {
      if (count > 0)
        stringBuffer.append(""); 
      stringBuffer.append("").append(
          iterator.next()).append("");
      count++;
    } 
    return stringBuffer.toString();
  }
  
  @Override
  public String withPrefix(String value) {
    return null;
  }
  
  @Override
  public String buildSelect(String fields, String source, String filter, String sort, int limit) {
    StringBuffer stringBuffer = new StringBuffer("");
    // The limit is always written, even -1: limit 5 appends dictionary[1], "5", then
    // dictionary[2].
    stringBuffer.append(dictionary[4]).append(fields).append(dictionary[3]).append(source).append(filter).append(sort).append(
        dictionary[1]).append(limit).append(dictionary[2]);
    return stringBuffer.toString();
  }
  
  @Override
  public String buildSelectWithLimits(String fields, String source, String filter, String sort, long offset, long count, String extra, boolean flag) {
    return null;
  }
  
  @Override
  public long nextId(HfRecord record, ColumnDescriptor column) {
    // Always 0, with no query run.
    return 0L;
  }
  
  @Override
  public String[] buildCreateTable(HfRecord record) {
    return null;
  }
  
  @Override
  public String getColumnDefinition(HfRecord record, ColumnDescriptor column) {
    return null;
  }
  
  @Override
  public boolean isAutoIncrement(HfRecord record, ColumnDescriptor column) {
    return false;
  }
  
  @Override
  public boolean supportsAutoIncrement() {
    return false;
  }
  
  @Override
  public String getDriverName() {
    return dictionary[5];
  }
  
  @Override
  public int getLastErrorCode() {
    // Always 0, whatever happened before.
    return 0;
  }
}
