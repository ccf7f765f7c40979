/*
 * Declares getArticle, which only passes its id through WDParametre.traiterParametre inside the
 * procedure bracket and returns nothing.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;

class GWDCPgestion_articles extends WDCollProcAndroid
{

    public static void fWD_getArticle( WDObjet vWD_id )
    {
        initExecProcGlobale( "getArticle" );
        try {
            WDParametre.traiterParametre( vWD_id, 1, false, 8 );
        }
        finally{
            finExecProcGlobale();
        }
    }

}
