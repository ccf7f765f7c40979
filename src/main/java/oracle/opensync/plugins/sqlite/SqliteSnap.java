/*
 * Describes one synchronized SQLite table and generates all the SQL it needs. A snapshot is either
 * built from a serialized list of column definitions or reloaded from a cursor row, and either way
 * it fills cols, attrs and pkCols. The make* methods then read those arrays to build SQL for
 * creating the tables, for bound data changes and for reading the status table. Writable snapshots
 * get a companion status table (ST_PFX + name) with the same key, and four triggers keep that
 * table's state column in step with every insert, delete and update on the data table.
 */
package oracle.opensync.plugins.sqlite;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import oracle.opensync.db.DBCursor;
import oracle.opensync.util.Debug;
import oracle.opensync.util.IntList;
import oracle.opensync.util.PlatformFactory;

class SqliteSnap implements SqliteExceptionConstants {

   /** Constants **/

   /* Attrs */
   private static final int A_PK = 0x0001;
   /**
    * Bits of the per-column attrs byte; A_PK comes only from the PRIMARY KEY clause and can never
    * share a column with A_BLOB.
    */
   private static final int A_BLOB = 0x0002;
   private static final int A_DATE = 0x0004;
   private static final int A_BINARY = 0x0008;
   private static final int A_NUM = 0x0010;

   /* Misc constants */
   static final String COL_SEP = ", ";
   static final String CVER_COL = "OSE$CVER";
   static final int DML_CNT = 3;
   static final String INDEX_SNAP = "C$ALL_INDEXES";
   /**
    * Meta-snapshot kinds, chosen by exact table name; a non-zero kind adds an ST_COL column to the
    * data table itself.
    */
   static final int MT_INDEXES = 1;
   static final int MT_NONE = 0;
   static final int MT_SCRIPTS = 2;
   static final int MT_SEQ = 3;
   static final String PRIO_COL = "OSE$PRIO";
   /**
    * SQLite's implicit row id column.
    */
   static final String ROWID_COL = "_ROWID_";
   static final String SCRIPT_SNAP = "C$SCRIPTS";
   static final String SEQ_SNAP = "C$SEQ_CLIENTS";
   static final String ST_COL = "OSE$STATE";
   /**
    * Prefix naming the status table that tracks each key's change state and versions.
    */
   static final String ST_PFX = "OSE_ST$";
   static final String SVER_COL = "OSE$SVER";
   /**
    * One each for AI, AD, AUPK and AU, sizing the trigger vectors.
    */
   static final int TRIG_CNT = 4;
   static final String TS_FMT = "%Y-%m-%d %H:%M:%f";

   /** Variables **/

   boolean droppedUK;

   /* Vars */
   boolean hasRecs;

   /**
    * Unquoted column names, filled one entry at a time by getUCol.
    */
   String[] uCols;

   SqliteDB db;
   int snapId;
   int pubId;
   public String name;
   int flags;
   boolean readOnly;

   /**
    * CREATE and DROP TRIGGER statements; both stay null for read-only snapshots.
    */
   Vector crCC;
   Vector drCC;

   /**
    * Set only by the defining constructor, which builds the trigger statements but does not
    * execute them.
    */
   boolean needCC;
   int metaType;
   String[] cols;
   /**
    * One attribute byte per entry of cols, same index.
    */
   byte[] attrs;
   /**
    * Key column indexes in ascending table order; makeUpdate depends on that order.
    */
   IntList pkCols;
   /**
    * Stays null when no column is a BLOB, CLOB or NCLOB.
    */
   IntList blobCols;

