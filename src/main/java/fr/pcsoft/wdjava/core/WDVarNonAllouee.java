package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Variable pas encore allouée : les globales valent ref jusqu'à l'init() de leur collection.
 * Toute opération sur ref est une erreur (elle agirait sinon sur la référence partagée).
 */
public final class WDVarNonAllouee extends WDObjet
{
	/**
	 * Single shared instance. Callers recognise an unallocated variable by identity with ref, and
	 * the private constructor prevents other instances.
	 */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	private WDException erreur()
	{
		return new WDException("Variable non allouée.");
	}

	/**
	 * This does not throw, so error messages can still name the type.
	 */
	@Override
	public String getNomType()
	{
		return "Variable non allouée";
	}

	@Override
	public WDObjet getValeur()
	{
		throw erreur();
	}

	@Override
	public boolean isNull()
	{
		throw erreur();
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		throw erreur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		throw erreur();
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		throw erreur();
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		throw erreur();
	}
}
