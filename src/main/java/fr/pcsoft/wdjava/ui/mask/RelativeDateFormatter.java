package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.datetime.DateTimeUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

public class RelativeDateFormatter
{
	// --------------------------------------------------------------------------------
	// Gestion de la date relative
	//
	// Remarques : le principe de fonctionnement est le suivant, on va déterminer le
	// nombre d'années, de mois, de jours, d'heures, de minutes, de secondes qui
	// séparent la date cible de la date courante.
	//
	// On le fait en utilisant la différence entre 2 dates en nombre de jours. Ce nombre
	// de jours est ensuite re-divisé en année, mois, semaines, jours, heures, minutes,
	// secondes.
	// --------------------------------------------------------------------------------

	private int yearDiff=0;
	private int monthDiff=0;
	private int weekDiff=0;
	private int dayDiff=0;

	private long hourDiff=0;
	private long minuteDiff=0;
	private long secondDiff=0;

	private boolean hasRemainder=true;
	private boolean isPast = false;
	private WDDateHeure currentDate = null;
	private WDDateHeure targetDate = null;
	private WDDuree duration = null;

	private static final String[]	labels;
	private static final String		tokenH;
	private static final String		tokenJ;
	private static final String		tokenM;
	private static final String		tokenP;
	private static final String		tokenG;
	private static final String		tokenV;
	private static final String		tokenL;
	private static final String		tokenO;
	private static final String		tokenE;

	static
	{
		tokenH = decodeString(toDecodeChars(""));
		tokenJ = decodeString(toDecodeChars(""));
		tokenM = decodeString(toDecodeChars(""));
		tokenP = decodeString(toDecodeChars(""));
		tokenG = decodeString(toDecodeChars(""));
		tokenV = decodeString(toDecodeChars(""));
		tokenL = decodeString(toDecodeChars(""));
		tokenO = decodeString(toDecodeChars(""));
		tokenE = decodeString(toDecodeChars(""));

		labels = new String[10];

		labels[0] = decodeString(toDecodeChars(""));
		labels[1] = decodeString(toDecodeChars(""));
		labels[2] = decodeString(toDecodeChars(""));
		labels[3] = decodeString(toDecodeChars(""));
		labels[4] = decodeString(toDecodeChars(""));
		labels[5] = decodeString(toDecodeChars(""));
		labels[6] = decodeString(toDecodeChars(""));
		labels[7] = decodeString(toDecodeChars(""));
		labels[8] = decodeString(toDecodeChars(""));
		labels[9] = decodeString(toDecodeChars(""));

	}
	private static final int formatCode0=0;
	private static final int formatCode1=1;
	private static final int formatCode2=2;
	private static final int formatCode3=3;
	private static final int formatCode4=4;
	private static final int formatCode5=5;
	private static final int formatCode6=6;
	private static final int formatCode7=7;
	private static final int formatCode8=8;
	private static final int formatCode9=9;
	private static final int formatCode10=10;
	private static final int formatCode11=11;
	private static final int formatCode12=12;
	private static final int formatCode13=13;
	private static final int formatCode14=14;
	private static final int formatCode15=15;
	private static final int formatCode16=16;
	private static final int formatCode17=17;
	private static final int formatCode18=18;
	private static final int formatCode19=19;
	private static final int formatCode20=20;
	private static final int formatCode21=21;
	private static final int formatCode22=22;
	private static final int formatCode23=23;

