/*
 * Comment-entry screen: loads its layout, looks up the nickname, content and hotel-name fields and
 * the happy-face image, and gives the confirm button a click listener. It reads a
 * PublishHotelCommentBean from the "社区参数bean" extra. On confirm, the listener reads the trimmed
 * comment text.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import braviria.com.cn.bean.PublishHotelCommentBean;

/**
 * 酒店评论
 * 
 * @ClassName: HotelPublishCommentAct
 */
public class HotelPublishCommentAct extends HotelAppFrameAct {
	// 控件
	private EditText et_nicheng, et_content;
	private TextView tv_hotelName;
	private ImageView iv_happay,iv_sad,layout_happy,layout_sad;//表情区的图片
	// 数据对象
	private Intent intent;
	private PublishHotelCommentBean publishCommentBean;//社区参数bean;

	public HotelPublishCommentAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_publish_comment);
		// initView runs before initData; the order does not matter here because initData touches
		// no views.
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		// getSerializableExtra returns null when the caller did not supply this key.
		publishCommentBean = (PublishHotelCommentBean) intent.getSerializableExtra("社区参数bean");
	}


	private void initView() {
		ClickListener listener = new ClickListener();
		// In this method, only the confirm button is given the shared listener.
		this.findViewById(R.id.hotel_publish_comment_ok_btn).setOnClickListener(listener);// 确定按钮
		et_nicheng = (EditText) this.findViewById(R.id.hotel_publish_comment_nicheng_et);// 昵称
		et_content = (EditText) this.findViewById(R.id.hotel_publish_comment_content_et);// 评论内容
		tv_hotelName = (TextView) this.findViewById(R.id.hotel_publish_comment_hotel_name_tv);// 酒店名称
		
		iv_happay = (ImageView) this.findViewById(R.id.hotel_publish_happy_selector_iv);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Dispatches on the clicked view's id, so one listener instance can serve the confirm
			// button and both face images.
			switch (v.getId()) {
			case R.id.hotel_publish_comment_ok_btn:// 确定
				// trim drops leading and trailing whitespace, so input of only spaces gives an
				// empty string.
				String content = et_content.getText().toString().trim();
				// 获取评论内容
				break;
			case R.id.hotel_publish_sad_selector_iv:// 不开心
				
				
				break;
			case R.id.hotel_publish_happy_selector_iv:// 开心
				
				break;

			default:
				break;
			}
		}
	}

}