   /**
    * Defines a new snapshot and creates its tables at once through db.conn.
    */
   SqliteSnap(SqliteDB db, int snapId, int pubId,
              String name, int flags, byte[] snapDef)
   throws Exception
   {
      this.db = db;
      this.snapId = snapId;
      this.pubId = pubId;
      this.name = name;
      this.flags = flags;
      // Bit 0 of flags marks a read-only snapshot.
      readOnly = (flags & 1) != 0;

      /*
       * Parse column definitions and create the snapshot tables
       */
      InputStream istm;
      Vector colDefs;

      istm = new ByteArrayInputStream(snapDef);
      colDefs = SqliteUtils.readStrings(istm);
      // readOnly must already be set here, since parseColDef demands a PRIMARY KEY only for
      // writable snapshots; the trigger builders below read the pkCols it fills.
      parseColDef(colDefs);

      if(!readOnly) {
         crCC = makeCreateTriggers();
         drCC = makeDropTriggers();
         needCC = true;
      }

      /*
       * Check for meta-snapshot
       */
      if(name.equals(INDEX_SNAP))
         metaType = MT_INDEXES;
      else if(name.equals(SCRIPT_SNAP))
         metaType = MT_SCRIPTS;
      else if(name.equals(SEQ_SNAP))
         metaType = MT_SEQ;
      else
         metaType = MT_NONE;
      // Packs the meta kind into bits 24 and up so the cursor constructor can recover it, e.g.
      // MT_SCRIPTS with read-only gives 0x02000001.
      this.flags |= (metaType << 24);

      // Has to come after metaType is set, because makeCreateTables adds the ST_COL column only
      // for meta snapshots.
      db.executeBatch(db.conn, makeCreateTables(colDefs));
   }

   /**
    * Reloads a stored snapshot from cursor columns 1 to 8: ids, name, comma-separated column
    * names, attrs bytes, flags and the two serialized trigger lists.
    */
   SqliteSnap(SqliteDB db, DBCursor cr)
   throws Exception
   {
      this.db = db;
      snapId = cr.getInt(1);
      pubId = cr.getInt(2);
      name = cr.getString(3);
      String s = cr.getString(4);
      if(s == null) throw new SqliteException(INVALID_COLUMN_DEFINITION, name);
      cols = PlatformFactory.getInstance().splitString(s, ",");

      attrs = cr.getBytes(5);
      // A missing attrs blob or one whose length differs from the name count means a corrupt
      // definition.
      if((attrs == null) || (attrs.length != cols.length))
         throw new SqliteException(INVALID_COLUMN_DEFINITION, name);

      flags = cr.getInt(6);
      readOnly = (flags & 1) != 0;
      // Unsigned shift, so the meta kind comes back with no sign bits from the packed flags.
      metaType = (flags >>> 24);

      if(!readOnly) {
         crCC = SqliteUtils.readStrings(cr.getBlob(7).getInputStream());
         drCC = SqliteUtils.readStrings(cr.getBlob(8).getInputStream());
      }

      /* Table-level attributes */
      pkCols = new IntList(4);
      // Rebuilds pkCols and blobCols from attrs in index order, so pkCols is ascending here as
      // well.
      for(int i = 0; i < cols.length; ++i) {
         if(isPKCol(i)) pkCols.add(i);

         if(isBlobCol(i)) {
            if(isPKCol(i))
               throw new SqliteException(BLOBS_IN_PRIMARY_KEY, name, cols[i]);

            if(blobCols == null) blobCols = new IntList(4);
            blobCols.add(i);
         }
      }
   }

   private void addBeginTrigg(StringBuffer sql, String sfx, String mod)
   {
      addBeginTrigg(sql, sfx, mod, false);
   }

   /**
    * With checkEq the trigger fires only when a key value changes, e.g. key ID gives "CREATE
    * TRIGGER OSETRIGG_AUPK$T AFTER UPDATE OF ID ON T FOR EACH ROW WHEN NEW.ID <> OLD.ID BEGIN ".
    */
   private void addBeginTrigg(StringBuffer sql, String sfx,
                              String mod, boolean checkEq)
   {
      sql.append("CREATE TRIGGER ").append("OSETRIGG_");
      sql.append(sfx).append('$');
      sql.append(name).append(' ').append(mod);

      int n = pkCols.size();
      if(checkEq) {
         sql.append(" OF ");
         for(int i = 0; i < n; ++i) {
            if(i != 0) sql.append(COL_SEP);
            sql.append(cols[pkCols.get(i)]);
         }
      }
      sql.append(" ON ").append(name).append(" FOR EACH ROW");

      if(checkEq) {
         sql.append(" WHEN ");
         for(int i = 0; i < n; ++i) {
            String col = cols[pkCols.get(i)];
            if(i != 0) sql.append(" OR ");
            sql.append("NEW.").append(col).append(" <> ");
            sql.append("OLD.").append(col);
         }
      }
      sql.append(" BEGIN ");
   }

