/*
 * Supplies Brazilian Portuguese text for the JavaDB plugin's error codes; the constructor fills
 * the inherited m_contents table with code-to-message pairs.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.javadb.JavadbExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class JavadbBundle_pt_BR extends MessageBundle implements JavadbExceptionConstants
{
	/**
	 * Each {n} is an argument index: -13007 takes the snapshot name as 0 and the column name as 1,
	 * while -13004 takes the STATE data as 0 and the snapshot name as 1.
	 */
	public JavadbBundle_pt_BR()
	{
		m_contents = new String[][]
      {
          {"-13001", "Dados de registro de snapshot inv\u00E1lidos recebidos para o snapshot \"{0}\""},
          {"-13002", "Defini\u00E7\u00E3o de coluna inv\u00E1lida recebida para o snapshot \"{0}\""},
          {"-13003", "Defini\u00E7\u00E3o de chave prim\u00E1ria inv\u00E1lida recebida para o snapshot \"{0}\""},
          {"-13004", "Dados \"{0}\" da coluna STATE inv\u00E1lidos para o snapshot \"{1}\""},
          {"-13006", "N\u00E3o foi poss\u00EDvel localizar o snapshot com o id {0}"},
          {"-13007", "Snapshot \"{0}\", coluna \"{1}\": blobs n\u00E3o s\u00E3o permitidos na chave prim\u00E1ria"},
          {"-13008", "N\u00E3o \u00E9 poss\u00EDvel enviar altera\u00E7\u00F5es para um snapshot \"{0}\" somente para leitura"},
          {"-13009", "O snapshot com id {0} j\u00E1 existe"},
          {"-13010", "Informa\u00E7\u00F5es de \u00EDndices inv\u00E1lidas recebidas para o \u00EDndice \"{0}\""},
          {"-13011", "Ocorreu um erro durante a execu\u00E7\u00E3o do script \"{0}\"; veja a causa"},
          {"-13013", "Ocorreu um erro interno (a causa pode ter mais informa\u00E7\u00F5es)"},
          {"-13014", "Id de snapshot {0} inv\u00E1lido para o snapshot \"{1}\""},
          {"-13020", "Snapshot de meta duplicado: \"{0}\""},
          {"-13021", "N\u00E3o \u00E9 poss\u00EDvel atualizar ou excluir o snapshot \"{0}\" somente para leitura sem uma chave prim\u00E1ria."},
          {"-13022", "Snapshot \"{0}\": blobs vazios n\u00E3o s\u00E3o suportados no momento"},
          {"-13023", "A senha de criptografia do JavaDB deve ter pelo menos \"{0}\" caracteres"},
      };

	}
}
