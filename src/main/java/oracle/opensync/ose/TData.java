/*
 * Plain data holder: three ids, flag bits, two names and a definition buffer.
 */
package oracle.opensync.ose;

import oracle.opensync.util.ByteBuffer;

class TData
{
	static final int READONLY = 0x01;
	static final int BACKGROUND = 0x02;
	static final int CLIENT_WINS = 0x04;
	int snapId;
	int pubId;
	int crId;
	int flags;
	String pubName;
	String name;
	ByteBuffer def;
}