   /**
    * Uses the same OSETRIGG_sfx$name form as addBeginTrigg, so each drop matches one created
    * trigger.
    */
   private void addDropTrigg(StringBuffer sql, String sfx)
   {
      sql.append("DROP TRIGGER IF EXISTS ").append("OSETRIGG_");
      sql.append(sfx).append('$').append(name).append(";");
   }

   private void addEndTrigg(StringBuffer sql)
   {
      sql.append(" END;");
   }

   /**
    * Clears the buffer after storing it, so one buffer can build each statement in turn.
    */
   private void addSql(StringBuffer sql, Vector v)
   {
      v.addElement(sql.toString());
      sql.setLength(0);
   }

   /**
    * Adds a status row for the key of tri with state newSt; other status columns take their
    * defaults, and OR IGNORE leaves an existing row for that key untouched.
    */
   private void addTriggInsTxt(StringBuffer sql, String tri, char newSt)
   {
      sql.append("INSERT OR IGNORE INTO ").append(ST_PFX).append(name);
      sql.append('(');
      int n = pkCols.size();
      for(int i = 0; i < n; ++i)
         sql.append(cols[pkCols.get(i)]).append(COL_SEP);
      sql.append(ST_COL).append(") VALUES(");
      for(int i = 0; i < n; ++i)
         sql.append(tri).append('.').append(cols[pkCols.get(i)]).append(COL_SEP);
      sql.append('\'').append(newSt).append('\'').append("); ");
   }

   /**
    * Moves the state of the status row whose key equals tri's key through statCase, e.g. "UPDATE
    * OSE_ST$T SET OSE$STATE = (CASE OSE$STATE WHEN 'D' THEN 'U' ELSE 'I' END) WHERE OSE_ST$T.ID =
    * NEW.ID;".
    */
   private void addTriggUpdTxt(StringBuffer sql, String statCase, String tri)
   {
      sql.append("UPDATE ").append(ST_PFX).append(name).append(" SET ");
      sql.append(ST_COL).append(" = (CASE ").append(ST_COL);
      sql.append(' ').append(statCase).append(" END) WHERE ");
      int n = pkCols.size();
      for(int i = 0; i < n; ++i) {
         String col = cols[pkCols.get(i)];
         if(i != 0) sql.append(" AND ");
         sql.append(ST_PFX).append(name).append('.').append(col);
         sql.append(" = ").append(tri).append('.').append(col);
      }
      sql.append(";");
   }

   /**
    * Returns the data table DDL, plus the status table DDL when writable.
    */
   private Vector makeCreateTables(Vector colDefs)
   {
      Vector sql = new Vector(2);
      StringBuffer stmt = new StringBuffer(256);
      String pks;

      int pkLen = pkCols.size();
      if(pkLen != 0) {
         // When a key exists, the element after the last column definition is the PRIMARY KEY
         // clause itself.
         Debug.check(colDefs.size() == cols.length + 1);
         pks = (String)colDefs.elementAt(cols.length);
      } else
         pks = null;

      /*
       * Create snapshot table
       */
      stmt.append("CREATE TABLE ").append(name).append('(');
      for(int i = 0; i < cols.length; ++i) {
         if(i != 0) stmt.append(COL_SEP);
         stmt.append((String)colDefs.elementAt(i));
      }

      // Meta snapshots record change state in the data table too, which makeInsert, makeUpdate and
      // makeDelete set.
      if(metaType != MT_NONE) stmt.append(COL_SEP).append(ST_COL).append(" TEXT");
      if(pks != null) stmt.append(COL_SEP).append(pks);
      stmt.append(");");
      sql.addElement(stmt.toString());

      /*
       * Create status table
       */
      if(!readOnly) {
         stmt.setLength(0);
         stmt.append("CREATE TABLE ").append(ST_PFX).append(name).append('(');

         // parseColDef refuses writable snapshots without a key, so pks is set here.
         Debug.check(pks != null);
         // Column order is key columns in pkCols order, then state, priority, server and client
         // version; makeInsertVer binds by that position.
         for(int i = 0; i < pkLen; ++i)
            stmt.append((String)colDefs.elementAt(pkCols.get(i))).append(COL_SEP);

         stmt.append(ST_COL).append(" TEXT");
         stmt.append(COL_SEP).append(PRIO_COL).append(" INTEGER DEFAULT ").append(1);
         stmt.append(COL_SEP).append(SVER_COL).append(" INTEGER DEFAULT 0");
         stmt.append(COL_SEP).append(CVER_COL).append(" INTEGER DEFAULT 0");
         stmt.append(COL_SEP).append(pks);
         stmt.append(");");

         sql.addElement(stmt.toString());
      }

      return sql;
   }

