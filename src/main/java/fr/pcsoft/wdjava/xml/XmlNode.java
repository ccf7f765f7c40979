/*
 * An exception type built on WDBaseException that passes one or two message strings to its
 * constructors.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class XmlNode extends WDBaseException {
   public XmlNode(String message) {
      super(message);
   }
	public XmlNode(String msg1, String msg2) {
      super(msg1, msg2);
   }
}
