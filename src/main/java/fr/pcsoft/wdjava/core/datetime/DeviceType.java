package fr.pcsoft.wdjava.core.datetime;

/**
 * Appareils dont le comportement demande un traitement particulier.
 */
public enum DeviceType
{
	/**
	 * Constants only; no per-device data or detection is held here.
	 */
	HUAWEI, LG01, LG02, LG03, LG04, LG05
}