   /**
    * Each trigger first adds a status row if the key has none, then moves its state through a
    * CASE; the pair gives a new key 'N' then 'I'.
    */
   private Vector makeCreateTriggers()
   {
      StringBuffer stmt = new StringBuffer(256);
      Vector sql = new Vector(TRIG_CNT);

      addBeginTrigg(stmt, "AI", "AFTER INSERT");
      addTriggInsTxt(stmt, "NEW", 'N');
      // After insert: a key marked 'D' becomes 'U'; any other state becomes 'I', including a
      // brand-new row.
      addTriggUpdTxt(stmt, "WHEN 'D' THEN 'U' ELSE 'I'", "NEW");
      addEndTrigg(stmt);
      addSql(stmt, sql);
   
      addBeginTrigg(stmt, "AD", "AFTER DELETE");
      addTriggInsTxt(stmt, "OLD", 'C');
      // After delete: a key still 'I' becomes 'G'; any other state, such as a new 'C' row, becomes
      // 'D'.
      addTriggUpdTxt(stmt, "WHEN 'I' THEN 'G' ELSE 'D'", "OLD");
      addEndTrigg(stmt);
      addSql(stmt, sql);
   
      // Fires only when a key column changes and treats the old key like a delete.
      addBeginTrigg(stmt, "AUPK", "AFTER UPDATE", true);
      addTriggInsTxt(stmt, "OLD", 'C');
      addTriggUpdTxt(stmt, "WHEN 'I' THEN 'G' ELSE 'D'", "OLD");
      addEndTrigg(stmt);
      addSql(stmt, sql);
   
      addBeginTrigg(stmt, "AU", "AFTER UPDATE");
      addTriggInsTxt(stmt, "NEW", 'N');
      // After any update, the new key's state stays or becomes 'I' when it was 'I', 'N' or 'G';
      // otherwise it becomes 'U', e.g. 'C' to 'U'.
      addTriggUpdTxt(stmt, "WHEN 'I' THEN 'I' WHEN 'N' THEN 'I' WHEN 'G' THEN 'I' ELSE 'U'",
          "NEW");
      addEndTrigg(stmt);
      addSql(stmt, sql);

      return sql;
   }

   private Vector makeDropTriggers()
   {
      StringBuffer stmt = new StringBuffer(128);
      Vector sql = new Vector(TRIG_CNT);

      addDropTrigg(stmt, "AI");
      addSql(stmt, sql);

      addDropTrigg(stmt, "AD");
      addSql(stmt, sql);

      addDropTrigg(stmt, "AUPK");
      addSql(stmt, sql);

      addDropTrigg(stmt, "AU");
      addSql(stmt, sql);

      return sql;
   }

