package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DdlQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Le générateur DDL permet de gérer les requêtes au format DDL.
 */
public class DdlGenerator extends AbstractSqlDialect implements HfParseListener
  {
    private final static String quoteFormat;

    /**
     * Les composants nécessaires à la construction des requêtes au format SQL.
    **/
    private final static String[] fragments;
    static
    {
      quoteFormat = decodeChars( prepareChars( "" ) );

      final String[] val = new String[42];
      val[0] = decodeChars( prepareChars( "" ) );
      val[1] = decodeChars( prepareChars( "" ) );
      val[2] = decodeChars( prepareChars( "" ) );
      val[3] = decodeChars( prepareChars( "" ) );
      val[4] = decodeChars( prepareChars( "" ) );
      val[5] = decodeChars( prepareChars( "" ) );
      val[6] = decodeChars( prepareChars( "" ) );
      val[7] = decodeChars( prepareChars( "" ) );
      val[8] = decodeChars( prepareChars( "" ) );
      val[9] = decodeChars( prepareChars( "" ) );
      val[10] = decodeChars( prepareChars( "" ) );
      val[11] = decodeChars( prepareChars( "" ) );
      val[12] = decodeChars( prepareChars( "" ) );
      val[13] = decodeChars( prepareChars( "" ) );
      val[14] = decodeChars( prepareChars( "" ) );
      val[15] = decodeChars( prepareChars( "" ) );
      val[16] = decodeChars( prepareChars( "" ) );
      val[17] = decodeChars( prepareChars( "" ) );
      val[18] = decodeChars( prepareChars( "" ) );
      val[19] = decodeChars( prepareChars( "" ) );
      val[20] = decodeChars( prepareChars( "" ) );
      val[21] = decodeChars( prepareChars( "" ) );
      val[22] = decodeChars( prepareChars( "" ) );
      val[23] = decodeChars( prepareChars( "" ) );
      val[24] = decodeChars( prepareChars( "" ) );
      val[25] = decodeChars( prepareChars( "" ) );
      val[26] = decodeChars( prepareChars( "" ) );
      val[27] = decodeChars( prepareChars( "" ) );
      val[28] = decodeChars( prepareChars( "" ) );
      val[29] = decodeChars( prepareChars( "" ) );
      val[30] = decodeChars( prepareChars( "" ) );
      val[31] = decodeChars( prepareChars( "" ) );
      val[32] = decodeChars( prepareChars( "" ) );
      val[33] = decodeChars( prepareChars( "" ) );
      val[34] = decodeChars( prepareChars( "" ) );
      val[35] = decodeChars( prepareChars( "" ) );
      val[36] = decodeChars( prepareChars( "" ) );
      val[37] = decodeChars( prepareChars( "" ) );
      val[38] = decodeChars( prepareChars( "" ) );
      val[39] = decodeChars( prepareChars( "" ) );
      val[40] = decodeChars( prepareChars( "" ) );
      val[41] = decodeChars( prepareChars( "" ) );

      fragments = val;
    }

    /**
     * Permet de décoré la chaine demandé par les caractères nécessaires à son interprétation dans le langage
     * SQL. Les caractères ajoutés diffèrent selon le type indiqué.
     * 
     * @param value
     *          la valeur à décorer.
     * @param dataType
     *          le type de données de la variable décorée.
     * 
     * @return la chaine décorée.
     */
    public static String decorate( String value , int dataType )
    {
      StringBuffer result = new StringBuffer();
      switch( dataType )
      {
      case 14:
      {
        result.append( fragments[ 5 ] ).append( value ).append( fragments[ 2 ] );
        break;
      }
      case 11:
      {
        result.append( fragments[ 4 ] ).append( value ).append( fragments[ 3 ] );
        break;
      }
      case 34:
      {
        result.append( fragments[ 6 ] ).append( value ).append( fragments[ 7 ] );
        break;
      }
      }// switch( dataType )

      return result.toString();
    }

    /**
     * Décode les caractères donnés par un XOR avec une clé cyclique de 5 valeurs.
     * 
     * @param chars
     *          les caractères à décoder (modifiés sur place).
     * 
     * @return la chaine décodée.
     */
    private final static String decodeChars( char[] chars )
    {
      int length = chars.length;
      for( int i = 0 ; length > i ; i++ )
      {
        char ch = chars[ i ];
        int key;
        switch( i % 5 )
        {
        case 0:
          key = 127;
          break;
        case 1:
          key = 51;
          break;
        case 2:
          key = 52;
          break;
        case 3:
          key = 56;
          break;
        default:
          key = 87;
          break;
        }
        chars[ i ] = (char)( key ^ ch );
      }
      return new String( chars ).intern();
    }// decodeChars( )

    private final static char[] prepareChars( String value )
    {
      char[] tabValue = value.toCharArray();
      if( tabValue.length < 2 )
      {
        tabValue[ 0 ] = (char)( tabValue[ 0 ] ^ 87 );
      }
      return tabValue;
    }// prepareChars( )

    /*
     * (non javadoc) Voir la documentation dans la classe mère.
     */
    @Override
    protected Object readValue( ColumnDescriptor column , ResultSet rs , int index )
      throws SQLException
    {
      return rs.getTimestamp( index );
    }// readValue( )

    /**
     * Retourne le nom du type de la colonne donnée en paramètre.
     * 
     * @param type
     *          le type de la colonne dont on veut le nom.
     * 
     * @return le nom du type de la colonne.
     */
    @Override
    public String typeNameFor( int type )
    {
      String result;
      switch( type )
      {
      case 54:
      case 55:
      {
        result = fragments[ 41 ];
        break;
      }
      case 50:
      case 51:
      {
        result = fragments[ 40 ];
        break;
      }

      default:
      {
        result = super.typeNameFor( type );
      }

      }// switch( )

      return result;
    }// typeNameFor( )

    /**
     * Protège le nom de table ou de colonne donné selon le format de protection du dialecte.<br/>
     * Si le nom est déjà entouré des caractères de protection, ceux-ci sont retirés pour le nom propre.
     * 
     * @param qualifiedName
     *          le nom à protéger des caractères spéciaux.
     * @return le nom protégé.
     */
    @Override
    public String quoteName( String qualifiedName )
    {
      // récupération des caractères de protection
      String quote = getIdentifierQuote();
      // suppression des éventuels caractères de protection
      String theName;
      if( quote != null
          && quote.equals( "" ) == false
          && qualifiedName.startsWith( quote )
          && qualifiedName.endsWith( quote )
          && qualifiedName.length() > 1 )
      {
        theName = qualifiedName.substring( 1 , qualifiedName.length() - 1 );
      }
      else
      {
        theName = qualifiedName;
      }
      return // utilisation des caractères de protection
      CoreCodec.format( quoteFormat , new String[] {
          theName// le nom propre
          , qualifiedName // le nom initial
          } );
    }// quoteName( )

    /**
     * Construction d'une contrainte à partir des deux noms donnés.
     * 
     * @param columnName nom de la colonne
     * @param schemaName nom du schéma
     * @return résultat de la construction
     */
    @Override
    public String buildConstraint( String columnName , String schemaName )
    {
      return new StringBuffer( fragments[ 10 ] ).append( schemaName ).append( fragments[ 9 ] )
          .append( columnName )
          .append( fragments[ 11 ] ).append( schemaName ).append( fragments[ 8 ] )
          .toString();// retour de la valeur construite
    }// buildConstraint( )

    /**
     * Construction d'un nom qualifié.
     * 
     * @param db
     *          nom de la base
     * @param schema
     *          nom du schéma
     * @param name
     *          nom
     * @param suffix
     *          suffixe
     * @param size
     *          taille maximum (-1 si aucune)
     * @return nom qualifié
     */
    @Override
    public String buildQualifiedName( String db , String schema , String name , String suffix , int size )
    {
      StringBuffer buffer = new StringBuffer( "" );
      if( size > -1 )
      {
        buffer.append( fragments[ 39 ] ).append( size ); // limite
      }
      else
      {
        buffer.append( fragments[ 38 ] ); // pas de limite
      }
      buffer.append( db ).append( fragments[ 37 ] ).append( schema ).append( name ).append( suffix );
      return buffer.toString();
    }// buildQualifiedName( )

    /**
     * Construction d'un nom qualifié uniquement lorsque <code>genrate</code> vaut 0, sinon le nom retourné
     * est vide.
     * 
     * @param db
     *          nom de la base
     * @param schema
     *          nom du schéma
     * @param name
     *          nom
     * @param suffix
     *          suffixe
     * @param genrate
     *          le nom n'est construit que si cette valeur vaut 0
     * @param dialectSize
     *          taille maximum
     * @param table
     *          non utilisé
     * @param ordinal
     *          non utilisé
     * @return nom qualifié
     */
    @Override
    public String buildQualifiedName( String db ,
        String schema ,
        String name ,
        String suffix ,
        long genrate ,
        long dialectSize ,
        @SuppressWarnings( "unused" ) String table ,
        boolean ordinal
        )
    {
      return genrate == 0 ? buildQualifiedName( db , schema , name , suffix , (int)dialectSize ) : "";
    }// buildQualifiedName( )

    /**
     * Préparation de la connexion à la base.<br/>
     * Lorsque la base le supporte, le niveau d'isolation des transactions est positionné à
     * READ UNCOMMITTED.
     * 
     * @param url
     *          la source de données.
     * @param user
     *          le login.
     * @param password
     *          le mot de passe.
     * @param driver
     *          le pilote.
     * @param type
     *          le type de connexion.
     * 
     * @return <code>true</code> si la connection à réussi sinon <code>false</code>.
     */
    @Override
    public boolean prepareConnection( String url , String user , String password , String driver , String type )
    {
      boolean result = super.prepareConnection( url , user , password , driver , type );
      if( result )
      {
        try
        {
          if( connection != null 
              && connection.getMetaData().supportsTransactionIsolationLevel( Connection.TRANSACTION_READ_UNCOMMITTED ) )
          {
            connection.setTransactionIsolation( Connection.TRANSACTION_READ_UNCOMMITTED );
          }
        }
        catch( SQLException e_ )
        {
          WDErreurManager.reportError( MessageResources.formatMessage( fragments[ 32 ] , url , driver )
              + "\n"
              + MessageResources.formatDetails( fragments[ 33 ] , driver , String
                  .valueOf( e_.getErrorCode() ) , e_.getMessage() ) );
        }
      }// if( result )
      return result;
    }// prepareConnection( )

    /**
     * Exécution de la requête transmise.
     * 
     * @param innerquery
     *          la requête
     * @param columns
     *          les paramètres de la requête
     * @return <code>true</code> si toutes les opérations se sont réalisées avec succès sinon
     *         <code>false</code>.
     */
    @Override
    public boolean runStatement( String innerquery , Object[] columns )
    {
      return super.runStatement( innerquery , columns );
    }// runStatement( )

    /**
     * Détermine le nombre de lignes concernées par la requête SQL.
     * 
     * @param table
     *          la table à prendre en compte
     * @param column
     *          la colonne à prendre en compte.
     * @return le nombre de lignes concernées par la requête SQL, -1 en cas d'erreur.
     */
    @Override
    public long countRows( HfRecord table , ColumnDescriptor column )
    {
      long buffer = -1; // en anticipation d'erreur
      Statement st = null;
      ResultSet rs;
      try
      {
        // construction de la requête
        StringBuffer sql = new StringBuffer();
        sql.append( fragments[ 35 ] ).append( column.getSqlName( true , this ) ).append( fragments[ 34 ] )
            .append( table.getSqlName( true , this ) );
        // création de l'instruction
        st = connection.createStatement();
        // exécution de la requête
        st.executeQuery( sql.toString() );
        // lecture du nombre de lignes
        rs = st.getResultSet();
        buffer = ( rs.next()? rs.getLong( 1 ) : 0 );
      }// try
      catch( SQLException e_ )
      {
        lastErrorCode = e_.getErrorCode();
        lastErrorMessage = e_.getLocalizedMessage();
      }
      finally
      {
        if( st != null )
        {
          try
          {
            st.close();
          }
          catch( SQLException e_ )
          {
            lastErrorCode = e_.getErrorCode();
            lastErrorMessage = e_.getLocalizedMessage();
            // un échec de fermeture invalide le résultat
            return -1;
          }// catch( SQLException e_ )
        }// if( st != null )
      }// finally
      return buffer;
    }// countRows( )

    /*
     * (non javadoc) Voir la documentation dans la classe mère.
     */
    @Override
    public String[] buildCreateStatements( HfRecord table )
    {
      int i = 0;
      String requete2 = ""; // en anticipation
      // préparation de la requête et de la collecte
      String[] results;
      ArrayList array = new ArrayList();
      // constitution de la première partie
      StringBuffer requete = new StringBuffer( fragments[ 0 ] );
      // ajout du nom de la table
      requete.append( table.getSqlName( true , this ) ).append( requete2 );
      // boucle sur le traitement des définitions de toutes les colonnes pour la création
      for( Iterator iter = table.getColumns().values().iterator(); iter.hasNext(); )
      {
        // récupération de la colonne en cours
        final ColumnDescriptor column = (ColumnDescriptor)iter.next();
        // ajout de la définition de la colonne courante
        if( !column.isExcluded() )
        {
          requete.append( this.buildColumnDefinition( table , column ) );
          // ajout d'un séparateur
          requete.append( fragments[ 1 ] );
        }
        // constitution de la définition de la contrainte éventuelle de la colonne
        requete2 = buildColumnConstraint( table , column );
        if( requete2 != null && requete2.equals( "" ) == false )
        {
          array.add( requete2.toString() );
        }
      }// for( iter )
      // reconstitution de la requête finale sans séparateur final
      requete2 = requete.toString().trim();
      final int lc = requete2.lastIndexOf( ',' );
      array.add( 0 , ( lc == requete2.length() - 1? requete2.substring( 0 , requete2.length() - 1 ) : requete2 )
          + "" );

      // chargement du tableau de retour
      array.trimToSize();
      results = new String[ array.size() ];
      for( Iterator iter = array.iterator(); iter.hasNext(); )
      {
        results[ i++ ] = (String)iter.next();
      }
      return results;
    }// buildCreateStatements( )

    /*
     * (non javadoc) Voir la documentation dans la classe mère.
     */
    @Override
    public String buildColumnDefinition( HfRecord table , ColumnDescriptor column )
    {
      String requete = "";
      // ajout du nom de la colonne
      requete = new StringBuffer( requete ).append( column.getSqlName( true , this ) ).append( " " ).toString();
      // constitution de la définition de la colonne selon son type
      switch( column.getType() )
      {
      case 2:
      case 39:
      {
        requete = new StringBuffer( requete ).append( fragments[ 25 ] ).append( column.getSize() ).append( "" )
            .toString();
        break;
      }
      case 3:
      {
        requete = new StringBuffer( requete ).append( fragments[ 20 ] ).toString();
        break;
      }
      case 4:
      {
        requete = new StringBuffer( requete ).append( fragments[ 28 ] ).toString();
        break;
      }
      case 5:
      {
        requete = new StringBuffer( requete ).append( fragments[ 31 ] ).toString();
        break;
      }
      case 6:
      {
        requete = new StringBuffer( requete ).append( fragments[ 27 ] ).toString();
        break;
      }
      case 7:
      case 41:
      {
        requete = new StringBuffer( requete ).append( fragments[ 30 ] ).toString();
        break;
      }
      case 9:
      {
        requete = new StringBuffer( requete ).append( fragments[ 20 ] ).toString();
        break;
      }
      case 11:
      {
        requete = new StringBuffer( requete ).append( fragments[ 21 ] ).toString();
        break;
      }
      case 12:
      {
        requete = new StringBuffer( requete ).append( fragments[ 23 ] ).toString();
        break;
      }
      case 14:
      {
        requete = new StringBuffer( requete ).append( fragments[ 21 ] ).toString();
        break;
      }
      case 17:
      {
        requete = new StringBuffer( requete ).append( fragments[ 14 ] ).toString();
        break;
      }
      case 24:
      {
        requete = new StringBuffer( requete ).append( fragments[ 16 ] ).toString();
        break;
      }
      case 25:
      {
        requete = new StringBuffer( requete ).append( fragments[ 17 ] ).toString();
        break;
      }
      case 26:
      {
        requete = new StringBuffer( requete ).append( fragments[ 31 ] ).toString();
        break;
      }
      case 27:
      {
        requete = new StringBuffer( requete ).append( fragments[ 17 ] ).toString();
        break;
      }
      case 28:
      {
        requete = new StringBuffer( requete ).append( fragments[ 26 ] ).append( column.getSize() ).append( "" )
            .toString();
        break;
      }
      case 29:
      case 40:
      {
        requete = new StringBuffer( requete ).append( fragments[ 29 ] ).toString();
        break;
      }
      case 30:
      {
        requete = new StringBuffer( requete ).append( fragments[ 22 ] ).toString();
        break;
      }
      case 34:
      {
        requete = new StringBuffer( requete ).append( fragments[ 21 ] ).toString();
        break;
      }
      case 35:
      {
        requete = new StringBuffer( requete ).append( fragments[ 17 ] ).toString();
        break;
      }
      case 36:
      {
        requete = new StringBuffer( requete ).append( fragments[ 13 ] ).toString();
        break;
      }
      case 37:
      {
        requete = new StringBuffer( requete ).append( fragments[ 24 ] ).toString();
        break;
      }
      case 38:
      {
        requete = new StringBuffer( requete ).append( fragments[ 19 ] ).toString();
        break;
      }
      }// switch( )
       // vérification d'une valeur par défaut
      if( column.getDefaultValue() != null && !column.isDefaultValueIgnored() )
      {
        requete = new StringBuffer( requete ).append( fragments[ 18 ] )
            .append( formatValue( column , column.getDefaultValue() , 0 ) ).toString();
      }
      // vérification de la nullité de la colonne
      if( !column.isNullable() && !column.isAutoIncrement() )
      {
        requete = new StringBuffer( requete ).append( fragments[ 15 ] ).toString();
      }
      return requete;
    }// buildColumnDefinition( )

    /**
     * Retourne <code>true</code> si la colonne donnée en paramètre en une clé étrangère.
     * 
     * @param table
     *          la table concernée par la colonne.
     * @param column
     *          la colonne dont on veut savoir si c'est une clé étrangère.
     * @return <code>true</code> si la colonne donnée en paramètre en une clé étrangère sinon
     *         <code>false</code>.
     */
    @Override
    public boolean hasForeignKey( HfRecord table , ColumnDescriptor column )
    {
      return false;
    }// hasForeignKey( )

    /**
     * Retourne la valeur associée au mot clé par défaut pour une colonne.
     * 
     * @return le mot clé.
     */
    @Override
    public Object getDefaultValue()
    {
      return null;
    }// getDefaultValue( )

    /**
     * Retourne <code>true</code> si les séquences sont supportées par le dialecte.
     * 
     * @return <code>true</code> si les séquences sont supportées par le dialecte sinon <code>false</code>.
     */
    @Override
    public boolean isSequenceSupported()
    {
      return false;
    }// isSequenceSupported( )

    /**
     * Retourne le mot clé d'autoincrémentation du dialecte.
     * 
     * @return le mot clé d'autoincrémentation du dialecte.
     */
    @Override
    public String getAutoIncrementKeyword()
    {
      return fragments[ 36 ];
    }// getAutoIncrementKeyword( )

    /**
     * Retourne la taille maximum d'un nom.
     * 
     * @return la taille maximum d'un nom.
     */
    @Override
    public int getMaxNameLength()
    {
      return 0;
    }// getMaxNameLength( )

    /**
     * Retourne le parser à utiliser pour analyser les requêtes au format DDL.
     * 
     * @return le parser à utiliser pour analyser les requêtes au format DDL.
     */
    @Override
    public QueryParser createQueryParser()
    {
      return new DdlQueryParser( this );
    }// createQueryParser( )

    /**
     * Retourne <code>true</code> si dans les noms de tables, il faut ajouter un suffixe.
     * 
     * @return <code>true</code> si dans les noms de tables, il faut ajouter un suffixe sinon
     *         <code>false</code>.
     */
    @Override
    public boolean isTableSuffixed()
    {
      return false;
    }// isTableSuffixed( )

    /**
     * Retourne le suffixe à utiliser pour les tables.
     * 
     * @return le suffixe à utiliser pour les tables.
     */
    public String getTableSuffix()
    {
      return fragments[ 12 ];
    }// getTableSuffix( )
  }
