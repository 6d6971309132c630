/*
 * Fetches a URL in the background and hands the body to the calling screen, with static helpers
 * for XML parsing and connectivity checks. The constructor starts everything. If any network is
 * connected, it takes the context as the AsyncTaskCompleteListener and runs AsyncHttpRequest. That
 * task shows a progress dialog and calls httpGetValue off the main thread. It then dismisses the
 * dialog and passes service_code and the body, or null on failure, to the listener. Without a
 * connection only a toast is shown, and the listener is never called.
 */
package info.belnetia.fitnesscalculator.free;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;

public class ParseController {

	private AsyncTaskCompleteListener listener;
	private String url;
	/**
	 * Returned unchanged with the response, so one listener can tell its requests apart.
	 */
	int service_code;
	private Context context;

	public ParseController(String url, Context con, int service_code) {

		this.url = url;
		this.context = con;
		this.service_code = service_code;
		if (isNetworkAvailable(context)) {
			// Throws ClassCastException unless the context implements AsyncTaskCompleteListener.
			listener = (AsyncTaskCompleteListener) con;
			new AsyncHttpRequest().execute(url);
		} else {
			showToast("Network is not available!!!");
		}

	}

	private void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	class AsyncHttpRequest extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ParseController.this.context);
			pDialog.setMessage("Loading...");
			pDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String response = null;
			HttpPost httppost = new HttpPost(params[0]);
			try {
				// httpGetValue catches its own errors, so a failed request leaves null here.
				response = httpGetValue(params[0]);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("Responce::" + result);

			// Runs on the main thread, and result may be null.
			ParseController.this.listener.onTaskCompleted(
					ParseController.this.service_code, result);
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends a GET that asks for JSON and reads the whole body as a string; any exception gives
	 * null.
	 */
	private String httpGetValue(String url) {
		String body = null;
		try {
			HttpGet httpGet = new HttpGet(url);
			
			httpGet.setHeader("Accept", "application/json");
			HttpClient client = AndroidHttpClient.newInstance(null);
			HttpResponse response = client.execute(httpGet);
			body = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	public static org.w3c.dom.Document loadXMLFromString(String xml)
			throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Entity references are not expanded, so external entities stay unresolved
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();

		InputSource is = new InputSource(new StringReader(xml));
		return builder.parse(is);
	}

	/**
	 * True as soon as any network reports CONNECTED; false when the service or its list is null.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
