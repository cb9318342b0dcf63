/*
 * Loading screen for the hotel map. onCreate reads the shared detail bean from the intent, then
 * starts a JsonTask whose dialog blocks the screen for the task's lifetime.
 */
package braviria.com.cn.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import braviria.com.cn.bean.GetHotelDetailBean;

/**
 * Reads the detail bean and runs a task that shows a non-cancelable progress dialog;
 * doInBackground always returns 200, and onPostExecute dismisses the dialog.
 */
public class HotelDetailMapAct extends HotelAppFrameAct {

	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean;

	public HotelDetailMapAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_map);
		// The bean is read before the task starts, so it is already set when the task runs.
		initData();
		JsonTask task = new JsonTask();
		task.execute();
	}

	private void initData() {
		intent = getIntent();
		getHotelDetailBean = (GetHotelDetailBean) intent
				.getSerializableExtra("社区参数bean");
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
	}

	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			}
		}
	}

	private final class JsonTask extends AsyncTask<String, Void, Integer> {
		/**
		 * Created with the task, so each new JsonTask builds its own dialog bound to this
		 * activity.
		 */
		ProgressDialog dialog = new ProgressDialog(HotelDetailMapAct.this);

		public JsonTask() {
			dialog.setCancelable(false);
			dialog.setMessage("获取中...");
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the dialog is up before any
			// background work starts.
			dialog.show();
		}

		@Override
		protected Integer doInBackground(String... params) {
			
			return 200;
		}

		String json;

		@Override
		protected void onPostExecute(Integer status) {
			dialog.dismiss();

		}
	}
}
