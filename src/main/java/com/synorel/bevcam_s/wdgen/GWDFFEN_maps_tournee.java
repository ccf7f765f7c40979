/*
 * Shows the deliveries of one delivery round as markers on a map and as rows in a table, and keeps
 * both in step with the device's own position. On focus, priseDeFocus starts GPS. fWD_refresh then
 * reads the round's deliveries and their clients from the local database into map markers, the
 * shared marker array tMarqueursClients and table rows. After that, a one-second timer writes the
 * straight-line distance to each marker into the table and sorts by it. Table selection and double
 * taps find markers by client code, and marker taps find rows by it; that code is both each
 * marker's name and the hidden client column. Each drawn route replaces the previous one through
 * idItiEnCours, and losing focus stops the timer and GPS.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDAdresse;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class. Its three global variables are registered by name in declarerGlobale, and its
 * controls are inner classes created in creerChamps and wired up in initialiserObjet. The fWD_
 * methods hold the window's procedures, which are called from those controls and from focus
 * events.
 */
public class GWDFFEN_maps_tournee extends WDFenetre
{

	// ------------------
	// DECLARATIONS DES VARIABLES GLOBALES
	// ------------------
	public WDObjet vWD_pUTOU_ID = WDVarNonAllouee.ref;
	/**
	 * Marker array rebuilt from scratch by fWD_refresh, with one entry per delivery whose client
	 * record was found, in the order the deliveries were read. Entries with an invalid position
	 * are kept even though they are not drawn. Each marker's name is the client code, and that is
	 * the key the table and timer handlers use to find it.
	 */
	public WDObjet vWD_tMarqueursClients = WDVarNonAllouee.ref;
	/**
	 * Identifier of the route currently drawn on the map, as returned by carteAjouteItineraire, or
	 * an empty string when none is drawn. fWD_afficheItineraire reads it to delete the old route
	 * before drawing a new one, and resets it to empty when it cannot draw one.
	 */
	public WDObjet vWD_idItiEnCours = WDVarNonAllouee.ref;

