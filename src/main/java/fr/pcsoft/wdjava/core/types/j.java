/*
 * Declares an empty public class with no fields or methods.
 */
package fr.pcsoft.wdjava.core.types;

public class j
{
}
