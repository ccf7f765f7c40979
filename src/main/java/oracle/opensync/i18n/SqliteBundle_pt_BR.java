/*
 * Holds the Brazilian Portuguese texts for the SQLite plugin's error codes in the same
 * key-and-text layout as the default table. Each negative code string maps to one message whose
 * {0} and {1} placeholders take the same arguments as the default text for that code. The
 * constructor stores the whole table in the field inherited from the base bundle, so an instance
 * has its texts ready as soon as it is created.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class SqliteBundle_pt_BR extends MessageBundle implements SqliteExceptionConstants
{
    public SqliteBundle_pt_BR()
    {
        // The rows cover codes -13001 through -13022, one two-element array per code, with the key
        // first. The placeholder roles follow the default texts: in -13004, {0} is the rejected
        // STATE value and {1} is the snapshot name; in -13014, {0} is the snapshot id and {1} is
        // the snapshot name. The word order of a translation can differ from the default text
        // without changing which argument fills each slot.
        m_contents = new String[][]
        {
                { 
                   "-13001", 
                   "Dados de registro de snapshot inválidos recebidos para o snapshot \"{0}\"" 
                },
                { 
                   "-13002", 
                   "Definição de coluna inválida recebida para o snapshot \"{0}\"" 
                },
                { 
                   "-13003", 
                   "Definição de chave primária inválida recebida para o snapshot \"{0}\""
                },
                { 
                   "-13004", 
                   "Dados \"{0}\" da coluna STATE inválidos para o snapshot \"{1}\"" 
                },
                { 
                   "-13006", 
                   "Não foi possível localizar o snapshot com o id {0}" 
                },
                { 
                   "-13007", 
                   "Snapshot \"{0}\", coluna \"{1}\": blobs não são permitidos na chave primária" 
                },
                { 
                   "-13008", 
                   "Não é possível enviar alterações para um snapshot \"{0}\" somente para leitura" 
                },
                { 
                   "-13009", 
                   "O snapshot com id {0} já existe" 
                },
                { 
                   "-13010", 
                   "Informações de índices inválidas recebidas para o índice \"{0}\"" 
                },
                { 
                   "-13011", 
                   "Ocorreu um erro durante a execução do script \"{0}\"; veja a causa" 
                },
                { 
                   "-13013", 
                   "Ocorreu um erro interno (a causa pode ter mais informações)" 
                },
                { 
                   "-13014", 
                   "Id de snapshot {0} inválido para o snapshot \"{1}\"" 
                },
                { 
                   "-13020", 
                   "Snapshot de meta duplicado: \"{0}\""
                },
                { 
                   "-13021", 
                   "Não é possível atualizar ou excluir o snapshot \"{0}\" somente para leitura sem uma chave primária." 
                },
                { 
                   "-13022", 
                   "Snapshot \"{0}\": blobs vazios não são suportados no momento" 
                }
              };
    }
}
