// Stands in for the sync server that the sync client (oracle.opensync) posts to at
// http://<host>:<port>/mobile/Consolidator. It speaks the client's protocol as the client's code
// defines it, serves the MOB_* tables of a plain data file to its user and appends every row the
// client sends up to an upload file. JDK only; run it with
//   java -cp target/classes syncserver.SyncServer <port> <data file> <upload file>
package syncserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SyncServer
{
	private static final byte[] ENC = { 'E', 'N', 'C', 0 };
	private static final byte[] IV = { 'J', 'i', 'n', 'g', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final int PUB_ID = 1;
	private static final String PUB_NAME = "BEVCAM";
	private static final String DB_NAME = "bevcam";
	private static final int PLUGIN_ID = 1;
	private static final String PLUGIN = "oracle.opensync.plugins.sqlite.SqlitePlugin";
	private static final int E_AUTH = 2001;
	private static final int BLOB_CHUNK = 4096;

	static class Table
	{
		String name;
		boolean upload;
		int snapId;
		List<String> defs = new ArrayList<>();
		List<String> cols = new ArrayList<>();
		boolean[] blob;
		String key;
		List<String[]> rows = new ArrayList<>();
	}

	/** The client's failed authentication: answered with error 2001, after which it asks for a new key. */
	static class AuthException extends Exception
	{
		AuthException(String msg) { super(msg); }
	}

	private final HttpServer http;
	private final KeyPair keys;
	private final String devId;
	private final Path uploads;
	private String user;
	private String password;
	private final List<Table> tables = new ArrayList<>();

	public static void main(String[] args) throws Exception
	{
		if (args.length != 3)
		{
			System.err.println("usage: SyncServer <port> <data file> <upload file>");
			System.exit(2);
		}
		SyncServer s = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
		System.out.println("sync server on 127.0.0.1:" + s.port() + ", uploads to " + args[2]);
	}

	public static SyncServer start(int port, Path data, Path uploads) throws Exception
	{
		return new SyncServer(port, data, uploads);
	}

	private SyncServer(int port, Path data, Path uploads) throws Exception
	{
		this.uploads = uploads;
		load(data);
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		keys = g.generateKeyPair();
		devId = "STANDIN-" + Long.toHexString(System.nanoTime());
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/mobile/Consolidator", this::handle);
		http.start();
	}

	public int port()
	{
		return http.getAddress().getPort();
	}

	public void stop()
	{
		http.stop(0);
	}

	// The data file: "USER <name> <password>", then per table "TABLE <name> readonly|upload",
	// "COLUMNS <definition> | ...", "KEY <columns>" and "ROW <value> | ..." (empty value: NULL,
	// BLOB values in base64). Lines starting with # are comments.
	private void load(Path data) throws IOException
	{
		Table t = null;
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8))
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			int sp = line.indexOf(' ');
			String word = sp < 0 ? line : line.substring(0, sp);
			String rest = sp < 0 ? "" : line.substring(sp + 1).trim();
			switch (word)
			{
			case "USER":
				String[] up = rest.split("\\s+");
				user = up[0];
				password = up[1];
				break;
			case "TABLE":
				String[] tp = rest.split("\\s+");
				t = new Table();
				t.name = tp[0];
				t.upload = tp.length > 1 && tp[1].equals("upload");
				t.snapId = tables.size() + 1;
				tables.add(t);
				break;
			case "COLUMNS":
				String[] defs = split(rest);
				t.blob = new boolean[defs.length];
				for (int i = 0; i < defs.length; i++)
				{
					String[] nt = defs[i].split("\\s+", 2);
					t.defs.add(defs[i]);
					t.cols.add(nt[0]);
					t.blob[i] = nt[1].toUpperCase().matches("N?[BC]LOB.*");
				}
				break;
			case "KEY":
				t.key = rest;
				break;
			case "ROW":
				String[] row = split(rest);
				if (row.length != t.cols.size())
					throw new IOException(t.name + ": row of " + row.length + " values: " + line);
				t.rows.add(row);
				break;
			default:
				throw new IOException("unknown line: " + line);
			}
		}
	}

	private static String[] split(String s)
	{
		String[] v = s.split("\\|", -1);
		for (int i = 0; i < v.length; i++)
			v[i] = v[i].trim();
		return v;
	}

	private void handle(HttpExchange ex) throws IOException
	{
		byte[] reply;
		int status = 200;
		try
		{
			byte[] body = ex.getRequestBody().readAllBytes();
			reply = Arrays.equals(body, new byte[] { 0, 3, 'B', 0, 0 }) ? head() : sync(body);
		}
		catch (AuthException e)
		{
			System.err.println("sync server: " + e.getMessage());
			reply = authError(e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			status = 500;
			reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(status, reply.length);
		try (OutputStream os = ex.getResponseBody())
		{
			os.write(reply);
		}
	}

	// First exchange: the device id and the RSA public key that the client encrypts its AES key with.
	private byte[] head() throws IOException
	{
		Ops o = new Ops();
		o.begin();
		o.string(devId);
		o.string(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		o.end('B');
		return o.finish();
	}

	// Sent unencrypted: the client only lets an error block through without its AES layer.
	private static byte[] authError(String msg) throws IOException
	{
		Ops o = new Ops();
		o.begin();
		o.d.writeByte(0);
		o.d.writeInt(E_AUTH);
		o.string(msg);
		o.end('E');
		return o.finish();
	}

	private byte[] sync(byte[] body) throws Exception
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
		byte[] sig = new byte[4];
		in.readFully(sig);
		if (!Arrays.equals(sig, ENC))
			throw new IOException("not an encrypted sync request");
		in.readInt();
		readString(in);
		String mac = readString(in);
		byte[] key = macKey(mac);

		Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
		aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
		DataInputStream p = new DataInputStream(new ByteArrayInputStream(aes.doFinal(in.readAllBytes())));
		long encId = p.readLong();
		p.readFully(new byte[4 + 8]); // "ENC\0", then the 8-byte "ZLIB" header
		Request r = new Request();
		r.read(new DataInputStream(new InflaterInputStream(p)));
		if (r.login == null || !r.login.equalsIgnoreCase(user) || !password.equals(r.password))
			throw new AuthException("user or password refused: " + r.login);
		keep(r.lines);

		Ops o = new Ops();
		if (!r.acks.isEmpty())
		{
			o.begin();
			for (long[] a : r.acks)
			{
				o.d.writeInt((int)a[0]);
				o.d.writeLong(a[1]);
				o.d.writeByte((int)a[2]);
			}
			o.end('K');
		}
		if (!r.serverAcked)
			publication(o);
		byte[] ops = o.finish();

		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		new DataOutputStream(plain).writeLong(encId + 1);
		plain.write(ops);
		plain.write(new byte[(16 - plain.size() % 16) % 16]);
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(ENC);
		out.write(aes.doFinal(plain.toByteArray()));
		return out.toByteArray();
	}

	// The MAC is "$" base64(...) ":" base64(RSA(context)); the context carries the AES key first.
	private byte[] macKey(String mac) throws AuthException
	{
		try
		{
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			byte[] ctx = rsa.doFinal(Base64.getMimeDecoder().decode(mac.substring(mac.indexOf(':') + 1)));
			return unmix(ctx, 4)[0];
		}
		catch (Exception e)
		{
			throw new AuthException("context not readable with this server's key (" + e + ")");
		}
	}

	// Undoes the client's mixing: XOR by 4-byte groups chained on the previous output group,
	// then 4 length bytes and the 4 chunks interleaved byte by byte.
	private static byte[][] unmix(byte[] b, int start)
	{
		byte[] a = b.clone();
		byte[] conf = { 'o', 'c', 't', 'x' };
		for (int i = start; i < a.length - 3; i += 4)
		{
			byte[] next = Arrays.copyOfRange(a, i, i + 4);
			for (int j = 0; j < 4; j++)
				a[i + j] ^= conf[j];
			conf = next;
		}
		byte[][] chunks = new byte[4][];
		for (int i = 0; i < 4; i++)
			chunks[i] = new byte[a[start + i] & 0xff];
		int[] off = new int[4];
		int pos = start + 4;
		for (boolean more = true; more; )
		{
			more = false;
			for (int i = 0; i < 4; i++)
				if (off[i] < chunks[i].length)
				{
					chunks[i][off[i]++] = a[pos++];
					more = true;
				}
		}
		return chunks;
	}

	/** One sync request's opcodes: the login, the acknowledged server transactions and the rows sent up. */
	class Request
	{
		String login;
		String password;
		boolean serverAcked;
		List<long[]> acks = new ArrayList<>();
		List<StringBuilder> lines = new ArrayList<>();
		private Table table;
		private ByteArrayOutputStream blob;

		void read(DataInputStream in) throws IOException
		{
			for (;;)
			{
				int len = in.readUnsignedShort();
				if (len == 0)
					return;
				int op = in.readUnsignedByte();
				byte[] b = new byte[len - 3];
				in.readFully(b);
				DataInputStream p = new DataInputStream(new ByteArrayInputStream(b));
				switch (op)
				{
				case 'A':
					login = readString(p);
					password = readString(p);
					break;
				case 'K':
					while (p.available() > 0)
					{
						serverAcked |= p.readInt() == PUB_ID;
						p.readLong();
						p.readByte();
					}
					break;
				case 'T':
					int snapId = p.readInt();
					table = tables.stream().filter(t -> t.snapId == snapId).findFirst()
						.orElseThrow(() -> new IOException("unknown snapshot " + snapId));
					break;
				case 'I':
				case 'U':
				case 'D':
					p.readInt();
					p.readInt();
					lines.add(record(table, (char)op, p));
					break;
				case 'b':
					if (blob == null)
						blob = new ByteArrayOutputStream();
					blob.write(b);
					if (b.length == 0)
					{
						StringBuilder last = lines.get(lines.size() - 1);
						int at = last.indexOf("=\u0000");
						last.replace(at + 1, at + 2, Base64.getEncoder().encodeToString(blob.toByteArray()));
						blob = null;
					}
					break;
				case 'z':
					acks.add(new long[] { p.readInt(), p.readLong(), p.readUnsignedByte() });
					break;
				default:
					// M (client info), Z, S, H, N, s: nothing to keep
				}
			}
		}
	}

	// Record: 2-bit column states (1 value, 2 NULL, 0 absent), then the values with a length each.
	// The kept line lists the columns that have a value; a blob's value comes in later 'b' blocks.
	private static StringBuilder record(Table t, char op, DataInputStream p) throws IOException
	{
		int n = t.cols.size();
		byte[] states = new byte[(n + 3) / 4];
		p.readFully(states);
		StringBuilder line = new StringBuilder(t.name).append(" | ").append(op);
		for (int i = 0; i < n; i++)
		{
			if (((states[i >> 2] >> ((i & 3) * 2)) & 3) != 1)
				continue;
			line.append(" | ").append(t.cols.get(i)).append('=');
			if (t.blob[i])
				line.append('\u0000');
			else
			{
				byte[] v = new byte[readLength(p)];
				p.readFully(v);
				line.append(new String(v, StandardCharsets.UTF_8));
			}
		}
		return line;
	}

	private synchronized void keep(List<StringBuilder> lines) throws IOException
	{
		if (lines.isEmpty())
			return;
		StringBuilder s = new StringBuilder();
		for (StringBuilder l : lines)
			s.append(l).append('\n');
		Files.write(uploads, s.toString().getBytes(StandardCharsets.UTF_8),
			StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	// A client without the publication gets all of it in one transaction: plugin, then per table
	// its creation (T, then the mandatory C definition) and its rows.
	private void publication(Ops o) throws IOException
	{
		long trId = System.currentTimeMillis();
		o.begin();
		o.d.writeInt(PLUGIN_ID);
		o.string(PLUGIN);
		o.end('L');
		trans(o, 'Z', trId);
		for (Table t : tables)
		{
			o.begin();
			o.d.writeInt(t.snapId);
			o.d.writeInt(PUB_ID);
			o.string(PUB_NAME);
			o.string(DB_NAME + "." + t.name);
			o.d.writeInt(PLUGIN_ID);
			o.d.writeByte(t.upload ? 0 : 1);
			o.end('T');
			o.begin();
			for (String def : t.defs)
				lengthString(o.d, def);
			lengthString(o.d, "PRIMARY KEY(" + t.key + ")");
			o.end('C');
			for (String[] row : t.rows)
				row(o, t, row);
		}
		trans(o, 'z', trId);
	}

	private static void trans(Ops o, char op, long trId) throws IOException
	{
		o.begin();
		o.d.writeInt(PUB_ID);
		o.d.writeLong(trId);
		o.d.writeByte(1);
		o.end(op);
	}

	private static void row(Ops o, Table t, String[] row) throws IOException
	{
		int n = row.length;
		byte[] states = new byte[(n + 3) / 4];
		ByteArrayOutputStream vals = new ByteArrayOutputStream();
		List<byte[]> blobs = new ArrayList<>();
		for (int i = 0; i < n; i++)
		{
			boolean nul = row[i].isEmpty();
			states[i >> 2] |= (nul ? 2 : 1) << ((i & 3) * 2);
			if (nul)
				continue;
			if (t.blob[i])
				blobs.add(Base64.getDecoder().decode(row[i]));
			else
				lengthString(vals, row[i]);
		}
		o.begin();
		o.d.writeInt(0);
		o.d.writeInt(0);
		o.d.write(states);
		vals.writeTo(o.d);
		o.end('I');
		for (byte[] b : blobs)
		{
			for (int off = 0; off < b.length; off += BLOB_CHUNK)
			{
				o.begin();
				o.d.write(b, off, Math.min(BLOB_CHUNK, b.length - off));
				o.end('b');
			}
			o.begin();
			o.end('b');
		}
	}

	/** Opcode blocks: u16 total length, u8 opcode, payload; a zero length ends the stream. */
	static class Ops
	{
		private final ByteArrayOutputStream all = new ByteArrayOutputStream();
		private ByteArrayOutputStream cur;
		DataOutputStream d;

		void begin()
		{
			cur = new ByteArrayOutputStream();
			d = new DataOutputStream(cur);
		}

		void string(String s) throws IOException
		{
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			d.writeShort(b.length + 3);
			d.write(b);
			d.writeByte(0);
		}

		// The client cannot read extended blocks back, so every block must fit in one.
		void end(char op) throws IOException
		{
			if (cur.size() > 65528)
				throw new IOException("block '" + op + "' of " + cur.size() + " bytes is too long");
			DataOutputStream a = new DataOutputStream(all);
			a.writeShort(cur.size() + 3);
			a.writeByte(op);
			cur.writeTo(a);
		}

		byte[] finish()
		{
			all.write(0);
			all.write(0);
			return all.toByteArray();
		}
	}

	private static String readString(DataInputStream in) throws IOException
	{
		byte[] b = new byte[in.readUnsignedShort() - 2];
		in.readFully(b);
		return new String(b, 0, b.length - 1, StandardCharsets.UTF_8);
	}

	// Lengths inside records and definitions: base 128, low group first.
	private static void lengthString(OutputStream out, String s) throws IOException
	{
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		int len = b.length;
		do
		{
			int x = len & 0x7f;
			len >>>= 7;
			out.write(len != 0 ? x | 0x80 : x);
		}
		while (len != 0);
		out.write(b);
	}

	private static int readLength(InputStream in) throws IOException
	{
		int res = 0;
		for (int i = 0; ; i++)
		{
			int b = in.read();
			if (b < 0)
				throw new IOException("record cut short");
			res |= (b & 0x7f) << (7 * i);
			if ((b & 0x80) == 0)
				return res;
		}
	}
}
