/*
 * Runs a listener's onThread on a single-thread executor, then onMain through onPostExecute. start
 * sets the listener before executing, then shuts the executor down, which still lets the submitted
 * task finish.
 */
package creation.utils

import android.os.AsyncTask
import java.util.concurrent.Executors

class SimpleTask : AsyncTask<Void, Void, Int>() {

    private lateinit var onListener : OnListener

    interface OnListener{
        fun onThread()
        fun onMain()
    }

    override fun doInBackground(vararg any: Void?): Int? {
        onListener.onThread()
        return 0
    }

    override fun onPostExecute(result: Int?) {
        onListener.onMain()
    }

    fun start(onListener: OnListener){
        this.onListener = onListener
        val executor = Executors.newSingleThreadExecutor()
        executeOnExecutor(executor)
        executor.shutdown()
    }

}
