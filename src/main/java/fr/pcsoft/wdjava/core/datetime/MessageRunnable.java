/*
 * Each run obtains a new message carrying the stored id for the stored Handler and sends it there,
 * so that handler processes it on its own queue.
 */
package fr.pcsoft.wdjava.core.datetime;

import android.os.Handler;
import android.os.Message;

/*package*/final class MessageRunnable implements Runnable
{

   final Handler  handler;

   final int      messageId;

   MessageRunnable(Handler loHandler, int messageId)
   {
      handler = loHandler;
      this.messageId = messageId;
   }

   @Override
   public void run()
   {
      Message message = Message.obtain(handler, messageId);
      message.sendToTarget();
   }
}