	// Recharge les livraisons de la tournée, leurs marqueurs sur la carte et la table
	public void fWD_refresh()
	{
		// Opens the procedure's local execution context under its name. The matching
		// finExecProcLocale sits in the outer finally block, so the two stay paired even when the
		// body throws. Every fWD_ procedure of this window except fWD_refreshMaPosition follows
		// the same pattern.
		initExecProcLocale("refresh");

		try
		{
			// These locals start unallocated and get concrete runtime types just below: a string,
			// an integer, an address instance and a marker instance.
			WDObjet vWD_maLivDist = WDVarNonAllouee.ref;
			WDObjet vWD_posValide = WDVarNonAllouee.ref;
			WDObjet vWD_monAdresseClient = WDVarNonAllouee.ref;
			WDObjet vWD_maLivMarqueur = WDVarNonAllouee.ref;
			{
				vWD_maLivDist = new WDChaineU();
				// posValide becomes 1 or 0 for each delivery and is written into the hidden
				// posValide column. affichageLigne, fWD_clicTableLivraisons and
				// fWD_dblClicTableLivraisons compare that column with 1.
				vWD_posValide = new WDEntier();

				// The busy indicator covers the whole load and is switched off only after both
				// database loops have closed their cursors.
				WDAPIDivers.sablier(true /* pouiSablier */);

				// Makes the same call on the project's activity object as the timer procedure, the
				// window press handler and the return button's double tap.
				GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

				// Mettre à jour la table
				WDAPIFenetre.fichierVersEcran();

				// The map, the marker list and the table are emptied first so a second call does not
				// show each delivery twice. tMarqueursClients is only filled in this method.
				WDAPICarte.carteSupprimeTout(mWD_CARTE_Position);
				WDAPITableau.tableauSupprimeTout(vWD_tMarqueursClients);

				// A single address object and a single marker object serve every delivery of the
				// loop. Each pass overwrites their properties before the marker is appended to
				// tMarqueursClients and drawn.
				vWD_monAdresseClient = new WDInstance(new WDAdresse());
				vWD_maLivMarqueur = new WDInstance(new WDMarqueur());

				// The table is emptied before the loop appends rows, so after a refresh it holds
				// one row per delivery whose client record was found.
				WDAPITable.tableSupprimeTout(mWD_tableLivraisons);

				// Pour tous les enregistrements de MOB_ULivraison
				IWDParcours parcours7 = null;
				try
				{
					// Cursor over the mob_ulivraison records of the round. The filter is built by
					// concatenation, so a round id of 42 gives " UTOU_ID=42". Inside the loop the
					// current delivery's fields, such as client_pf, description and id, are read
					// straight from the file.
					parcours7 = WDParcoursFichier.pourTout(
							WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"),
							null,
							// toutes les livraisons de l'utournee
							new WDChaineU(" UTOU_ID=").opPlus(vWD_pUTOU_ID).getString(),
							true);

					// Each pass handles one delivery record of the round.
					while (parcours7.testParcours())
					{
						// Client de la livraison
						IWDParcours parcoursClient = null;
						try
						{
							// Second cursor on mob_pclient, filtered on the current delivery's
							// client_pf value. It is opened and closed once per delivery.
							parcoursClient = WDParcoursFichier.pourTout(
									WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"),
									null,
									new WDChaineU(" CLIENT=").opPlus(WDAPIHF
											.getFichierSansCasseNiAccent("mob_ulivraison")
											.getRubriqueSansCasseNiAccent("client_pf")).getString(),
									true);

							// Only the first matching client record is used. A delivery with no
							// client record gets no marker, no array entry and no table row.
							if (parcoursClient.testParcours())
							{
								// The geographic address is requested with the ste and depo fields
								// of mob_utournee and the client code. This method never positions
								// mob_utournee, so those two fields come from whatever record of
								// that file is current when the window refreshes.
								vWD_monAdresseClient.setValeur(
										GWDCPgestion_client.fWD_getGeoAdresse(
										WDAPIHF.getFichierSansCasseNiAccent("mob_utournee")
												.getRubriqueSansCasseNiAccent("ste"),
										WDAPIHF.getFichierSansCasseNiAccent("mob_utournee")
												.getRubriqueSansCasseNiAccent("depo"),
										WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")
												.getRubriqueSansCasseNiAccent("client")
										));

								// The marker takes the address's position. Its name becomes the
								// client code, which is the key matched later against the client
								// column. Its description becomes the address label, and it gets a
								// fixed image and a click action.
								vWD_maLivMarqueur.setProp(
										EWDPropriete.PROP_POSITION,
										vWD_monAdresseClient.getProp(
												EWDPropriete.PROP_POSITION
												));
								vWD_maLivMarqueur.setProp(
										EWDPropriete.PROP_NOM,
										WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")
												.getRubriqueSansCasseNiAccent("client")
										);

								vWD_maLivMarqueur.setProp(
										EWDPropriete.PROP_DESCRIPTION,
										vWD_monAdresseClient.getProp(
												EWDPropriete.PROP_ETIQUETTE
												));
								vWD_maLivMarqueur.setProp(
										EWDPropriete.PROP_IMAGE,
										"POI.png"
										);
								// The click action names this window's ClicMarqueur procedure,
								// which is fWD_clicMarqueur. The prefix is the window name set in
								// initialiserObjet, so renaming either side stops marker taps from
								// reaching the procedure.
								vWD_maLivMarqueur.setProp(
										EWDPropriete.PROP_ACTIONCLIC,
										new WDChaineU("FEN_maps_tournée.ClicMarqueur")
										);
								// The marker enters the array before its position is checked. As a
								// result, markers with an invalid position can still be found by
								// client code in the table handlers, even though they are never
								// drawn.
								WDAPITableau.tableauAjoute(vWD_tMarqueursClients, vWD_maLivMarqueur);

								// Validity is read from the marker's position, which was just
								// copied from the address.
								if (vWD_maLivMarqueur.getProp(
										EWDPropriete.PROP_POSITION
										).getProp(
												EWDPropriete.PROP_POSITIONVALIDE
												).getBoolean())
								{
									// on affiche un marqueur valide
									WDAPICarte.carteAjouteMarqueur(
											mWD_CARTE_Position,
											vWD_maLivMarqueur
									);

									// position valide
									vWD_posValide.setValeur(1);
								}
								else
								{
									// pas de position valide : le marqueur n'est pas affiché
									vWD_posValide.setValeur(0);
								}

								// The distance text starts empty; fWD_refreshMaPosition_autoWX
								// fills it once the device position is valid.
								vWD_maLivDist.setValeur("");

								// Writes one information-level "VIEW" log line per delivery,
								// holding the address label, latitude, longitude and the 0 or 1
								// flag, for example "étiquette=...  LAT=45.7  LNG=4.8
								// posValide=1".
								GWDPBEVCAM
										.ms_Project
										.vWD_traceLog
										.checkType(GWDCCLlog.class)
										.fWD_log_(
												new WDChaineU("VIEW"),
												new WDChaineU("FEN_maps_tourneés :: étiquette=").opPlus(vWD_monAdresseClient.getProp(
														EWDPropriete.PROP_ETIQUETTE
														)).opPlus(
														"  LAT=").opPlus(
														vWD_monAdresseClient.getProp(
															EWDPropriete.PROP_POSITION
														).getProp(
															EWDPropriete.PROP_LATITUDE
														)).opPlus(
														"  LNG=").opPlus(
														vWD_monAdresseClient.getProp(
															EWDPropriete.PROP_POSITION
														).getProp(
															EWDPropriete.PROP_LONGITUDE
														)).opPlus(
														"  posValide=").opPlus(vWD_posValide),
												GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation
										);

								// Row values are positional and follow the column order registered
								// in GWDtableLivraisons.initialiserSousObjets: distance text,
								// delivery description, address, latitude, longitude, client code,
								// delivery id, numeric distance and validity flag. The address
								// joins adr1, postal and ville with single spaces, for example "12
								// rue Haute 12345 Ville". The numeric distance stays 0 until the
								// timer writes it.
								WDAPITable.tableAjouteLigne(
										mWD_tableLivraisons,
										new Object[] {
										vWD_maLivDist,
										WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison")
												.getRubriqueSansCasseNiAccent("description"),
										WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")
												.getRubriqueSansCasseNiAccent("adr1")
												.opPlus(" ")
												.opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")
														.getRubriqueSansCasseNiAccent("postal"))
												.opPlus(" ")
												.opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")
														.getRubriqueSansCasseNiAccent(
																"ville")),
										vWD_monAdresseClient.getProp(
												EWDPropriete.PROP_POSITION
												).getProp(EWDPropriete.PROP_LATITUDE),
										vWD_monAdresseClient.getProp(
												EWDPropriete.PROP_POSITION
												).getProp(EWDPropriete.PROP_LONGITUDE),
										WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("client"),
										WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id"),
										new WDEntier(0),
										vWD_posValide
								});

								WDAPITable.tableSelectMoins(mWD_tableLivraisons);
							}
						}
						finally
						{
							// The client cursor is closed after every delivery, including when no
							// client record matched, so the next pass starts a fresh search.
							if (parcoursClient != null)
							{
								parcoursClient.finParcours();
							}
						}

					} // Fin du pour tous
				}
				finally
				{
					if (parcours7 != null)
					{
						// The outer cursor is closed whether the loop finished or threw, and the
						// variable is reset to null after closing.
						parcours7.finParcours();
						parcours7 = null;
					}
				}

				WDAPIDivers.sablier(false /* pouiSablier */);

				// Dézoome pour avoir les marqueurs à l'affichage
				mWD_CARTE_Position.setZoom(-1);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Runs when a marker is tapped, through the click action set on each marker in fWD_refresh. It
	 * finds the table row whose client column equals the marker's name and adds that row to the
	 * selection. It then draws a route from the device's own marker to the tapped one.
	 */
	public void fWD_clicMarqueur(WDObjet vWD_MarqueurEnCours)
	{
		initExecProcLocale("ClicMarqueur");

		try
		{
			WDObjet vWD_idFound = new WDEntier();
			// Converts the argument to a marker object; 1 is its position in the parameter list.
			WDObjet v_ptMarqueur = WDParametre.traiterParametreClasse(vWD_MarqueurEnCours,
					1, false, WDMarqueur.class,
					111
					);

			// The search compares the marker name with the client column, so when a client has
			// several deliveries one of that client's rows is the one selected.
			vWD_idFound.setValeur(WDAPITable.tableCherche(
					mWD_tableLivraisons.mWD_client,
					v_ptMarqueur.getProp(EWDPropriete.PROP_NOM).getString()
					));

			WDAPITable.tableSelectPlus(
					mWD_tableLivraisons,
					new int[] { vWD_idFound.getInt() }
			);

			// The route is built from the marker passed in, independently of the row search
			// result.
			fWD_afficheItineraire(v_ptMarqueur);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Replaces whatever route is on the map with one from the device's own marker to the given
	 * marker. If the own marker has no valid position, the old route is still removed, nothing new
	 * is drawn and idItiEnCours becomes empty.
	 */
	public void fWD_afficheItineraire(WDObjet vWD_markLiv)
	{
		initExecProcLocale("afficheItinéraire");

		try
		{
			WDObjet vWD_pMarker = WDParametre.traiterParametreClasse(vWD_markLiv,
					1, false, WDMarqueur.class,
					111
					);

			// A non-empty identifier means a route from an earlier call is still on the map.
			if (vWD_idItiEnCours.opDiff(""))
			{
				// supprime un itineraire s'il est deja existant
				WDAPICarte.carteSupprimeItineraire(mWD_CARTE_Position,
						vWD_idItiEnCours.getString());
			}

			// The start point is the own-position marker kept in GWDCPgestion_maps, the same
			// marker fWD_refreshMaPosition_autoWX places and moves on the map. The route is drawn
			// through a two-element series, start then target, with fixed style arguments. Its
			// identifier is stored so the next call can delete it.
			if (GWDCPgestion_maps.vWD_MonMarqueur.getProp(
					EWDPropriete.PROP_POSITION
					).getProp(
							EWDPropriete.PROP_POSITIONVALIDE
					).getBoolean())
			{
				// on affiche un itineraire DEPUIS la position courante vers le
				// marqueur cible
				vWD_idItiEnCours.setValeur(
						WDAPICarte.carteAjouteItineraire(mWD_CARTE_Position,
														 new WDSerie(new WDObjet[] { GWDCPgestion_maps.vWD_MonMarqueur, vWD_pMarker }),
														 4,
														 16711680
						));

				// Dézoome pour avoir les positions
				mWD_CARTE_Position.setZoom(-1);
			}
			else
			{
				// position non valide
				vWD_idItiEnCours.setValeur("");
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Runs when a table row is selected, with that row's client and posValide cells. For a valid
	 * row it scans tMarqueursClients for markers named after the client. For each match it shows
	 * the row's address in a toast, zooms to level 15 centred on that address, and draws a route
	 * to the marker. The scan continues after a match, so a client with several deliveries gets
	 * one toast and one route per marker; since each route replaces the last, only the final one
	 * stays.
	 */
	public void fWD_clicTableLivraisons(WDObjet vWD_monClient, WDObjet vWD_pPosValide)
	{
		initExecProcLocale("ClicTableLivraisons");

		try
		{
			// Converts the client code passed as the first parameter; it is compared with each
			// marker name below.
			WDObjet v_pClient = WDParametre.traiterParametre(vWD_monClient, 1, false, 8);

			// SI la Position est valide
			if (WDParametre.traiterParametre(vWD_pPosValide, 2, false, 8).opEgal(1))
			{
				IWDParcours parcours8 = null;
				try
				{
					// Creates the loop variable typed for the array's elements; the loop reads the
					// current marker through getVariableParcours.
					WDObjet vWD_mark = WDParcoursFactory.creerVariableParcours(vWD_tMarqueursClients);
					parcours8 = WDParcoursFactory.pourTout(vWD_tMarqueursClients, vWD_mark, null, null,
							null, 0, 2);
					while (parcours8.testParcours())
					{
						// Si c'est le même client
						if (parcours8.getVariableParcours().getProp(
								EWDPropriete.PROP_NOM
								).opEgal(v_pClient))
						{
							WDAPIToast.toastAffiche(
									new WDChaineU("Affichage de ").opPlus(mWD_tableLivraisons.mWD_adresse).getString(),
									1, 0, 1);

							mWD_CARTE_Position.setZoom(15);
							// Centres the map on the address text of the selected row, not on the
							// marker's coordinates.
							WDAPICarte.carteAffichePosition(
									mWD_CARTE_Position,
									mWD_tableLivraisons.mWD_adresse
							);

							// on redemande l'affichage d'un itinéraire
							fWD_afficheItineraire(parcours8.getVariableParcours());
						}

					}
				}
				finally
				{
					if (parcours8 != null)
					{
						parcours8.finParcours();
						parcours8 = null;
					}
				}
			}
			else
			{
				// A row whose posValide is not 1 only shows this toast, with no marker lookup and
				// no route.
				WDAPIToast.toastAffiche("Position invalide", 0, 0, 1);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Runs on a double tap of the table. When both the device position and the row's position are
	 * valid, it hands the device position and the matching marker's position to an external
	 * navigation app; otherwise it shows "Position invalide". The single & evaluates both sides,
	 * which gives the same result as && here because both operands are plain booleans.
	 */
	public void fWD_dblClicTableLivraisons(WDObjet vWD_monClient, WDObjet vWD_pPosValide)
	{
		initExecProcLocale("DblClicTableLivraisons");

		try
		{
			WDObjet v_pClient = WDParametre.traiterParametre(vWD_monClient, 1, false, 8);
			WDObjet v_pPosValide = WDParametre.traiterParametre(vWD_pPosValide, 2, false, 8);

			// SI ma position est valide ET la position du client est valide
			if (GWDCPgestion_maps.vWD_MaPosition.getProp(
					EWDPropriete.PROP_POSITIONVALIDE
					).getBoolean()
					& v_pPosValide.opEgal(1))
			{
				IWDParcours parcours9 = null;
				try
				{
					// Uses the same marker scan as fWD_clicTableLivraisons: every marker named
					// after the client triggers a launch.
					WDObjet vWD_mark = WDParcoursFactory.creerVariableParcours(vWD_tMarqueursClients);
					parcours9 = WDParcoursFactory.pourTout(vWD_tMarqueursClients, vWD_mark, null, null,
							null, 0, 2);
					while (parcours9.testParcours())
					{
						if (parcours9.getVariableParcours().getProp(
								EWDPropriete.PROP_NOM
								).opEgal(v_pClient))
						{
							// je lance l'appli de navigation vers la position du client
							WDAPIGeo.geoLanceAppli(
									GWDCPgestion_maps.vWD_MaPosition,
									parcours9.getVariableParcours().getProp(
									EWDPropriete.PROP_POSITION
									)
							);
						}
					}
				}
				finally
				{
					if (parcours9 != null)
					{
						parcours9.finParcours();
						parcours9 = null;
					}
				}
			}
			else
			{
				WDAPIToast.toastAffiche("Position invalide", 0, 0, 1);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Body of the timed procedure started by fWD_refreshMaPosition. With a valid device position,
	 * it writes the straight-line distance for every marker into the matching row's distanceTxt
	 * and distance cells, then sorts the table on distance. Separately, it updates the
	 * own-position marker on the map, or adds it when the map does not yet hold it.
	 */
	public void fWD_refreshMaPosition_autoWX()
	{
		initExecProcLocale("refreshMaPosition");

		try
		{
			// The text and numeric forms of one distance, plus the row index found for the current
			// marker, are reused across all markers of one tick.
			WDObjet vWD_maLivDistTxt = new WDChaineU();
			// The distance is held in an integer, so fWD_distanceVersChaine and the sort both work
			// on whole values.
			WDObjet vWD_maLivDist = new WDEntier();
			WDObjet vWD_iTliv = new WDEntier();

			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

			// SI ma position est valide
			if (GWDCPgestion_maps.vWD_MaPosition.getProp(
					EWDPropriete.PROP_POSITIONVALIDE
					).getBoolean())
			{
				// Logs the device's latitude and longitude on every tick that has a valid
				// position, which is about once a second.
				GWDPBEVCAM
						.ms_Project
						.vWD_traceLog
						.checkType(GWDCCLlog.class)
						.fWD_log_(
								new WDChaineU("VIEW"),
								new WDChaineU("FEN_maps_tourneés :: refreshMaPosition=  LAT=").opPlus(GWDCPgestion_maps.vWD_MaPosition
										.getProp(
												EWDPropriete.PROP_LATITUDE))
												.opPlus(
												"  LNG=")
												.opPlus(GWDCPgestion_maps.vWD_MaPosition
														.getProp(
																EWDPropriete.PROP_LONGITUDE)),
								GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation
						);

				IWDParcours parcours10 = null;
				try
				{
					// The scan depends on tMarqueursClients having been filled by fWD_refresh.
					// priseDeFocus calls fWD_refresh before starting the timer, so the first tick
					// already sees the markers.
					WDObjet vWD_mark = WDParcoursFactory.creerVariableParcours(vWD_tMarqueursClients);
					parcours10 = WDParcoursFactory.pourTout(vWD_tMarqueursClients, vWD_mark, null, null,
							null, 0, 2);
					while (parcours10.testParcours())
					{
						// on va mettre la distance vers ma position
						vWD_maLivDist.setValeur(WDAPIGeo.geoDistance(
								GWDCPgestion_maps.vWD_MaPosition,
								parcours10.getVariableParcours().getProp(
										EWDPropriete.PROP_POSITION
										),
										1));

						// Formats the distance, for example 1234 gives "1.2 km" and 850 gives "850
						// m", with the decimal separator as the runtime formats it.
						vWD_maLivDistTxt.setValeur(fWD_distanceVersChaine(vWD_maLivDist));

						// recherche la ligne du client et
						// met a jour les données à la volée
						vWD_iTliv.setValeur(WDAPITable.tableCherche(
								mWD_tableLivraisons.mWD_client,
								parcours10.getVariableParcours().getProp(
								EWDPropriete.PROP_NOM
								).getString()
								));

						// -1 means no row holds this client code, and the marker is skipped.
						if (vWD_iTliv.opDiff(-1))
						{
							// Cells are written through the column objects indexed by row, so the
							// row is updated in place without being selected.
							mWD_tableLivraisons.mWD_distanceTxt.get(vWD_iTliv).setValeur(
									vWD_maLivDistTxt);
							mWD_tableLivraisons.mWD_distance.get(vWD_iTliv).setValeur(
									vWD_maLivDist);
						}
					}
				}
				finally
				{
					if (parcours10 != null)
					{
						parcours10.finParcours();
						parcours10 = null;
					}
				}

				// on trie la table en fin de boucle
				WDAPITable.tableTrie(mWD_tableLivraisons,
									 new WDChaineU("+distance"));
			}
			else
			{
				// With no valid device position, a warning is logged on every tick and the table
				// keeps its last distances and order.
				GWDPBEVCAM
						.ms_Project
						.vWD_traceLog
						.checkType(GWDCCLlog.class)
						.fWD_log_(
								new WDChaineU("VIEW"),
								new WDChaineU("FEN_maps_tourneés :: refreshMaPosition= position invalide"),
								GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning
						);
			}

			// on rafraichit la position sur la carte aussi
			if (GWDCPgestion_maps.vWD_MonMarqueur.getProp(
					EWDPropriete.PROP_POSITION
					).getProp(
							EWDPropriete.PROP_POSITIONVALIDE
					).getBoolean())
			{
				// on refresh juste le marqueur
				WDAPICarte.carteModifieMarqueur(
						mWD_CARTE_Position,
						GWDCPgestion_maps.vWD_MonMarqueur
				);

				// le marqueur n'existe pas encore : on l'ajoute
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					// carteModifieMarqueur raises ErreurDetectee when the map does not hold the
					// marker, for instance after fWD_refresh has emptied the map with
					// carteSupprimeTout. In that case the own marker is added back here and the
					// map zooms out to show it.
					WDAPICarte.carteAjouteMarqueur(mWD_CARTE_Position, GWDCPgestion_maps.vWD_MonMarqueur);
					// Dézoome pour avoir les positions
					mWD_CARTE_Position.setZoom(-1);

				}
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Starts the timed procedure named refreshMaPosition, whose body is
	 * fWD_refreshMaPosition_autoWX. perteDeFocus stops it by its window-qualified name, so that
	 * name has to stay in step with this one and with the window name.
	 */
	public void fWD_refreshMaPosition()
	{
		// lance refreshMaPosition toutes les secondes
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN(
				"refreshMaPosition",
				0,
				1000L,
				-1,
				0);
	}

	/**
	 * Turns a distance into display text. Above 999 it divides by 1000, rounds to one decimal and
	 * appends " km"; otherwise it rounds to a whole number and appends " m". For example, 999
	 * gives "999 m", 1000 gives "1 km" and 15260 gives "15.3 km", with the decimal separator as
	 * the runtime formats it.
	 */
	public WDObjet fWD_distanceVersChaine(WDObjet vWD_rDistance)
	{
		initExecProcLocale("DistanceVersChaine");

		try
		{
			WDObjet vWD_sDistance = new WDChaineU();

			// The test is strict, so 999 is the last whole value shown in metres. A non-integer
			// input such as 999.6 already takes this branch and shows "1 km".
			if (vWD_rDistance.opSup(999))
			{
				vWD_sDistance.setValeur(WDAPIChaine.chaineConstruit(
						new WDChaineU("%1 km"),
						WDAPIMath.arrondi(vWD_rDistance.opDiv(1000), 1)));
			}
			else
			{
				vWD_sDistance.setValeur(WDAPIChaine.chaineConstruit(
						new WDChaineU("%1 m"),
						WDAPIMath.arrondi(vWD_rDistance)));
			}

			// The return value is computed before the finally block closes the local context.
			return vWD_sDistance;
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// ------------------
	// DECLARATIONS DES CHAMPS DE LA FENETRE
	// ------------------
	public GWDBTN_retour mWD_BTN_retour;
	public GWDCARTE_Position mWD_CARTE_Position;
	public GWDetatTournee mWD_etatTournee;
	public GWDLibelleTournee mWD_LibelleTournee;
	public GWDdateLiv mWD_dateLiv;
	public GWDImage1 mWD_Image1;
	public GWDtableLivraisons mWD_tableLivraisons;
	public GWDmessIco mWD_messIco;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDFEN_maps_tournee_LeftSliding mWD_FEN_maps_tournee_LeftSliding;

	/**
	 * Sets up the window's globals when it is opened. The round id comes from the first opening
	 * parameter when one is given, and otherwise from GWDCPgestion_tournee.vWD_tourneeIdEnCours.
	 * The marker array starts empty and idItiEnCours starts as an empty string, which
	 * fWD_afficheItineraire reads as no route drawn.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);

		int WD_ntabParamLen = 0;
		// A null parameter array is treated like an empty one, so the fallback round id is used.
		if (WD_tabParam != null)
		{
			WD_ntabParamLen = WD_tabParam.length;
		}

		if (WD_ntabParamLen > 0)
		{
			vWD_pUTOU_ID = WD_tabParam[0];
		}
		else
		{
			vWD_pUTOU_ID = GWDCPgestion_tournee.vWD_tourneeIdEnCours;
		}
		super.ajouterVariableGlobale("pUTOU_ID", vWD_pUTOU_ID);
		vWD_pUTOU_ID = WDParametre.traiterParametre(vWD_pUTOU_ID, 1, false, 8);
		// One-dimensional array with zero initial elements. The allocator makes the runtime build
		// a new WDMarqueur whenever it needs an element, and it uses the same type code 111 as the
		// marker parameters of fWD_clicMarqueur and fWD_afficheItineraire.
		vWD_tMarqueursClients = new WDTableauSimple(
				1,
				new int[] { 0 },
				0,
				new IWDAllocateur()
				{
					@Override
					public WDObjet creerInstance()
					{
						return new WDMarqueur();
					}

					@Override
					public Class getClasseWD()
					{
						return WDMarqueur.class;
					}

					@Override
					public int getTypeWL()
					{
						return 111;
					}

					@Override
					public boolean isDynamique()
					{
						return false;
					}
				}
				);
		super.ajouterVariableGlobale("tMarqueursClients", vWD_tMarqueursClients);
		// The empty string is the "no route drawn" state tested in fWD_afficheItineraire.
		vWD_idItiEnCours = new WDChaineU();
		super.ajouterVariableGlobale("idItiEnCours", vWD_idItiEnCours);
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();

	}

	@Override
	public void appuiSurBoutonGauche()
	{
		// Forwards a press on the window to fWD_tap on the project's activity object.
		super.appuiSurBoutonGauche();
		GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

	}

	@Override
	public void priseDeFocus()
	{
		// The order matters. GPS is started first, then fWD_refresh fills tMarqueursClients and
		// the map, and only then is the one-second timer started, so its first tick finds the
		// markers. fichierVersEcran then refreshes the file-bound labels, and runtime processing
		// 14 is executed on the round state label and on the message icon.
		super.priseDeFocus();
		GWDCPgestion_maps.fWD_gps_init();
		fWD_refresh();
		fWD_refreshMaPosition();
		// Mettre à jour la table
		WDAPIFenetre.fichierVersEcran();
		WDAPIVM.executeTraitement(mWD_etatTournee, 14);
		WDAPIVM.executeTraitement(mWD_messIco, 14);

	}

	@Override
	public void perteDeFocus()
	{
		// Stops the timer before stopping GPS, so no tick runs after the position source is shut
		// down. The name given here must match the window name and the procedure name started in
		// fWD_refreshMaPosition.
		super.perteDeFocus();
		WDAPIDivers.finAutomatismeProcedure(new WDChaineU("FEN_maps_tournée.refreshMaPosition"));

		GWDCPgestion_maps.fWD_gps_termine();

	}

	@Override
	public void activerEcoute()
	{
		// Turns on click and focus events for the window, which reach appuiSurBoutonGauche and the
		// focus handlers that start and stop the map work.
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}

	/**
	 * Instantiates every control. initialiserObjet then initialises and registers them, so this
	 * must run first.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_CARTE_Position = new GWDCARTE_Position();
		mWD_etatTournee = new GWDetatTournee();
		mWD_LibelleTournee = new GWDLibelleTournee();
		mWD_dateLiv = new GWDdateLiv();
		mWD_Image1 = new GWDImage1();
		mWD_tableLivraisons = new GWDtableLivraisons();
		mWD_messIco = new GWDmessIco();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD_FEN_maps_tournee_LeftSliding = new GWDFEN_maps_tournee_LeftSliding();
	}

	/**
	 * Declares two layouts, sets the window's properties and turns on event listening. It then
	 * initialises each control and registers it under its display name, attaches the action bar
	 * and sliding menu through their own methods, and calls terminerInitialisation last.
	 */
	@Override
	public void initialiserObjet()
	{
		// Agencements
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		super.setQuid(2823571866382293950L);
		super.setChecksum("888602734");
		// This display name is also written into the marker click action and the timer stop call,
		// so it must stay identical to those strings.
		super.setNom("FEN_maps_tournée");
		super.setType(1);
		super.setMenuContextuelSysteme();

		super.setNote("",
				"");

		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		setAgencementEnEdition(0);
		// Applies the current layout index, which sets the initial window size in
		// appliquerAgencement.
		appliquerAgencement(getIndexAgencement());

		super.setTitre("Maps Livraisons");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);

		super.setImageFond("", 1, 0, 1);

		super.setCouleurTexteAutomatique(-201326592);

		super.setCouleurBarreSysteme(-16777215);

		activerEcoute();

		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_CARTE_Position.initialiserObjet();
		super.ajouter("CARTE_Position", mWD_CARTE_Position);
		mWD_etatTournee.initialiserObjet();
		super.ajouter("etatTournée", mWD_etatTournee);
		mWD_LibelleTournee.initialiserObjet();
		super.ajouter("LibelléTournée", mWD_LibelleTournee);
		mWD_dateLiv.initialiserObjet();
		super.ajouter("dateLiv", mWD_dateLiv);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_tableLivraisons.initialiserObjet();
		super.ajouter("tableLivraisons", mWD_tableLivraisons);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD_FEN_maps_tournee_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_maps_tournee_LeftSliding, 0);

		super.terminerInitialisation();
	}

	/**
	 * Layout 0 gets 320 by 432 and layout 1 gets 593 by 836; any other index keeps what the base
	 * class set. Each control repeats this switch for its own size.
	 */
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch (nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
				break;
			case 1:
				super.setTailleInitiale(593, 836);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	/**
	 * Matches CARTE_Position, which extends WDChampCarteV2.
	 */
	@Override
	public boolean isAvecChampCarteV2()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Activity class that hosts this window; it returns the project's single instance of the
	 * window rather than creating one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_maps_tournee;
		}

	}

	/**
	 * Label bound to the date_liv field of mob_utournee with a stored year-month-day format, so
	 * fichierVersEcran fills it from the current round record. Its size and font change with the
	 * layout.
	 */
	class GWDdateLiv extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830882662709351137L);
			super.setChecksum("-1629247231");
			super.setNom("dateLiv");
			super.setType(3);
			super.setTypeSaisie(2);
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			super.setLibelle("etat");

			super.setNote("",
					"");

			super.setEtatInitial(0);
			super.setPositionInitiale(2, 42);
			appliquerAgencement(GWDFFEN_maps_tournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee", "date_liv");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setTailleInitiale(170, 25);
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
					break;
				case 1:
					super.setTailleInitiale(170, 31);
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -11.0, 0), 3, 0, 8421504);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Map control shown under the header, with panning and zooming allowed; all markers, routes
	 * and zoom changes in this window target it.
	 */
	class GWDCARTE_Position extends WDChampCarteV2
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830881554487533984L);
			super.setChecksum("-1749461690");
			super.setNom("CARTE_Position");
			super.setType(30001);
			super.setLibelle("Carte");
			super.setMenuContextuelSysteme();

			super.setNote("",
					"");

			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 75);
			appliquerAgencement(GWDFFEN_maps_tournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setImageMarqueur("");
			super.setParamZoom(true /* Autoriser le déplacement */,
							   true /* Autoriser le zoom */);
			super.setModeCarte(1);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setTailleInitiale(320, 162);
					break;
				case 1:
					super.setTailleInitiale(593, 342);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Label bound to the description field of mob_utournee, filled by fichierVersEcran; its size
	 * and font change with the layout.
	 */
	class GWDLibelleTournee extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830882662709220049L);
			super.setChecksum("-1629378319");
			super.setNom("LibelléTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("tournée");

			super.setNote("",
					"");

			super.setEtatInitial(0);
			super.setPositionInitiale(56, 10);
			appliquerAgencement(GWDFFEN_maps_tournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee", "description");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setTailleInitiale(256, 30);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
					break;
				case 1:
					super.setTailleInitiale(529, 30);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Template control that combines an image and an unread-message count. Both init and
	 * demandeMAJAffichage take visibility from GWDCPgestion_messagerie.vWD_icoVisible and the
	 * count from vWD_nbreMessNotRead. A tap on the template or on its image opens the messaging
	 * window as a child.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		/**
		 * The sub-controls are built with the template but are only initialised and registered in
		 * initialiserSousObjets.
		 */
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830882821623963932L);
			super.setChecksum("-1628406111");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();

			super.setNote("",
					"");

			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(235, 356);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0,
					0);
			activerEcoute();
			// Runs after click listening is enabled and before terminerInitialisation, so both
			// sub-controls exist when the template finishes initialising.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		class GWDImageModele1 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830882821624029468L);
				super.setChecksum("-1628356535");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(235, 375);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0,
						0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Opens the messaging window as a child, the same target as the template's own tap
			 * handler.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
		}

		/**
		 * Unread-count label; its initial "99" text is overwritten by init and by each display
		 * refresh of the template.
		 */
		class GWDnbreNewMail extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830882821624095004L);
				super.setChecksum("-1628293279");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setPositionInitiale(279, 364);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.0, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{

			}
		}

		/**
		 * Runs the base initialisation, then the template's own code held in init_Ancestor_1.
		 * demandeMAJAffichage and appuiSurBoutonGauche follow the same pairing with their
		 * _Ancestor_1 methods.
		 */
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}

		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}

		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}

		public void init_Ancestor_1()
		{
			// getMoiMeme is the control whose processing is running, here the template itself, so
			// the whole icon is shown or hidden.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}

		public void demandeMAJAffichage_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}

		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
	}

	/**
	 * Label bound to the etat field of mob_utournee. Its init turns the raw state into a colour
	 * and a text through GWDCPgestion_tournee.
	 */
	class GWDetatTournee extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830882662709088977L);
			super.setChecksum("-1629509391");
			super.setNom("etatTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("etat");

			super.setNote("",
					"");

			super.setEtatInitial(0);
			super.setPositionInitiale(8, 48);
			appliquerAgencement(GWDFFEN_maps_tournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee", "etat");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setTailleInitiale(310, 19);
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
					break;
				case 1:
					super.setTailleInitiale(304, 31);
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
					break;
				default:
					break;
			}
		}

		@Override
		public void init()
		{
			// The colour is computed before the value is replaced because both calls read the
			// label's own value. Running fWD_etatLib first would hand fWD_etatColor the text
			// instead of the raw state.
			super.init();
			// on appelle une fonction qui renvoie la couleur d'état
			WDContexte.getMoiMeme().setCouleur(GWDCPgestion_tournee.fWD_etatColor(WDContexte.getMoiMeme()).getInt());
			// idem pour le libellé de l'état
			WDContexte.getMoiMeme().setValeur(GWDCPgestion_tournee.fWD_etatLib(WDContexte.getMoiMeme()));
		}
	}