   /**
    * Fills cols, uCols, attrs, pkCols and blobCols from the definition strings and throws on any
    * malformed entry.
    */
   private void parseColDef(Vector colDefs)
   throws Exception
   {
      /*
       * Check for empty def
       */
      int ncol = colDefs.size();
      if(ncol == 0) throw new SqliteException(INVALID_COLUMN_DEFINITION, name);

      /*
       * Check for primary key definition
       */
      boolean hasPK =
          ((String)colDefs.elementAt(ncol-1)).toUpperCase().startsWith("PRIMARY KEY");
      // A trailing entry starting with PRIMARY KEY, in any case, is the key clause and not a
      // column; writable snapshots must have one.
      if(hasPK) {
         --ncol;
         if(ncol == 0)
            throw new SqliteException(INVALID_COLUMN_DEFINITION, name);
      } else if(!readOnly)
         throw new SqliteException(INVALID_COLUMN_DEFINITION, name);

      /*
       * Parse the column definitions and gather column attributes.
       */
      cols = new String[ncol];
      uCols = new String[ncol];
      attrs = new byte[ncol];
      pkCols = new IntList(4);

      for(int i = 0; i < ncol; ++i) {
         String s = (String)colDefs.elementAt(i);
         int limit;

         s = s.trim();
         if(s.length() == 0) throw new SqliteException(INVALID_COLUMN_DEFINITION, name);
         // A quoted name runs to the closing quote: for "\"My Col\" VARCHAR2(10)" the inner
         // indexOf gives 6, limit becomes 8, and the name keeps its quotes.
         if(s.charAt(0) == '"') {
            limit = s.substring(1).indexOf('"');
            if(limit == -1) throw new SqliteException(INVALID_COLUMN_DEFINITION, name);
            limit += 2;
         } else {
            // An unquoted name ends at the first space, or at the first tab if there is no space;
            // "ID NUMBER" gives name ID and type NUMBER.
            limit = s.indexOf(' ');
            if(limit == -1) limit = s.indexOf('\t');
            if(limit == -1) throw new SqliteException(INVALID_COLUMN_DEFINITION, name);
         }
         cols[i] = s.substring(0, limit);
         s = s.substring(limit + 1).trim().toUpperCase();

         // Types are matched by prefix, so TIMESTAMP also counts as a date and LONG RAW as binary.
         if(s.startsWith("BLOB") ||
            s.startsWith("CLOB") ||
            s.startsWith("NCLOB"))
         {
            attrs[i] |= A_BLOB;
            if(blobCols == null) blobCols = new IntList(4);
            blobCols.add(i);
         } else if(s.startsWith("RAW") || s.startsWith("LONG RAW"))
            attrs[i] |= A_BINARY;
         else if(s.startsWith("DATE") || s.startsWith("TIME"))
            attrs[i] |= A_DATE;
         else if(s.startsWith("NUMBER"))
            attrs[i] |= A_NUM;
      }

      if(hasPK) {
         String s = (String)colDefs.elementAt(ncol);

         // Key names are the text between the first '(' and the first ')', so "PRIMARY KEY(A,B)"
         // yields A and B.
         int lpar = s.indexOf('(');
         int rpar = s.indexOf(')');
         if(lpar == -1 || rpar == -1 || lpar > rpar)
            throw new SqliteException(INVALID_PK_DEFINITION, name);

         lpar++;
         s = s.substring(lpar, rpar);

         String[] pks = PlatformFactory.getInstance().splitString(s, ",");
         // Key columns are marked first and then gathered in table order, so pkCols stays
         // ascending whatever order the clause lists them in.
         for(int i = 0; i < pks.length; ++i) {
            String pkName = SqliteUtils.unquote(pks[i]);
            int j = 0;
            while(j < ncol && !pkName.equals(getUCol(j))) ++j;
            // Names are matched exactly against unquoted column names; an unknown name rejects the
            // definition.
            if(j == ncol)
               throw new SqliteException(INVALID_PK_DEFINITION, name);

            attrs[j] |= A_PK;
            if((attrs[j] & A_BLOB) != 0)
               throw new SqliteException(BLOBS_IN_PRIMARY_KEY, name, cols[j]);
         }
         for(int k = 0; k < ncol; ++k)
            if(isPKCol(k)) pkCols.add(k);
      }
   }

   /**
    * Allocates the cache when uCols is unset and unquotes each name only on first use.
    */
   String getUCol(int i)
   {
      if(uCols == null) uCols = new String[cols.length];
      if(uCols[i] == null) uCols[i] = SqliteUtils.unquote(cols[i]);
      return uCols[i];
   }

   boolean isBinaryCol(int i)
   {
      return (attrs[i] & A_BINARY) != 0;
   }

   boolean isBlobCol(int i)
   {
      return (attrs[i] & A_BLOB) != 0;
   }

   boolean isDateCol(int i)
   {
      return (attrs[i] & A_DATE) != 0;
   }

