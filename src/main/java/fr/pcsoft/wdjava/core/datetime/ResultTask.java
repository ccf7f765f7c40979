/*
 * Running the task calls call() and stores either its value or the exception it threw; getResult
 * then returns that value or rethrows the exception, so it is meaningful only after run completes.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.util.concurrent.Callable;

public abstract class ResultTask<T> implements Runnable, Callable<T>
{
   private T         result        = null;

   private Exception error = null;

   public ResultTask()
   {
   }

   final private void setResult(T loResultat){
      result = loResultat;
   }

   final public T getResult() throws Exception{
      if(error != null){
         throw error;
      }
      return result;
   }

   @Override
   public void run(){
      try {
         setResult(call());
      }
      catch (Exception e) {
         error = e;
      }
   }
}
