/*
 * Adds Java SE connection features to the inherited connection: opening through an optional HTTP
 * proxy given as host or host:port, chunked or fixed-length request streaming, and a shared
 * connect and read timeout.
 */
package oracle.opensync.util.se;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * Connectivity engine for SE.
 */
public class SEHttpConnection extends oracle.opensync.util.se.se4.SEHttpConnection 
{
   private final static int CHUNK_SIZE = 4096;

   /** Creates http connection for specified url. */
   public SEHttpConnection(String url, String proxy) 
   throws Exception 
   { 
      super(url, proxy);
   }

   /**
    * Streams the request body in 4096-byte chunks; like setContentLength, it must be called before
    * the connection is made.
    */
   public void enableChunked() throws Exception
   {
      conn.setChunkedStreamingMode(CHUNK_SIZE);
   }

   protected URLConnection openConnection(URL url, String proxy) 
   throws Exception
   {
      URLConnection uc;
      if (proxy == null) {
	     uc = url.openConnection();
      } else {
	     // Without a colon the port defaults to 80. "cache:8080" becomes host cache with port
	     // 8080, and a non-numeric port makes parseInt throw NumberFormatException.
	     int port = 80;
	     int colonPos = proxy.indexOf(':');
	     if (colonPos != -1) {
	        port = Integer.parseInt(proxy.substring(colonPos+1));
		    proxy = proxy.substring(0, colonPos);
         }
	     uc = url.openConnection(new Proxy(Proxy.Type.HTTP,
			                                     new InetSocketAddress(proxy, port)));
      }
      return uc;
   }

   public void setContentLength(int len) throws Exception
   {
      conn.setFixedLengthStreamingMode(len);
   }

   /**
    * The timeout is in milliseconds, as URLConnection takes it, and 0 means no limit.
    */
   public void setTimeout(int timeout) throws Exception
   {
      // the same timeout is used for connect and read
      conn.setConnectTimeout(timeout);
      conn.setReadTimeout(timeout);
   }
}