   boolean isNumericColumn(int i) {
      return (attrs[i] & A_NUM) != 0;
   }

   boolean isPKCol(int i)
   {
      return (attrs[i] & A_PK) != 0;
   }

   /**
    * Joins column names with a bare comma, the same form the cursor constructor splits.
    */
   String makeColStr()
   {
      StringBuffer s = new StringBuffer(128);

      for(int i = 0; i < cols.length; ++i) {
         if(i != 0) s.append(',');
         s.append(cols[i]);
      }
      return s.toString();
   }

   /**
    * Binds one value per key column in pkCols order; meta snapshots mark the row 'D' instead of
    * removing it.
    */
   String makeDelete()
   {
      StringBuffer stm = new StringBuffer();
      int plen = pkCols.size();

      if(metaType != MT_NONE)
         stm.append("UPDATE ").append(name).append(" SET ");
      else
         stm.append("DELETE FROM ").append(name);

      if(metaType != MT_NONE)
         stm.append(ST_COL).append(" = 'D'");

      stm.append(" WHERE ");
      for(int i = 0; i < plen; i++) {
         if(i != 0) stm.append(" AND ");
         stm.append(cols[pkCols.get(i)]).append(" = ?");
      }

      return stm.toString();
   }

   /**
    * Removes the status row for the key bound in pkCols order.
    */
   String makeDeleteVer()
   {
      StringBuffer stm = new StringBuffer();
      int plen = pkCols.size();

      stm.append("DELETE FROM ").append(ST_PFX).append(name).append(" WHERE ");
      for(int i = 0; i < plen; i++) {
         if(i != 0) {
            stm.append(" AND ");
         }
         stm.append(cols[pkCols.get(i)]).append(" = ?");
      }

      return stm.toString();
   }

   /**
    * Binds every column in table order; meta snapshots also store state 'I'.
    */
   String makeInsert()
   {
      StringBuffer stm = new StringBuffer(128);

      stm.append("INSERT OR REPLACE INTO ").append(name).append(" (");
      for(int i = 0; i < cols.length; i++) {
         if(i != 0) stm.append(COL_SEP);
         stm.append(cols[i]);
      }

      if(metaType != MT_NONE)
         stm.append(COL_SEP).append(ST_COL);
      stm.append(") VALUES (");

      for(int i = 0; i < cols.length; i++) {
         if(i != 0) stm.append(COL_SEP);
         stm.append('?');
      }
      if(metaType != MT_NONE) stm.append(COL_SEP).append("'I'");

      return stm.append(')').toString();
   }

   /**
    * Relies on status table column order: key values, literal state 'C', then priority, server and
    * client version.
    */
   String makeInsertVer()
   {
      StringBuffer stm = new StringBuffer(128);
      int plen = pkCols.size();

      stm.append("INSERT OR REPLACE INTO ").append(ST_PFX).append(name);
      stm.append(" VALUES(");
      for(int i = 0; i < plen; ++i)
         stm.append("?, ");
      stm.append("'C', ?, ?, ?)");

      return stm.toString();
   }

   /**
    * Lists changed keys ('I', 'U' or 'D') with priority at or below the bound value, joined to
    * their data rows where they still exist.
    */
   String makeSelect()
   {
      StringBuffer stm = new StringBuffer(128);
      int plen = pkCols.size();

      stm.append("SELECT ");

      for(int i = 0; i < cols.length; i++) {
         // Key columns come from the status table, so a deleted row still returns its key while
         // its other columns are null.
         if(isPKCol(i))
            stm.append(ST_PFX);
         stm.append(name).append('.').append(cols[i]).append(COL_SEP);
      }
      stm.append(name).append('.').append(ROWID_COL).append(COL_SEP);
      stm.append(ST_PFX).append(name).append('.').append(ST_COL);
      stm.append(COL_SEP).append(ST_PFX).append(name).append('.');
      stm.append(SVER_COL).append(COL_SEP).append(ST_PFX).append(name);
      stm.append('.').append(CVER_COL);

      stm.append(" FROM ").append(ST_PFX).append(name);
      stm.append(" LEFT OUTER JOIN ").append(name).append(" ON ");
      for(int i = 0; i < plen; i++) {
         if(i != 0) stm.append(" AND ");
         stm.append(ST_PFX).append(name).append('.').append(cols[pkCols.get(i)]);
         stm.append(" = ").append(name).append('.').append(cols[pkCols.get(i)]);
      }

      stm.append(" WHERE (").append(ST_PFX).append(name).append('.').append(ST_COL).append(" = 'I' OR ");
      stm.append(ST_PFX).append(name).append('.').append(ST_COL).append(" = 'U' OR ");
      stm.append(ST_PFX).append(name).append('.').append(ST_COL).append(" = 'D') AND ");
      stm.append(ST_PFX).append(name).append('.').append(PRIO_COL).append(" <= ?");

      return stm.toString();
   }

