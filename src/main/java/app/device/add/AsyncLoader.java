/*
 * Runs compute for each submitted parameter on the shared AsyncTask thread pool and reports each
 * outcome through onTaskFinished, which AsyncTask calls on the main thread. Anything compute
 * throws becomes the task's result and is delivered as the error argument with a null result.
 * Every live task sits in tasks, and when the last one finishes or is cancelled,
 * onAllTasksFinished fires, once each time the list drains.
 */
package app.device.add;

import android.os.AsyncTask;

import com.renlario.drasatra.data.JBException;

import java.util.ArrayList;

import org.json.JSONException;

public abstract class AsyncLoader<Params, Result>
{

  public final ArrayList<LoaderTask> tasks = new ArrayList<>();


  public abstract Result compute(Params param) throws JBException, JSONException;


  public abstract void onTaskFinished(Params param, Result result, Throwable error);


  public abstract void onAllTasksFinished();


  public void cancelAll(boolean interrupt)
  {
    for (AsyncLoader.LoaderTask task : this.tasks)
    {
      if (task == null)
      {
        continue;
      }

      task.cancel(interrupt);
    }
  }


  public void execute(Params param)
  {
    LoaderTask task = this.new LoaderTask();

    this.tasks.add(task);

    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
  }


  public class LoaderTask extends AsyncTask<Params, Void, Object>
  {

    public Params param = null;


    public final void removeSelf()
    {
      // Only a removal that actually empties the list triggers the callback, so a task removed
      // twice cannot fire it again.
      if (AsyncLoader.this.tasks.remove(this) && AsyncLoader.this.tasks.isEmpty())
      {
        AsyncLoader.this.onAllTasksFinished();
      }
    }


    @Override
    public Object doInBackground(Params... params)
    {
      try
      {
        this.param = (params == null) ? null : params[0];

        return AsyncLoader.this.compute(this.param);
      }
      catch (Throwable ex)
      {
        return ex;
      }
    }


    @Override
    public void onCancelled(Object result)
    {
      this.removeSelf();
    }


    @Override
    public void onPostExecute(Object result)
    {
      if (result instanceof Throwable)
      {
        AsyncLoader.this.onTaskFinished(this.param, null, (Throwable) result);
      }
      else
      {
        AsyncLoader.this.onTaskFinished(this.param, (Result) result, null);
      }

      this.removeSelf();
    }
  }
}
