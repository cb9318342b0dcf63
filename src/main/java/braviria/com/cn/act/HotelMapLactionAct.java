/*
 * Reads the hotel detail bean from the starting intent, sets the map layout, and runs a JsonTask
 * whose background step does no work and simply returns 200. The task shows a progress dialog
 * before that step and dismisses it in onPostExecute, so the dialog lasts exactly as long as the
 * task.
 */
package braviria.com.cn.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import braviria.com.cn.bean.GetHotelDetailBean;

/**
 *  地图定位
 */
public class HotelMapLactionAct extends HotelAppFrameAct {
	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean ;

	public HotelMapLactionAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_map);
		initData();
		JsonTask jsonTask = new JsonTask();
		jsonTask.execute();

	}
	
	private void initData() {
		intent = getIntent();
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean");
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
	private final class JsonTask extends AsyncTask<String, Void, Integer> {

		ProgressDialog dialog = new ProgressDialog(HotelMapLactionAct.this);
		String json;

		public JsonTask() {
			super();
			// Not cancelable, so the dialog closes only through the dismiss call in onPostExecute.
			dialog.setCancelable(false);
			dialog.setMessage("获取中..");
		}

		@Override
		protected void onPreExecute() {
			dialog.show();
		}
		@Override
		protected Integer doInBackground(String... params) {
			final int statusCode = 200;
			return statusCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			
		}
	}
}