   String makeSelectRowId()
   {
      StringBuffer stm = new StringBuffer(128);
      int plen = pkCols.size();

      stm.append("SELECT ").append(ROWID_COL).append(" FROM ");
      stm.append(name).append(" WHERE ");

      for(int i = 0; i < plen; i++) {
         if(i != 0) stm.append(" AND ");
         stm.append(cols[pkCols.get(i)]).append(" = ?");
      }

      return stm.toString();
   }

   /**
    * Codes 0 to 2 give data insert, update and delete; codes 3 to 5 give the matching status-table
    * statements.
    */
   String makeUpdStmt(int stmType)
   {
      String stmt;

      switch(stmType) {
         case 0:
            stmt = makeInsert();
            break;
         case 1:
            stmt = makeUpdate();
            break;
         case 2:
            stmt = makeDelete();
            break;
         case 3:
            stmt = makeInsertVer();
            break;
         case 4:
            stmt = makeUpdateVer();
            break;
         case 5:
            stmt = makeDeleteVer();
            break;
         default:
            throw Debug.error("makeUpdStmt: invalid dml type: " + stmType);
      }

      return stmt;
   }

   /**
    * Binds non-key columns in table order, then key columns in pkCols order.
    */
   String makeUpdate()
   {
      StringBuffer stm = new StringBuffer(128);
      int i, j;
      int plen = pkCols.size();

      stm.append("UPDATE ").append(name).append(" SET ");
      if(plen == cols.length) {
         /*
          * Degenerate case: every column is part of primary key.
          * We'll do a useless update using a single pk column.
          */
         Debug.check(plen > 0);
         String col = cols[pkCols.get(0)];
         stm.append(col).append(" = ").append(col);
      } else {
         for(i = 0, j = 0; i < cols.length; ++i) {
            // Walks pkCols alongside i, which works only because pkCols is ascending; for A(key),
            // B, C(key), D this gives "SET B = ?, D = ? WHERE A = ? AND C = ?".
            if(j < plen && pkCols.get(j) == i) {
               ++j;
               continue;
            }
            // i minus j counts non-key columns already written, so a separator goes before every
            // one but the first.
            if(i > j) stm.append(COL_SEP);
            stm.append(cols[i]).append(" = ?");
         }
      }
      if(metaType != MT_NONE)
         stm.append(COL_SEP).append(ST_COL).append(" = 'U'");

      stm.append(" WHERE ");
      for(int k = 0; k < plen; ++k) {
         if(k != 0) stm.append(" AND ");
         stm.append(cols[pkCols.get(k)]).append(" = ?");
      }
      return stm.toString();
   }

   /**
    * Resets the key's state to 'C' and binds priority, server version, client version, then the
    * key columns.
    */
   String makeUpdateVer()
   {
      StringBuffer stm = new StringBuffer(128);
      int plen = pkCols.size();

      stm.append("UPDATE ").append(ST_PFX).append(name).append(" SET ");
      stm.append(ST_COL).append(" = 'C', ").append(PRIO_COL).append(" = ?");
      stm.append(COL_SEP).append(SVER_COL).append(" = ?");
      stm.append(COL_SEP).append(CVER_COL).append(" = ?");
      stm.append(" WHERE ");

      for(int i = 0; i < plen; i++) {
         if(i != 0) {
            stm.append(" AND ");
         }
         stm.append(cols[pkCols.get(i)]).append(" = ?");
      }
      return stm.toString();
   }
}
