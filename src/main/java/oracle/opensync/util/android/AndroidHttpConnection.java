package oracle.opensync.util.android;

import oracle.opensync.util.se.SEHttpConnection;

class AndroidHttpConnection extends SEHttpConnection
{
   static {
      // do not use any keep-alive by default
      System.setProperty("http.keepAlive", "false");
   }

   AndroidHttpConnection(String url, String proxy) throws Exception
   {
      super(url, proxy);
   }
}
