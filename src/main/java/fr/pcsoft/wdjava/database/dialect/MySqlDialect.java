/*
 * Builds the SQL text for this dialect: SELECT statements with row limits, CREATE TABLE statements
 * with column types and key clauses, and queries for the next identifier and for auto-increment
 * detection. Fixed fragments come from a static string table built at class load. buildCreateTable
 * calls getColumnDefinition for each plain column, and both apply the same size threshold of 256
 * to types 2 and 39. nextId and isAutoIncrement query the inherited connection and record failures
 * in errorCode and errorMessage, which getLastErrorCode translates into the application's own
 * codes.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class MySqlDialect
  extends AbstractSqlDialect
  implements HfParseListener
{
  /**
   * Fragments are read by position throughout the class, so reordering entries changes every
   * statement that uses them; each entry goes through prepare and decode at class load.
   */
  private static final String[] dictionary = { decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")) };
  
  /**
   * XORs each char with a key chosen by position modulo 5, for example index 3 uses key 52. The
   * array is changed in place and the resulting string is interned.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int index = 0; length > index; index++) {
      char c = chars[index];
      int key;
      switch (index % 5) {
      case 0:
       key = 70;
        break;
      case 1:
       key = 118;
        break;
      case 2:
       key = 32;
        break;
      case 3:
       key = 52;
        break;
      default:
       key = 26;
      } 
      chars[index] = (char)(c ^ key);
    } 
    return (new String(chars)).intern();
  }
  
  /**
   * A one-char array gets its char XORed with 0x1A here before decode applies its own position-0
   * key.
   */
  private static char[] prepare(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
      chars[0] = (char)(chars[0] ^ 0x1A); 
    return chars;
  }
  
  @Override
  public String withPrefix(String value) {
    // The fragment is joined directly to the value, with no separator added.
    return dictionary[0] + value;
  }
  
  @Override
  public String buildSelect(String fields, String source, String filter, String sort, int limit) {
    StringBuffer stringBuffer = new StringBuffer("");
    stringBuffer.append(dictionary[3]).append(fields).append(dictionary[2]).append(source).append(filter).append(sort);
    // A limit of -1 or below omits the limit clause, but 0 still emits one: limit 0 appends
    // dictionary[1] followed by "0".
    if (limit > -1)
      stringBuffer.append(dictionary[1]).append(limit); 
    return stringBuffer.toString();
  }
  
  @Override
  public String buildSelectWithLimits(String fields, String source, String filter, String sort, long offset, long count, String extra, boolean flag) {
    StringBuffer stringBuffer = new StringBuffer("");
    // Offset and count are always written in that order, after dictionary[1] and separated by
    // dictionary[7]; offset 20 and count 10 end the text with dictionary[1], "20", dictionary[7],
    // "10".
    stringBuffer.append(dictionary[3]).append(fields).append(dictionary[2]).append(source).append(filter).append(sort).append(
        dictionary[1]).append(offset).append(dictionary[7]).append(count);
    return stringBuffer.toString();
  }
  
  @Override
  public long nextId(HfRecord record, ColumnDescriptor column) {
    long l = -1L;
	Statement statement = null;
    try {
      StringBuffer stringBuffer = new StringBuffer();
      // The query is dictionary[36], the column's SQL name, dictionary[35], then the table's SQL
      // name.
      stringBuffer.append(dictionary[36]).append(column.getSqlName(true, this)).append(dictionary[35]).append(
          record.getSqlName(true, this));
      statement = this.connection.createStatement();
      statement.executeQuery(stringBuffer.toString());
      return statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0L;
    } catch (SQLException e) {
      // Errors are stored for getLastErrorCode and the method falls through to return -1.
      this.errorCode = e.getErrorCode();
      this.errorMessage = e.getLocalizedMessage();
    } finally {
      if (statement != null)
        try {
          statement.close();
        } catch (SQLException e) {
          this.errorCode = e.getErrorCode();
          this.errorMessage = e.getLocalizedMessage();
          // a failed close reports -1 even after a successful read
          return l;
        }  
    } 
    return l;
  }
  
  @Override
  public boolean lookupPrefixed(String name, int index) {
    // For index 2 the name "client" becomes "client" plus dictionary[1] plus "2" before the base
    // lookup; an index of 0 or below leaves the name unchanged, and the index is passed on either
    // way.
    return super.lookupPrefixed((index > 0) ? (name + dictionary[1] + index) : name, index);
  }
  
  @Override
  public String[] buildCreateTable(HfRecord record) {
    // The statement opens with dictionary[9] and the table's SQL name; column definitions are
    // collected here and key clauses separately in keysBuffer.
    StringBuffer columnsBuffer = new StringBuffer(dictionary[9]);
    columnsBuffer.append(record.getSqlName(true, this)).append("");
    StringBuffer keysBuffer = new StringBuffer();
    // Records whether dictionary[6] has been written: the first primary-key column gets it, as
    // does the first unique column when the record has no composite key, and later key clauses use
    // dictionary[10].
    boolean primaryDeclared = false;
	Iterator<ColumnDescriptor> iterator = record.getColumns().values().iterator();

    while (iterator.hasNext()) {
      ColumnDescriptor columnDescriptor = iterator.next();
      // Columns flagged as indexes get no column definition, only a key clause further down.
      if (!columnDescriptor.isIndex()) {
        columnsBuffer.append(getColumnDefinition(record, columnDescriptor));
        // Every definition is followed by dictionary[7], including the last one.
        columnsBuffer.append(dictionary[7]);
      } 
      if (columnDescriptor.isPrimaryKey()) {
        if (!primaryDeclared) {
          keysBuffer.append(dictionary[6]);
          primaryDeclared = true;
        } else {
          keysBuffer.append(dictionary[10]);
        }
      } else if (columnDescriptor.isUnique()) {
        if (!primaryDeclared && !record.hasCompositeKey()) {
          keysBuffer.append(dictionary[6]);
          primaryDeclared = true;
        } else {
          keysBuffer.append(dictionary[10]);
        }
      } else if (columnDescriptor.getConstraintKind() == 1) {
        keysBuffer.append(dictionary[10]);
      } else if (columnDescriptor.getConstraintKind() == 2) {
        keysBuffer.append(dictionary[8]); 
      }
      // An index entry lists the keys of its index field map in iteration order, separated by
      // dictionary[7]; continue skips the single-column branch below.
      if (columnDescriptor.isIndex()) {
        keysBuffer.append(columnDescriptor.getSqlName(true, this)).append("");
        int i = 0;
		Iterator<String> iterator2 = columnDescriptor.getIndexFields().keySet().iterator();
        while (iterator2.hasNext()) {
          if (i++ > 0)
            keysBuffer.append(dictionary[7]); 
          keysBuffer.append(iterator2.next());
        } 
        keysBuffer.append("");
        continue;
      } 
      // An indexed or primary-key column names itself in its key clause. For types 2 and 39 longer
      // than 256 it also appends its size and dictionary[11], so size 300 appends "300" while size
      // 256 does not.
      if (columnDescriptor.isIndexed() || columnDescriptor.isPrimaryKey()) {
        keysBuffer.append("").append(columnDescriptor.getSqlName(true, this));
        int type = columnDescriptor.getType();
        if ((type == 2 || type == 39) && 
          columnDescriptor.getSize() > 256) {
          keysBuffer.append("").append(
              columnDescriptor.getSize()).append(
              dictionary[11]);
          continue;
        } 
        keysBuffer.append("");
      } 
    } 
    String sql = columnsBuffer.toString().trim();
    // If the trimmed column list ends in ',', that one character is dropped before the key clauses
    // are appended.
    sql = (sql.lastIndexOf(',') == sql.length() - 1) ? sql.substring(0, sql.length() - 1) : sql;
    sql = sql + keysBuffer.toString().trim();
    // The whole table definition is returned as a single statement in a one-element array.
    return new String[] { sql + "" };
  }
  
  @Override
  public String getColumnDefinition(HfRecord record, ColumnDescriptor column) {
    // allowDefault is cleared for types 2 and 39 longer than 256 and for types 24 and 38, so those
    // columns never get a default clause.
    boolean allowDefault = true;
    StringBuffer stringBuffer = new StringBuffer("");
    stringBuffer.append(column.getSqlName(true, this)).append(" ");
    // A type not listed here leaves only the name and a space.
    switch (column.getType()) {
      case 2:
      case 39:
        // Size 300 writes dictionary[13] without a size, while size 100 writes dictionary[14]
        // followed by "100".
        if (column.getSize() > 256) {
          stringBuffer.append(dictionary[13]);
          allowDefault = false;
          break;
        } 
        stringBuffer.append(dictionary[14]).append(column.getSize()).append("");
        break;
      case 3:
        stringBuffer.append(dictionary[21]);
        break;
      case 4:
        stringBuffer.append(dictionary[23]);
        break;
      case 5:
        // Types 5 and 35 share fragment 18, as 4 and 37 share 23, 7 and 41 share 30, and 29 and 40
        // share 17.
        stringBuffer.append(dictionary[18]);
        break;
      case 6:
        stringBuffer.append(dictionary[16]);
        break;
      case 7:
      case 41:
        stringBuffer.append(dictionary[30]);
        break;
      case 9:
        stringBuffer.append(dictionary[15]);
        break;
      case 11:
        stringBuffer.append(dictionary[27]);
        break;
      case 12:
        stringBuffer.append(dictionary[19]);
        break;
      case 14:
        stringBuffer.append(dictionary[29]);
        break;
      case 17:
        stringBuffer.append(dictionary[25]);
        break;
      case 24:
        stringBuffer.append(dictionary[26]);
        allowDefault = false;
        break;
      case 25:
        stringBuffer.append(dictionary[31]);
        break;
      case 26:
        stringBuffer.append(dictionary[24]);
        break;
      case 27:
        stringBuffer.append(dictionary[28]);
        break;
      case 28:
        // Type 28 uses the same sized fragment as short text but without the 256 check, so any
        // size is written.
        stringBuffer.append(dictionary[14]).append(column.getSize()).append("");
        break;
      case 29:
      case 40:
        stringBuffer.append(dictionary[17]);
        break;
      case 30:
        stringBuffer.append(dictionary[32]);
        break;
      case 34:
        stringBuffer.append(dictionary[12]);
        break;
      case 35:
        stringBuffer.append(dictionary[18]);
        break;
      case 36:
        stringBuffer.append(dictionary[34]);
        break;
      case 37:
        stringBuffer.append(dictionary[23]);
        break;
      case 38:
        stringBuffer.append(dictionary[33]);
        allowDefault = false;
        break;
    } 
    // The identity fragment dictionary[22] is added only when no default is written. A column with
    // a default and allowDefault set gets dictionary[20] plus formatDefault's text instead, even
    // if it is an identity column.
    if (column.getDefaultValue() == null || !allowDefault) {
      if (column.isIdentity())
        stringBuffer.append(dictionary[22]); 
    } else {
      stringBuffer.append(dictionary[20]).append(
          formatDefault(column, column.getDefaultValue(), 0));
    } 
    return stringBuffer.toString();
  }
  
  @Override
  public boolean isAutoIncrement(HfRecord record, ColumnDescriptor column) {
	Statement statement = null;
    try {
      StringBuffer stringBuffer = new StringBuffer();
      // The query wraps the column and table names between entries 38, 2 and 37 of the table.
      stringBuffer.append(dictionary[38]).append(column.getSqlName(true, this)).append(dictionary[2]).append(
          record.getSqlName(true, this)).append(dictionary[37]);
      statement = this.connection.createStatement();
      statement.executeQuery(stringBuffer.toString());
      // Reads only the first result column's metadata, without fetching a row.
      return statement.getResultSet().getMetaData().isAutoIncrement(1);
    } catch (SQLException e) {
      this.errorCode = e.getErrorCode();
      this.errorMessage = e.getLocalizedMessage();
    } finally {
      if (statement != null)
        try {
          statement.close();
        } catch (SQLException e) {
          this.errorCode = e.getErrorCode();
          this.errorMessage = e.getLocalizedMessage();
        }  
    } 
    // Reached only after an SQLException, which has already been recorded.
    return false;
  }
  
  @Override
  public boolean supportsAutoIncrement() {
    return true;
  }
  
  @Override
  public String getDriverName() {
    return dictionary[5];
  }
  
  @Override
  public int getLastErrorCode() {
    // Translates the stored vendor code into the application's codes (1, 3 or 70018); any other
    // value, including one never set, gives 99.
    switch (this.errorCode) {
      case 1062:
        return 1;
      case 1054:
        return 3;
      case 1146:
        return 70018;
    } 
    return 99;
  }
  
  public String getSchemaPrefix() {
    // Returns dictionary[4] unchanged.
    return dictionary[4];
  }
}
