package fr.pcsoft.wdjava.core.types;

/**
 * Marque des types entiers : checkType(IntegerType.class) != null teste « est un entier ».
 */
public interface IntegerType
{
}
