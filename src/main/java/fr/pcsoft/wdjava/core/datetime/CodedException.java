package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CoreText;

/**
 * Exception qui contient un code erreur.
 */
public final class CodedException extends Exception
{

   // --------------------------------------------------------------------------
   // Propriétés privées
   // --------------------------------------------------------------------------
   /**
    * Le code erreur.
    */
   private int iCode;

   // --------------------------------------------------------------------------
   /**
    * Constructeur.
    */
   // --------------------------------------------------------------------------

   public CodedException(int liCodeErreur)
   {
      iCode = liCodeErreur;
   }

   // --------------------------------------------------------------------------
   /**
    * Récupérer le code erreur.<br>
    */
   // --------------------------------------------------------------------------
   public final int getCode()
   {
      return iCode;
   }

   // --------------------------------------------------------------------------
   /**
    * Retourne l'identifiant du message associé au code d'erreur interne.
    */
   // --------------------------------------------------------------------------
   public final int getErrorMessage()
   {
      return CoreText.getMessageId(iCode);
   }

}
