package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.file.FileLocator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Classe de factorisation du chargement et analyse d'un fichier XML de description
 * des connexions HyperFileSQL Client/Serveur.
 */
public class XmlLoader {

	/**
	 * Chargement des connexions en mémoire à partir d'un flux d'entrée.
	 * @param context Contexte HFSQL à alimenter.
	 * @param locInputStream Flux d'entrée contenant la description des connexions, cad un fichier XML.
	 */
	public static void loadFromStream(WDHF_Contexte context, InputStream locInputStream) {
		XmlLoader loader = new XmlLoader();
		context.setLoaded(loader.parseStream(context,locInputStream));
	}
	
	/**
	 * Chargement des connexions en mémoire à partir d'un fichier.
	 * @param context Contexte HFSQL à alimenter.
	 * @param path Chemin du fichier à analyser.
	 */
	public static void loadFromFile(WDHF_Contexte context, String path) {
		XmlLoader loader = new XmlLoader();
		context.setLoaded(loader.parseFile(context,path));
	}

	/**
	 * Création d'un analyseur SAX ne résolvant pas les entités externes.
	 */
	private static SAXParser newParser() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// fonctionnalité non supportée par l'analyseur
		}
		return factory.newSAXParser();
	}
	
	/**
	 * Gestion de l'analyse SAX du flux.
	 * @param context Contexte HFSQL a charger à partir du fichier XML indiqué. Contient la description des connexions.
	 * @param zipFile Flux d'entrée contenant le fichier XML. Il est fermé à l'issue de l'analyse.
	 * @return true si le contenu a été analysé avec succès, false dans le cas contraire.
	 */
	public boolean parseStream(WDHF_Contexte context, InputStream zipFile) {
		boolean retour=false;
		if (zipFile!=null) {
		  XmlConnectionHandler handler=new XmlConnectionHandler(context);
		  try {
		    newParser().parse(zipFile,handler);
		    // Aucune exception n'a été levée : l'analyse a réussi
		    retour=true;
		  } catch (Exception e) {
        // nop
      }
			finally {
        // Fermeture du stream
        if (zipFile!=null)
          try { zipFile.close(); } catch (IOException e) {/*nop*/}
        // Libération des pointeurs
        handler.reset();
			}
		}
		return retour;
	}

	/**
	 * Gestion de l'analyse SAX du fichier.
	 * @param context Contexte HFSQL a charger à partir du fichier XML indiqué. Contient la description des connexions.
	 * @param path Chemin du fichier.
	 * @return true si le contenu a été analysé avec succès, false dans le cas contraire.
	 */
	public boolean parseFile(WDHF_Contexte context, String path) {
		boolean retour=false;
    String fichier = FileLocator.resolvePath(path);
    // Controle du fichier
    File comp = new File(fichier);
    if (comp.exists()) {
      XmlConnectionHandler handler=new XmlConnectionHandler(context);
      // Chargement du descripteur avec XML
      try {
        newParser().parse(comp,handler);
        // Aucune exception n'a été levée : l'analyse a réussi
        retour=true;
      } catch (Exception e) {
        // nop
      }
			finally {
        // Libération des pointeurs
        handler.reset();
			}
		}
		return retour;
	}
	
}
