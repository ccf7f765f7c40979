/*
 * Fills in the SQL dialect base class, handing most statement building and value conversion to
 * SqlBuilder while doing connection URLs, error mapping, type names and auto-increment checks
 * itself. Fixed SQL fragments and driver text come from a static string table that is built once
 * when the class loads, before any method runs. nextId and isAutoIncrement run their own queries
 * on the inherited connection, so openConnection must have succeeded first. Both record failures
 * in the inherited errorCode and errorMessage fields, which getLastErrorCode then returns
 * untranslated.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.sql.SqlBuilder;

import java.sql.SQLException;
import java.sql.Statement;

public class GenericDialect
  extends AbstractSqlDialect
  implements HfParseListener
{
  /**
   * Table of fixed SQL fragments and driver strings that other members read by position, so an
   * index must stay aligned with every use; each entry goes through prepare and then decode at
   * class load.
   */
  private static final String[] dictionary = new String[] { decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };
  
  /**
   * Turns the array into its stored text by XORing each char with one of five keys picked by
   * position modulo 5, for example index 7 gives 7 % 5 = 2 and key 92. The array is changed in
   * place and the resulting string is interned.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int index = 0; length > index; index++) {
      char c = chars[index];
      int key;
      switch (index % 5) {
      case 0:
       key = 28;
        break;
      case 1:
       key = 58;
        break;
      case 2:
       key = 92;
        break;
      case 3:
       key = 105;
        break;
      default:
       key = 37;
      } 
      chars[index] = (char)(c ^ key);
    } 
    return (new String(chars)).intern();
  }
  
  /**
   * For an array of one char, that char is XORed with 0x25 here before decode applies its
   * position-0 key, so it passes through two XORs.
   */
  private static char[] prepare(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
      chars[0] = (char)(chars[0] ^ 0x25); 
    return chars;
  }
  
  @Override
  protected int mapSqlError(SQLException e) {
    String message = e.getMessage().toLowerCase();
    // The message is lowercased before matching, and the prefix test on entry 9 is tried first
    // (70018). Only then is entry 10 searched anywhere in the message (1), and any other message
    // falls back to 99.
    return message.startsWith(dictionary[9]) ? 70018 : ((message.indexOf(dictionary[10]) >= 0) ? 1 : 99);
  }
  
  @Override
  public Object convertValue(Object value, int type) {
    return SqlBuilder.convertValue(value, type);
  }
  
  @Override
  public String getDriverName() {
    return dictionary[6];
  }
  
  @Override
  public boolean supportsAutoIncrement() {
    return true;
  }
  
  @Override
  public String getTypeName(int type) {
    String name;
    switch (type) {
      // Types 42 and 44 share one type name from the table; every other type uses the inherited
      // mapping.
      case 42:
      case 44:
        name = dictionary[11];
        break;
      default:
        name = super.getTypeName(type);
        break;
    } 
    return name;
  }
  
  @Override
  public boolean supportsSavepoints() {
    return false;
  }
  
  @Override
  public String withPrefix(String value) {
    return SqlBuilder.qualify(value);
  }
  
  @Override
  public String buildSelect(String fields, String source, String filter, String sort, int limit) {
    return SqlBuilder.buildIdentifier(fields, source, filter, sort, limit);
  }
  
  @Override
  public String buildSelectWithLimits(String fields, String source, String filter, String sort, long offset, long count, String extra, boolean flag) {
    return SqlBuilder.buildClause(fields, source, filter, sort, offset, count, extra, flag);
  }
  
  @Override
  public int getLastErrorCode() {
    return this.errorCode;
  }
  
  @Override
  public boolean supportsBatch() {
    return false;
  }
  
  @Override
  public boolean openConnection(String url, String user, String password, String database, String options) {
    String connectionUrl;
    String databaseName;
    // With no URL, the connection URL is built from the database name and prefixed with
    // dictionary[4].
    if (url.equals("")) {
      if (database.equals(""))
        database = WDProjet.getInstance().getNomApplication() + dictionary[5]; 
      // For example "stock" becomes "stock" followed by dictionary[5], while "stock.db" is kept
      // unchanged.
      if (database.indexOf('.') == -1)
        database = database + dictionary[5]; 
      connectionUrl = dictionary[4] + database;
      databaseName = database;
    } else if (!url.toLowerCase().startsWith(dictionary[3])) {
      connectionUrl = dictionary[4] + url;
      databaseName = database;
    } else {
      databaseName = database;
      connectionUrl = url;
    } 
    return super.openConnection(connectionUrl, user, password, databaseName, options);
  }
  
  @Override
  public long nextId(HfRecord record, ColumnDescriptor column) {
    // -1 signals a failed query; a query returning no row gives 0, and a returned row gives the
    // long in its first column.
    long l = -1L;
	Statement statement = null;
    try {
      StringBuffer stringBuffer = new StringBuffer();
      // The query is dictionary[8], the column's SQL name, dictionary[7], then the table's SQL
      // name, both names requested from this dialect.
      stringBuffer.append(dictionary[8]).append(column.getSqlName(true, this)).append(dictionary[7]).append(
          record.getSqlName(true, this));
      statement = this.connection.createStatement();
      statement.executeQuery(stringBuffer.toString());
      return statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0L;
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
          // a failed close reports -1 even after a successful read
          return l;
        }  
    } 
    return l;
  }
  
  @Override
  public String[] buildCreateTable(HfRecord record) {
    return SqlBuilder.buildSchemaStatements(record);
  }
  
  @Override
  public String getColumnDefinition(HfRecord record, ColumnDescriptor column) {
    return SqlBuilder.describeColumn(record, column);
  }
  
  @Override
  public boolean isAutoIncrement(HfRecord record, ColumnDescriptor column) {
    boolean autoIncrement = false;
	Statement statement = null;
    try {
      StringBuffer stringBuffer = new StringBuffer();
      // The query wraps the column and table names between entries 1, 2 and 0 of the table.
      stringBuffer.append(dictionary[1]).append(column.getSqlName(true, this)).append(dictionary[2]).append(
          record.getSqlName(true, this)).append(dictionary[0]);
      statement = this.connection.createStatement();
      statement.executeQuery(stringBuffer.toString());
      // Only the first result column's metadata is read, so no row needs to be fetched; any
      // SQLException leaves the result false with the error recorded.
      autoIncrement = statement.getResultSet().getMetaData().isAutoIncrement(1);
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
    return autoIncrement;
  }
}
