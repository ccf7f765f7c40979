package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * A gradient background (splash screen); the project describes none.
 */
public interface IWDDegrade
{
}
