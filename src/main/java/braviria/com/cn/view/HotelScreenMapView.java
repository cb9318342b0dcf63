/*
 * Full-screen map dialog that shows a hotel's name, address and phone. It offers three travel-mode
 * image buttons and five category buttons and reports the choice as a JSON object. initData copies
 * known keys from an input JSON into public fields, and into the text views if they already exist.
 * initView, run from onCreate, finds each view only once and reapplies any stored values, so
 * initData may run before or after the dialog is shown. Any clicked view, the arrow images
 * included, slides the panel down. It then either just dismisses or builds a JSON with a type
 * code, coordinates, city and hotel name for the MapSelectorListener.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braviria.com.cn.act.R;
import com.sellatec.citywallet.util.LogUtil;

import org.json.JSONObject;

public class HotelScreenMapView extends Dialog {

	Context context = null;
	LayoutInflater factory;
	MapSelectorListener listener;
	RelativeLayout selectorlayout;
	ImageView left, right;
	ImageButton btn_person, btn_taxi, btn_bus;
	Button btnBank, btnBeaty, btnFood, btnShpo, btnPlay;
	/**
	 * Replaced with a new object on every click, so it only ever carries the latest selection.
	 */
	private JSONObject selectedJson = new JSONObject();
	public String hotel_name, hotel_address, hotel_phone, Latitude, Longitude,
			cityName;

	public HotelScreenMapView(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
	}

	public interface MapSelectorListener {
		void finishwork(JSONObject json);
	}

	public interface FilterSelectorListener {
		void finishwork(JSONObject json);
	}

	public void setListener(MapSelectorListener l) {
		this.listener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hote_map_fullscreen);
		initView();

	}

	// 读取 hotelName、address、phone、Latitude、Longitude、cityName
	public void initData(JSONObject json) {
		// Each key gets its own try so that one failing read leaves the other fields untouched. A
		// missing key keeps the previous value instead of clearing it.
		try {
			if (json.has("hotelName")) {
				hotel_name = json.getString("hotelName");
			}
			// The text views are null until initView runs. Values read earlier wait in the fields
			// and initView applies them later.
			if (hotelName_tv != null) {
				hotelName_tv.setText(hotel_name);
			}
		} catch (Exception e) {
		}
		try {
			if (json.has("address")) {
				hotel_address = json.getString("address");
			}
			if (hotelAddress != null) {
				hotelAddress.setText(hotel_address);
			}
		} catch (Exception e) {
		}

		try {
			if (json.has("phone")) {
				hotel_phone = json.getString("phone");
			}
			if (hotelPhone != null) {
				hotelPhone.setText(hotel_phone);
			}
		} catch (Exception e) {
		}
		// Coordinates and city are kept as strings and only used later, copied unchanged into the
		// click JSON.
		try {
			if (json.has("Latitude")) {
				Latitude = json.getString("Latitude");
			}
		} catch (Exception e) {
		}
		try {
			if (json.has("Longitude")) {
				Longitude = json.getString("Longitude");
			}
		} catch (Exception e) {
		}
		try {
			if (json.has("cityName")) {
				cityName = json.getString("cityName");
			}
		} catch (Exception e) {
		}

		LogUtil.e("initData json :", "" + json.toString());
	}

	/**
	 * Assigned in initView; the null checks in initData rely on them being null until then.
	 */
	TextView hotelName_tv, hotelAddress, hotelPhone;

	public void initView() {
		ClickLister l = new ClickLister();
		// Every lookup is guarded by a null check, so a repeat call keeps the existing views and
		// listeners and only reapplies the stored text.
		if (selectorlayout == null) {
			selectorlayout = (RelativeLayout) findViewById(R.id.filter_title);
		}
		if (btn_person == null) {
			btn_person = (ImageButton) findViewById(R.id.map_btn_person);
			btn_person.setOnClickListener(l);
		}
		if (btn_taxi == null) {
			btn_taxi = (ImageButton) findViewById(R.id.map_btn_taxi);
			btn_taxi.setOnClickListener(l);
		}
		if (btn_bus == null) {
			btn_bus = (ImageButton) findViewById(R.id.map_btn_bus);
			btn_bus.setOnClickListener(l);
		}
		if (left == null) {
			left = (ImageView) findViewById(R.id.left_arrow_img);
			left.setOnClickListener(l);
		}
		if (right == null) {
			right = (ImageView) findViewById(R.id.right_arrow_img);
			right.setOnClickListener(l);
		}

		// 银行
		if (btnBank == null) {
			btnBank = (Button) findViewById(R.id.Button01);
			btnBank.setOnClickListener(l);
		}
		if (btnBeaty == null) {
			btnBeaty = (Button) findViewById(R.id.Button02);
			btnBeaty.setOnClickListener(l);
		}
		if (btnFood == null) {
			btnFood = (Button) findViewById(R.id.Button03);
			btnFood.setOnClickListener(l);
		}
		if (btnShpo == null) {
			btnShpo = (Button) findViewById(R.id.Button04);
			btnShpo.setOnClickListener(l);
		}
		if (btnPlay == null) {
			btnPlay = (Button) findViewById(R.id.Button05);
			btnPlay.setOnClickListener(l);
		}
		if (hotelName_tv == null) {
			hotelName_tv = (TextView) findViewById(R.id.map_hotelName_tv);
		}
		if (hotelAddress == null) {
			hotelAddress = (TextView) findViewById(R.id.map_addr_tv);
		}
		if (hotelPhone == null) {
			hotelPhone = (TextView) findViewById(R.id.map_phone_tv);
		}
		// Shows values that initData stored before these views existed.
		if (hotel_name != null) {
			hotelName_tv.setText(hotel_name);
		}
		if (hotel_address != null) {
			hotelAddress.setText(hotel_address);
		}
		if (hotel_phone != null) {
			hotelPhone.setText(hotel_phone);
		}

		// The touch listener returns false, so the scroll view still handles the gesture itself;
		// this listener only observes the finger lift.
		final ScrollViewCustom scrollView = (ScrollViewCustom) findViewById(R.id.hor_scrollview);
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 当手指离开屏幕时，开始检测滑动是否停止
				if (event.getAction() == MotionEvent.ACTION_UP) {
					scrollView.startScrollerTask();
				}
				return false;
			}
		});
		// The edge and middle callbacks switch the two arrow images' visibility to match the
		// scroll position reported by ScrollViewCustom.
		scrollView
				.setOnScrollStopListner(new ScrollViewCustom.OnScrollStopListner() {

					@Override
					public void onScrollStoped() {
						LogUtil.e("", "onScrollStoped");
					}

					@Override
					public void onScrollToRightEdge() {
						LogUtil.e("", "onScrollToRightEdge");
						left.setVisibility(View.INVISIBLE);
						right.setVisibility(View.VISIBLE);
					}

					@Override
					public void onScrollToMiddle() {
						left.setVisibility(View.VISIBLE);
						right.setVisibility(View.VISIBLE);
						LogUtil.e("", "onScrollToMiddle");
					}

					@Override
					public void onScrollToLeftEdge() {
						LogUtil.e("", "onScrollToLeftEdge");
						left.setVisibility(View.VISIBLE);
						right.setVisibility(View.INVISIBLE);
					}
				});
	}

	public void popup() {
		// Starts only 300 px below the resting position, half the distance used by the other
		// selector dialogs.
		startAnimation(300, 0, true);
	}

	public void startAnimation(float starth, float endh, final boolean isOpen) {
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isOpen) {
					cancel();
				}
			}

		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	private class ClickLister implements android.view.View.OnClickListener {

		public void onClick(View v) {
			// The slide-out starts before any branching, so every clicked view closes the panel,
			// whatever its id.
			int viewheight = selectorlayout.getHeight(); // 得到框的高
			startAnimation(0, viewheight, false);
			if (listener == null) {
				// With no listener registered, the dialog is dismissed at once and no JSON is
				// built.
				dismiss();
			} else {
				if (selectedJson != null) {
					selectedJson = null;
				}
				// type is preset to 0, so a view not matched below, such as either arrow image,
				// reports 0 just like the person button. Fields still null end up absent, since
				// org.json put with a null value removes the key.
				selectedJson = new JSONObject();
				try {
					selectedJson.put("type", 0);// 0人行 1的士 2公交
					selectedJson.put("Latitude", Latitude);
					selectedJson.put("Longitude", Longitude);
					selectedJson.put("cityName", cityName);
					selectedJson.put("hotelName", hotel_name);
				} catch (Exception e) {
				}
				LogUtil.e("selectedJson json :", "" + selectedJson.toString());
				int viewId = v.getId();
				if (viewId == R.id.map_btn_person) {
					try {
						selectedJson.put("type", 0);// 0人行 1的士 2公交
					} catch (Exception e) {
					}
				} else if (viewId == R.id.map_btn_taxi) {
					try {
						selectedJson.put("type", 1);// 0人行 1的士 2公交
					} catch (Exception e) {
					}
				} else if (viewId == R.id.map_btn_bus) {
					try {
						selectedJson.put("type", 2);// 0人行 1的士 2公交
					} catch (Exception e) {
					}
				} else if (viewId == R.id.Button01) {
					try {
						selectedJson.put("type", 3);
					} catch (Exception e) {
					}
				} else if (viewId == R.id.Button02) {
					try {
						selectedJson.put("type", 4);
					} catch (Exception e) {
					}
				} else if (viewId == R.id.Button03) {
					try {
						selectedJson.put("type", 5);
					} catch (Exception e) {
					}
				} else if (viewId == R.id.Button04) {
					try {
						selectedJson.put("type", 6);
					} catch (Exception e) {
					}
				} else if (viewId == R.id.Button05) {
					try {
						selectedJson.put("type", 7);
					} catch (Exception e) {
					}
				}
				// The listener receives the finished object before dismiss is called, while the
				// slide-out is still running.
				listener.finishwork(selectedJson);
				dismiss();
			}
		}
	}

}
