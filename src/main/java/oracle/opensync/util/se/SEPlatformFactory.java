package oracle.opensync.util.se;

import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.Schedulers;

/**
 * Platform implementation for Standard Edition (SE) Java platform.
 */
public class SEPlatformFactory extends oracle.opensync.util.se.se4.SEPlatformFactory
{
   /**
    * Declared here but not used by the methods shown.
    */
   protected static SESchedulers sched;

   public HttpConnection getHttpConnection(String url, String proxy) 
   throws Exception
   {
      return new SEHttpConnection(url, proxy);
   }

   /** Returns schedulers container (executor etc.). */
   public synchronized Schedulers getSchedulers() 
   {
      // Returns a new instance on every call, unlike SESchedulers.getInstance.
      return new SESchedulers();
   }
}