	public RelativeDateFormatter()
	{
	}
	// ////////////////////////////////////////////////////////////////////////////////////////////
	private final String selectTemplate()
	{
		int templateNumber=formatCode1;

		// L'ordre de la série et des modèles est important puisque l'ordre naturel va du plus
		// petit (secondes) au plus grand (années). Si on se trompe d'ordre ce sera la première
		// série qui sera utilisée faussant le résultat obtenu.
		//
		// Si on a un jour de différence c'est un cas à part.
		if(dayDiff==1)
		{
			// Si IsPast
			templateNumber=isPast ? formatCode7 : formatCode15;
		}
		else
		{
			// si moins de une seconde
			if (secondDiff==0)
			{
				templateNumber=formatCode11;
			}
			else
			{
				// si moins d'une minute
				if (secondDiff<60L)
				{
					// si ispast
					templateNumber=isPast ? formatCode10 : formatCode12;
				}
				else
				{
					// si moins d'une heure
					if (minuteDiff<60L)
					{
						// si ispast
						templateNumber=isPast ? formatCode9 : formatCode13;
					}
					else
					{
						// si moins d'un jour
						if (hourDiff<24L)
						{
							// si ispast
							templateNumber=isPast ? formatCode8 : formatCode14;
						}
						else
						{
							// si au moins 2 jours et moins d'une semaine
							if (dayDiff>1 && weekDiff==0)
							{
								// si ispast
								templateNumber=isPast ? formatCode6 : formatCode16;
							}
							else
							{
								// si exactement une semaine
								if (weekDiff==1)
								{
									// si ispast
									templateNumber=isPast ? formatCode5 : formatCode17;
								}
								else
								{
									// si au moins deux semaines et moins d'un mois
									if (weekDiff>1 && monthDiff==0)
									{
										// si ispast
										templateNumber=isPast ? formatCode4 : formatCode18;
									}
									else
									{
										// si exactement un mois
										if (monthDiff==1)
										{
											// si ispast
											templateNumber=isPast ? formatCode3 : formatCode19;
										}
										else
										{
											// si au moins deux mois et moins d'une année
											if (monthDiff>1 && yearDiff==0)
											{
												// si ispast
												templateNumber=isPast ? formatCode2 : formatCode20;
											}
											else
											{
												// si exactement une année
												if (yearDiff==1)
												{
													// si ispast
													templateNumber=isPast ? formatCode1 : formatCode21;
												}
												else
												{
													// sinon (au moins deux années)
													// si ispast
													templateNumber=isPast ? formatCode0 : formatCode22;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return formatTemplate(templateNumber);
	}
	// ////////////////////////////////////////////////////////////////////////////////////////////
	private final String applyTemplate(String chaine)
	{
		// si on a un ou plusieurs mois
		boolean hasRemainder2 = true;
		String retour;
		if (chaine.indexOf(tokenM)>=0 || chaine.indexOf(tokenP)>=0)
		{
			retour=CoreCodec.replace(
					CoreCodec.replace(chaine, tokenM,labels[7])
			,tokenP, labels[7]);

			if(retour.indexOf(tokenH)>=0)
			{
				retour=CoreCodec.replace(retour,tokenH,labels[5]);
				setWeeksFromDays();
			}
			hasRemainder2=yearDiff > 1;
		}
		else
		{
			if (chaine.indexOf(tokenH)>=0)
			{
				retour=CoreCodec.replace(chaine, tokenH,labels[5]);
				
				if(retour.indexOf(tokenJ) >= 0)
				{
					retour=CoreCodec.replace(retour, tokenJ,labels[3]);
					setDaysFromDiff();
				}
				hasRemainder2=monthDiff > 1;
			}
			else
			{
				if (chaine.indexOf(tokenJ)>=0)
				{
					retour=CoreCodec.replace(chaine, tokenJ,labels[3]);
					
					if(retour.indexOf(tokenG)>=0 || retour.indexOf(tokenO)>=0)
					{
						retour=CoreCodec.replace(retour, tokenG,labels[2]);
						retour=CoreCodec.replace(retour, tokenO,labels[2]);
						splitDaysIntoWeeks();
					}
					hasRemainder2=weekDiff > 1;
				}
				else
				{
					if (chaine.indexOf(tokenG)>=0 || chaine.indexOf(tokenO)>=0)
					{
						retour=CoreCodec.replace(chaine, tokenG,labels[2]);
						retour=CoreCodec.replace(retour, tokenO,labels[2]);
						
						if(retour.indexOf(tokenE)>=0)
						{
							retour=CoreCodec.replace(retour, tokenE,labels[1]);
						}
						setHoursFromDuration();
						hasRemainder2=dayDiff > 1;
					}
					else
					{
						if (chaine.indexOf(tokenE)>=0)
						{
							retour=CoreCodec.replace(chaine, tokenE,labels[1]);
							
							if(retour.indexOf(tokenV)>=0)
							{
								retour=CoreCodec.replace(retour, tokenV,labels[4]);
							}
							setHoursAndMinutes();
							hasRemainder2=hourDiff > 1;
						}
						else
						{
							if (chaine.indexOf(tokenV)>=0)
							{
								retour=CoreCodec.replace(chaine, tokenV,labels[4]);
								
								if(retour.indexOf(tokenL)>=0)
								{
									retour=CoreCodec.replace(retour, tokenL,labels[6]);
								}
								setMinutesAndSeconds();
								hasRemainder2=minuteDiff > 1;
							}
							else
							{
								if (chaine.indexOf(tokenL)>=0)
								{
									retour=CoreCodec.replace(chaine, tokenL,labels[6]);
								}
								else
								{
									retour=chaine;
								}
								
								setMinutesAndSeconds();
								hasRemainder2=secondDiff > 1;
							}
						}
					}
				}
			}
		}

		// _hasRemainder est spécifique à la spécification du résultat
		hasRemainder=hasRemainder2;
		return retour;
	}
	private final void splitDaysIntoWeeks()
	{
		int tmp = dayDiff;
		resetFields();
		weekDiff=tmp / 7;
		dayDiff=tmp - weekDiff * 7;
	}
	private final void resetFields()
	{
		yearDiff=0;
		monthDiff=0;
		weekDiff=0;
		dayDiff=0;

		hourDiff=0;
		minuteDiff=0;
		secondDiff=0;

	}
	private final int computeDayCount()
	{
		int resultatPlusieursMois = 0;
		int dayCount = 0;
		// Différence en mois
		int mdiff = Math.abs((currentDate.getMonth()+currentDate.getYear()*12)-(targetDate.getMonth()+targetDate.getYear()*12));
		
		if(mdiff==0)
		{
			// le mois est identique, il faut juste comparer les jours
			monthDiff=mdiff;
			resultatPlusieursMois=Math.abs(currentDate.getDay()-targetDate.getDay());
		}
		else
		{
			// On a forcément un mois ou +
			mdiff--;
			if(isPast)
			{
				// Si la date est dans le passé : c'est assez simple
				if(currentDate.getDay()<targetDate.getDay())
				{
					// C'est la fin du mois de targetDate.Month : 
					monthDiff=mdiff; 
					int dd=Math.abs(targetDate.getDay()- DateTimeUtils.createEndOfMonth(targetDate.getYear(), targetDate.getMonth()).getDayOfMonth());
					resultatPlusieursMois=currentDate.getDay()+dd;
				}
				else
				{
					// Si les jours des 2 dates sont identiques
					if(targetDate.getDay()==currentDate.getDay())
					{
						// C'est le même jour exactement d'un nombre entier de mois
						monthDiff=mdiff+1;
					}
					else
					{
						// C'est +1 :-(
						monthDiff=mdiff+1;
						resultatPlusieursMois=Math.abs(targetDate.getDay()-currentDate.getDay());
					}
				}
			}
			else
			{
				// --------------------------------------------------------
				// si la date est dans le futur, il faut bien faire attention
				if(currentDate.getDay()>targetDate.getDay())
				{
					// C'est la fin du mois de currentDate.Month + le nombre de jours compris entre 1 et le jour du mois de targetDate
					monthDiff=mdiff; 
					int dd=Math.abs(currentDate.getDay()- DateTimeUtils.createEndOfMonth(currentDate.getYear(), currentDate.getMonth()).getDayOfMonth());
					resultatPlusieursMois=targetDate.getDay()+dd;
				}
				else
				{
					// Les jours des 2 dates sont identiques
					if(currentDate.getDay()==targetDate.getDay())
					{
						// C'est le même jour exactement d'un nombre entier de mois
						monthDiff=mdiff+1;
					}
					else
					{
						// C'est +1 :-(
						monthDiff=mdiff+1;
						resultatPlusieursMois=Math.abs(targetDate.getDay()-currentDate.getDay());
					}
				}
			}

		}
		dayCount=resultatPlusieursMois;

		return dayCount;

	}
	private final int computeDayCountFromMonths()
	{
		int yearDiffBackup = yearDiff;
		resetFields();

		int dayCount = 0;
		if(yearDiffBackup==0)
		{
			yearDiff=0;
			dayCount=computeDayCount();
		}
		else
		{
			if(isPast)
			{
				if((targetDate.getMonth() == currentDate.getMonth() && targetDate.getDay() <= currentDate.getDay()) 
						|| targetDate.getMonth() < currentDate.getMonth())
				{
					// Alors, c'est facile à calculer
					yearDiff=yearDiffBackup;
					monthDiff=Math.abs(targetDate.getMonth()- currentDate.getMonth());
				}
				else
				{
					yearDiff=yearDiffBackup-1;
					// S'il ne reste plus d'année, on calcule en jours
					if(yearDiff==0)
					{
						dayCount=computeDayCount();
					}
					else
					{
						// Le même mois avec un jour plus loin ne fait que 11 mois complets
						monthDiff=targetDate.getMonth()==currentDate.getMonth() ? 11 : 12-targetDate.getMonth()+1+Math.abs(1-currentDate.getMonth());
					}
				}
			}
			else
			{
				// mois de la date cible est supérieure à celui de l'autre et on est dans un cas simple
				// ou mois de la date cible est égal à celui de l'autre et le jour est supérieur ou identique 
				if((targetDate.getMonth() == currentDate.getMonth() && targetDate.getDay() >= currentDate.getDay()) 
						|| targetDate.getMonth() > currentDate.getMonth())
				{
					// Alors, c'est facile à calculer
					yearDiff=yearDiffBackup;
					monthDiff=Math.abs(targetDate.getMonth()-currentDate.getMonth());
				}
				else
				{
					yearDiff=yearDiffBackup-1;
					// S'il ne reste plus d'année, on calcule en jours
					if(yearDiff==0)
					{
						dayCount=computeDayCount();
					}
					else
					{
						// Le même mois avec un jour plus proche ne fait que 11 mois complets
						monthDiff=targetDate.getMonth()==currentDate.getMonth() ? 11 : targetDate.getMonth()+Math.abs(currentDate.getMonth()-12);
					}
				}
			}
		}
		return dayCount;

	}
	private final void setHoursFromDuration()
	{
		int tmpDayDiff = dayDiff;
		resetFields();
		dayDiff=tmpDayDiff;
		hourDiff=Math.abs(duration.getHours());
	}
	// -----------------------------------------------
	private final void setMinutesAndSeconds()
	{
		resetFields();
		minuteDiff=Math.abs(duration.getMinutes())+(Math.abs(duration.getDays())*24+Math.abs(duration.getHours()))*60;
		secondDiff=Math.abs(duration.getSeconds());;
	}
	private final void setHoursAndMinutes()
	{
		resetFields();
		hourDiff=Math.abs(duration.getHours())+Math.abs(duration.getDays())*24;
		minuteDiff=Math.abs(duration.getMinutes());
	}
	private final void setDaysFromDiff()
	{
		resetFields();

		dayDiff=computeDayCount();
		weekDiff=dayDiff / 7;
		dayDiff=dayDiff - weekDiff * 7;
	}
	private final void setWeeksFromDays()
	{
		resetFields();

		dayDiff=computeDayCountFromMonths();
		if(yearDiff==0)
		{
			weekDiff=dayDiff / 7;
			dayDiff=dayDiff - weekDiff * 7;
		}
	}
	// Décodage des chaînes par un XOR cyclique
	private static String decodeString(char[] chars)
	{
		int len = chars.length;
		for (int i = 0; len > i; i++)
		{
			char key;
			switch (i % 5)
			{
				case 0:
					key = 75;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 116;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 88;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	private static char[] toDecodeChars(String codeString)
	{
		char[] chars = codeString.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 0x58);
		}
		return chars;
	}
	public String formatTemplate(int numero)
	{
		String valeur = WDProjet.getInstance().getFormatMasqueDureeRelative(numero);
		if(valeur!=null)
		{
			return valeur;
		}
		
		return MessageResources.getDialogMessage(labels[0]+numero);
	}
	// ////////////////////////////////////////////////////////////////////////////////////////////
	public final String formatRelativeDate(String mask)
	{
		String chaine=mask;

		if(targetDate==null)
		{
			targetDate=new WDDateHeure(chaine);
		}
		else
		{
			targetDate.setValeur(chaine);
		}

		if(targetDate.isValid())
		{
			boolean dayhours_marker=true;

			// Sinon, c'est qu'on est bon, on peut essayer de le convertir
			if(currentDate==null)
			{
				currentDate=new WDDateHeure();
			}
			else
			{
				currentDate.setValeur(CoreText.dateToString(new Date()));
			}

			double refdate=currentDate.difference(targetDate);

			isPast=refdate>0d;

			// Premier calcul, on regarde le nombre d'années (ce qui est a priori le plus facile)
			yearDiff=Math.abs(currentDate.getYear()-targetDate.getYear());

			int dayA=targetDate.getDayNumber();
			int dayB = currentDate.getDayNumber();

			dayDiff=Math.abs(dayA-dayB);
			if(dayDiff==0 && chaine.length()<=8)
			{
				// Même jour => modèle dédié
				chaine=formatTemplate(formatCode23);
				dayhours_marker=false;

			}

			if(dayhours_marker)
			{
				// Calcul du nombre de mois
                monthDiff = Math.abs(targetDate.getMonth() + targetDate.getYear() * 12 - (currentDate.getMonth() + currentDate.getYear() * 12));

				{
					int dayWeek1=targetDate.getDayNumber();
					int dayWeek2=currentDate.getDayNumber();

					int weekN1 = targetDate.getDayOfWeek();
					if(weekN1!=1)
					{
						dayWeek1=((dayWeek1-weekN1)+1);
					}

					weekN1 = currentDate.getDayOfWeek();
					if(weekN1!=1)
					{
						dayWeek2=((dayWeek2-weekN1)+1);
					}

					int wdiff=Math.abs(dayWeek1-dayWeek2);

					weekDiff=wdiff / 7;
				}

				duration=CoreText.createDuration(DateTimeUtils.diffDateTimes(targetDate, currentDate), labels[9]);
				secondDiff=Math.abs(duration.getDuree())/1000;
				minuteDiff=secondDiff/60;
				hourDiff=minuteDiff/60;

				String template=selectTemplate();
				
				if(!CoreCodec.isEmpty(template))
				{
					String tmpStr = applyTemplate(template);
					if(tmpStr.indexOf(labels[8])>0)
					{
						tmpStr = CoreCodec.replace(tmpStr,labels[8],hasRemainder ? "" : ""); //$NON-NLS-1$ //$NON-NLS-2$
					}

					// Substitution des valeurs calculées dans le modèle
					chaine=CoreCodec.
							format(tmpStr, new String[] 
									{
											yearDiff + "", monthDiff + "", weekDiff + "", dayDiff + "", hourDiff + "", minuteDiff + "", secondDiff + "" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
									}
							);
				}
			}
		}
		return chaine;
	}
}
