/*
 * Calls the task's finish on the thread that built this handler, whatever message arrives.
 */
package dortadex.secure.unistaller.backup;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{
	final ThreadedTask task;
	
	CallbackHandler(final ThreadedTask task)
	{
		super();
		this.task=task;
	}
	
	@Override
	public final void handleMessage(final Message message)
	{
		task.finish();
	}
}
