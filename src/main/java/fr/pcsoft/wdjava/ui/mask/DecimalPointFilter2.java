package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class DecimalPointFilter2 implements InputFilter
{

	final MaskFormatter formatter;

	DecimalPointFilter2(MaskFormatter formatterParam)
	{
		formatter = formatterParam;
	}
	@Override
	public String filter(String contents,int cursor,TextField editTextParam)
	{
		// Si on a saisi 1 caractère
		if(contents.length()==1)
		{
			String textAffiche = editTextParam.getTexteAffiche();
			// On a pas de sélection en cours
			if (editTextParam.getDebutSelection()==editTextParam.getFinSelection())
			{
				// Le curseur est à la fin d'une chaine déjà affichée
				if (cursor>=1 && cursor==textAffiche.length())
				{
					// Le caractère précédent est un chiffre
					if(Character.isDigit(textAffiche.charAt(cursor-1)))
					{
						// Le caractère saisi est un chiffre
						if(Character.isDigit(contents.charAt(0)))
						{
							// On a la place pour rajouter un caractère
							if(textAffiche.length()+1<14)
							{
								// Placer le séparateur décimal (le point)
								contents+=".";
	
								MaskFormatter.matchRange[0]=editTextParam.getDebutSelection() + 2;
								MaskFormatter.matchRange[1]=editTextParam.getDebutSelection() + 2;
							}
						}
					}
				}
				
			}
		}
		return contents;
	}
}