	/**
	 * Return button. A tap stops GPS and opens the deliveries window as a child; a double tap only
	 * calls fWD_tap.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2823661608908008664L);
			super.setChecksum("68050237");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();

			super.setNote("",
					"");

			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-168, 158);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
					10, 10, 10, 10);
			super.setImageFond(
					"C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",
					1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}

		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

		}

		@Override
		public void clicSurBoutonGauche()
		{
			// GPS is stopped here before leaving, in addition to the stop in perteDeFocus.
			super.clicSurBoutonGauche();
			GWDCPgestion_maps.fWD_gps_termine();
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Livraisons);

		}
	}

	/**
	 * Static header image with no event listeners.
	 */
	class GWDImage1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830882662709482225L);
			super.setChecksum("-1629113863");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();

			super.setNote("",
					"");

			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(52, 38);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS204511.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}

	/**
	 * Delivery table with nine columns. distanceTxt, livraison and adresse are visible; latitude,
	 * longitude, client, uliv, distance and posValide are hidden and carry the data the handlers
	 * need.
	 */
	class GWDtableLivraisons extends WDTable
	{
		public GWDdistanceTxt mWD_distanceTxt = new GWDdistanceTxt();
		public GWDlivraison mWD_livraison = new GWDlivraison();
		public GWDadresse mWD_adresse = new GWDadresse();
		public GWDlatitude mWD_latitude = new GWDlatitude();
		public GWDlongitude mWD_longitude = new GWDlongitude();
		public GWDclient mWD_client = new GWDclient();
		public GWDuliv mWD_uliv = new GWDuliv();
		public GWDdistance mWD_distance = new GWDdistance();
		public GWDposValide mWD_posValide = new GWDposValide();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// Registration order fixes the column positions that the positional row array in
			// fWD_refresh relies on, so reordering here means reordering there.
			super.ajouterColonne("distanceTxt", mWD_distanceTxt);
			super.ajouterColonne("livraison", mWD_livraison);
			super.ajouterColonne("adresse", mWD_adresse);
			super.ajouterColonne("latitude", mWD_latitude);
			super.ajouterColonne("longitude", mWD_longitude);
			super.ajouterColonne("client", mWD_client);
			super.ajouterColonne("uliv", mWD_uliv);
			super.ajouterColonne("distance", mWD_distance);
			super.ajouterColonne("posValide", mWD_posValide);

			// Columns are initialised only after all of them are registered.
			mWD_distanceTxt.initialiserObjet();
			mWD_livraison.initialiserObjet();
			mWD_adresse.initialiserObjet();
			mWD_latitude.initialiserObjet();
			mWD_longitude.initialiserObjet();
			mWD_client.initialiserObjet();
			mWD_uliv.initialiserObjet();
			mWD_distance.initialiserObjet();
			mWD_posValide.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setQuid(2830884488315194889L);
			super.setChecksum("-1384501116");
			super.setNom("tableLivraisons");
			super.setType(9);
			super.setLibelle("Livraisons");
			super.setMenuContextuelSysteme();

			super.setNote("",
					"");

			super.setNavigable(true);
			super.setEtatInitial(1);
			appliquerAgencement(GWDFFEN_maps_tournee.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setHauteurLigne(32);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(3);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, 14803425);
			super.setStyleSeparateurHorizontaux(0, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2236962, 15790320, 2236962, 16777215);
			super.setStyleSelection(2236962, 10066431, creerPolice_GEN("Roboto", -8.0, 0));
			super.setStyleEnteteColonne(12, 0, WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 2236962, 4, 4, 1, 1),
					creerPolice_GEN("Roboto", -5.0, 0), 16777215, false,
					"C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
					new int[] { 4, 4, 4, 4 }, -1, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto", -5.0, 0));
			super.setScrollRapideTable(false,
					null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Double-tap events reach doubleClicSurBoutonGauche, selection events reach
			// selectionLigne and row display events reach affichageLigne.
			super.activerEcouteurDoubleTape();
			super.activerEcouteurSelection();
			super.activerEcouteurAffichageLigne();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(0, 257);
					super.setTailleInitiale(320, 154);
					break;
				case 1:
					super.setPositionInitiale(0, 435);
					super.setTailleInitiale(593, 378);
					break;
				default:
					break;
			}
		}

		/**
		 * Called for each row as it is drawn, with mWD_posValide reading that row's value. Rows
		 * whose flag is not 1 get colour 255 and the others get colour 0, so every drawn row gets
		 * one of the two.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			// SI mWD_posValide <> 1 ALORS
			if (mWD_posValide.opDiff(1))
			{
				// position invalide : ligne colorée
				get(this).setCouleur(255);
			}
			else
			{
				get(this).setCouleur(0);

			}
		}

		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			return null;
		}

		@Override
		protected final int getIdEnteteAt(int nColonne, int nLigne)
		{
			return 0;
		}

		/**
		 * Passes the client and posValide columns; read inside fWD_clicTableLivraisons, they give
		 * the selected row's values.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDFFEN_maps_tournee.this.fWD_clicTableLivraisons(mWD_client, mWD_posValide);
		}

		@Override
		public void doubleClicSurBoutonGauche()
		{
			// Same hand-off as selection, but to the handler that launches the navigation app.
			super.doubleClicSurBoutonGauche();
			GWDFFEN_maps_tournee.this.fWD_dblClicTableLivraisons(mWD_client, mWD_posValide);
		}

		/**
		 * Visible distance text, written by the timer through fWD_distanceVersChaine. Its title
		 * marks it as straight-line distance, which matches geoDistance between two points.
		 */
		class GWDdistanceTxt extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315260425L);
				super.setNom("distanceTxt");
				super.setType(20001);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(50);
				super.setTitre("Dist. (vol)");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
		}

		/**
		 * Visible multi-line column holding the delivery description from mob_ulivraison.
		 */
		class GWDlivraison extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315325961L);
				super.setNom("livraison");
				super.setType(20001);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(128);
				super.setTitre("Livraison(s)");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(500);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
		}

		/**
		 * Visible multi-line address column. Its text is also what fWD_clicTableLivraisons shows
		 * in the toast and centres the map on.
		 */
		class GWDadresse extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315391497L);
				super.setNom("adresse");
				super.setType(20001);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(140);
				super.setTitre("Adresse(s)");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(500);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
		}

		/**
		 * Hidden latitude of the client address, written by fWD_refresh with a numeric display
		 * mask.
		 */
		class GWDlatitude extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315457033L);
				super.setNom("latitude");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(160);
				super.setTitre("Latitude");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("+9 999 999,99999999999999999"));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		class GWDlongitude extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315522569L);
				super.setNom("longitude");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("Longitude");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU("+9 999 999,99999999999999999"));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Hidden client code, the key shared with the marker names; tableCherche in
		 * fWD_clicMarqueur and in the timer procedure searches this column.
		 */
		class GWDclient extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315588105L);
				super.setNom("client");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("client");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Hidden delivery id taken from the id field of mob_ulivraison.
		 */
		class GWDuliv extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315653641L);
				super.setNom("uliv");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("uliv");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Hidden numeric distance written by the timer. tableTrie with "+distance" sorts ascending
		 * on it, so 900 sorts before 1200, whereas sorting the text column would put "1.2 km"
		 * before "900 m".
		 */
		class GWDdistance extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315719177L);
				super.setNom("distance");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("distance");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Hidden 1 or 0 flag set at load. affichageLigne colours rows from it, and both tap
		 * handlers require it to equal 1.
		 */
		class GWDposValide extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
				super.setQuid(2830884488315784713L);
				super.setNom("posValide");
				super.setType(20004);
				super.setMenuContextuelSysteme();

				super.setNote("",
						"");

				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("posValide");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}
	}

	/**
	 * Action bar with the left button visible and the right button hidden.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",
					"");

			super.setParamBoutonGauche(true /* Visible */,
							 3,
							 "",
					"");
			super.setParamBoutonDroit(false /* Visible */,
							 0,
							 "",
					"");
			super.setStyleActionBar(
					16777215,
					3158064,
					true);
			super.setImageFond("");

			super.terminerInitialisation();
		}
	}

	/**
	 * Left sliding menu whose content is the internal window FI_MENU.
	 */
	class GWDFEN_maps_tournee_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_maps_tournee.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true,
									  0);
			super.terminerInitialisation();
		}
	}

}
