/*
 * Holds the Spanish texts for the SQLite plugin's error codes. Each row pairs a negative code
 * string with its message. The keys and placeholder indexes are the same as in the default table,
 * so a caller's arguments fill the same slots whichever language is chosen. The constructor
 * assigns the whole table to the inherited field in a single step.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class SqliteBundle_es extends MessageBundle implements SqliteExceptionConstants
{
    public SqliteBundle_es()
    {
        m_contents = new String[][]
        {
            	{
                    "-13001", 
                    "Se han recibido datos de registro de instantánea no válidos para la instantánea \"{0}\""
                },
                { 
                    "-13002", 
                    "Se ha recibido una definición de columna no válida para la instantánea \"{0}\""
                },
                {
                    "-13003", 
    				"Se ha recibido una definición de clave primaria no válida para la instantánea \"{0}\""    
                },
                {
                    "-13004", 
                    "Se han recibido datos de columna de ESTADO \"{0}\" no válidos para la instantánea \"{1}\""
                },
                { 
                    "-13006", 
                    "No se ha encontrado la instantánea con el ID {0}"
                },
                {
                	"-13007", 
                	"Instantánea \"{0}\", columna \"{1}\": los blobs no están permitidos en la clave primaria"
                },
                {
                    "-13008", 
                    "No se pueden enviar cambios para la instantánea de sólo lectura \"{0}\""
                },
                { 
                    "-13009", 
                    "Ya existe la instantánea con el ID {0}"
                },
                {
                    "-13010", 
                    "Se ha recibido una información de índice no válida para el índice \"{0}\""
                },
                {
                    "-13011", 
                    "Se ha producido un error durante la ejecución del script \"{0}\", consulte la causa"
                },
                {
                    "-13013", 
                    "Se ha producido un error interno (es posible que en la causa encuentre m\u00E1s informaci\u00F3n)"
                },
                {
                    "-13014", 
                    "ID de instantánea {0} no válido para la instantánea \"{1}\""
                },
                { 
                    "-13020", 
                    "Meta-instantánea duplicada: \"{0}\""
                },
                { 
                    "-13021", 
                    "No se puede actualizar ni suprimir desde una instantánea de solo lectura \"{0}\" si no hay clave primaria" 
                },
                { 
                    "-13022", 
                    "Instantánea \"{0}\": los blobs vacíos no están actualmente soportados" 
                },
        };
    }
}
