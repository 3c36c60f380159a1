/*
 * Runs prepare on the caller's thread, then work on a new WorkerThread, then finish through a
 * handler bound to the thread that created the task.
 */
package dortadex.secure.unistaller.backup;

import android.os.Handler;

public abstract class ThreadedTask
{
	Handler handler=new CallbackHandler(this);	
	
	protected abstract void prepare();
	protected abstract void work();
	protected abstract void finish();
	
	
	public final void execute()
	{
		prepare();
		final WorkerThread workerthread=new WorkerThread(this);
		workerthread.start();
	}	
}
