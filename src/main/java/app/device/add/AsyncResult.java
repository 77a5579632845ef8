/*
 * Holds one asynchronous outcome: complete records result and error under the object's monitor,
 * then wakes every thread waiting on lock. Because done is set before the notify, a waiter should
 * check isDone before waiting on lock, or it can miss the wake-up.
 */
package app.device.add;

public class AsyncResult<V>
  {
    public boolean done = false;

    public V result = null;

    public Exception error = null;

    public Integer progress = null;

    public Object lock = new Object();


    public interface ResultCallback<V>
    {
      void onResult(AsyncResult<V> result);
    }


    public interface FilteringResultCallback<V, P> extends ResultCallback<V>
    {
      boolean accept(P status, AsyncResult<V> result);
    }


    public synchronized void complete(V result, Exception error)
    {
      this.done = true;

      this.result = result;

      this.error = error;

      synchronized (this.lock)
      {
        this.lock.notifyAll();
      }
    }


    public synchronized V getResult()
    {
      return this.result;
    }


    public synchronized Exception getError()
    {
      return this.error;
    }


    public synchronized boolean isDone()
    {
      return this.done;
    }


  }
