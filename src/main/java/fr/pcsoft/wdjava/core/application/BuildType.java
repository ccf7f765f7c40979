package fr.pcsoft.wdjava.core.application;

/**
 * Origine d'une propriété lue par {@link AppConfig}.
 */
public enum BuildType
{
	/** Propriétés système Java. */
	SYSTEM,
	/** Champs de android.os.Build. */
	BUILD
}
