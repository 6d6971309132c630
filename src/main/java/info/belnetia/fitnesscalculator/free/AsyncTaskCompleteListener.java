package info.belnetia.fitnesscalculator.free;

//Event Handle interface that communicate between AsyncTask and Activity
public interface AsyncTaskCompleteListener {
	/**
	 * Called with the task's result code and message when it finishes.
	 */
	public void onTaskCompleted(int responseCode,String responseMessage);
}
