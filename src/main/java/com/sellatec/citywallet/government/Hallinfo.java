/*
 * Shows the result of one of two record queries, chosen by the boolean "type" extra: true parses
 * the JSON text in the "HallBean" extra into HallBean objects, false into HallGjjBean objects, and
 * the header title is set to match. onCreate calls initData before init because init reads
 * infoType and the parsed lists. init flattens each record into label and value InfoItem rows, and
 * showDetailInfo inflates one row view per item into infoLayout. The button below opens Hallmain
 * through ActUtil.assignAct.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.HallBean;
import com.sellatec.citywallet.bean.HallGjjBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

public class Hallinfo extends SMallAppFrameAct {
	LinearLayout infoLayout;
	private LayoutInflater mInflater;
	/**
	 * Defaults to false when the extra is missing, which selects the HallGjjBean path.
	 */
	private boolean infoType;
	/**
	 * Both lists start empty so init sees size 0, not null, when the matching parse is not run or
	 * throws before assigning.
	 */
	private ArrayList<HallBean> arrayList = new ArrayList<HallBean>();
	private ArrayList<HallGjjBean> gjjList = new ArrayList<HallGjjBean>();
	private Button commitPayBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hallinfo_act);
		initData();
		init();
	}

	private void initData() {
		mInflater = LayoutInflater.from(this);
		Intent intent = getIntent();
		infoType = intent.getBooleanExtra("type", false);
		if (infoType) {
			_setHeaderTitle("医保查询");
		} else {
			_setHeaderTitle("公积金查询");
		}

		// The same extra key holds the JSON for both record kinds; only infoType decides which
		// parser reads it.
		String result = intent.getStringExtra("HallBean");
		try {
			if (infoType) {
				arrayList = CityJsonUtil.parseHalls(result);
			} else {
				gjjList = CityJsonUtil.parseHallsGjj(result);
			}
		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}
	}

	private void init() {
		infoLayout = (LinearLayout) findViewById(R.id.infoframe);
		commitPayBtn = (Button) findViewById(R.id.commitPayBtn);
		ArrayList<InfoItem> data = new ArrayList<InfoItem>();
		// Each non-null HallBean adds exactly ten rows in a fixed order, so two beans give twenty
		// rows back to back. Only the balance row is prefixed with the yuan sign, formatted by
		// ZYActUtil.format and marked for highlighting.
		if (infoType) {
			if (arrayList.size() > 0) {
				for (HallBean bean : arrayList) {
					if (bean != null) {
						data.add(new InfoItem("性别", bean.getAac004()));
						data.add(new InfoItem("单位名称", bean.getAab004()));
						data.add(new InfoItem("姓名", bean.getAac003()));
						data.add(new InfoItem("缴费年度", bean.getAae001()));
						data.add(new InfoItem("人员状态", bean.getAac008()));
						data.add(new InfoItem("账户余额", "￥"
								+ ZYActUtil.format(bean.getAkc087()), 1));
						data.add(new InfoItem("身份证号", bean.getAac002()));
						data.add(new InfoItem("参保状态", bean.getAac031()));
						data.add(new InfoItem("个人编号", bean.getAac001()));
						data.add(new InfoItem("单位编码", bean.getAab001()));
					}
				}
			}
		} else {
			// Unlike the other branch, a field adds a row only when its string is non-empty, so
			// one HallGjjBean yields between zero and nineteen rows; the rows built with a third
			// argument of 1 are highlighted.
			if (gjjList.size() > 0) {
				for (HallGjjBean bean : gjjList) {
					if (bean != null) {
						if (bean.getaccnum().length() > 0) {
							data.add(new InfoItem("公积金账号", bean.getaccnum()));
						}
						if (bean.getcertinum().length() > 0) {
							data.add(new InfoItem("身份证号", bean.getcertinum()));
						}
						if (bean.getaccname().length() > 0) {
							data.add(new InfoItem("姓名", bean.getaccname()));
						}
						if (bean.getunitaccname().length() > 0) {
							data.add(new InfoItem("单位名称", bean.getunitaccname()));
						}
						if (bean.getunitaccnum().length() > 0) {
							data.add(new InfoItem("单位编码", bean.getunitaccnum()));
						}
						if (bean.getbasenum().length() > 0) {
							data.add(new InfoItem("缴存基数", bean.getbasenum()));
						}
						if (bean.getaccname1().length() > 0) {
							data.add(new InfoItem("用户状态", bean.getaccname1()));
						}
						if (bean.getunitprop().length() > 0) {
							data.add(new InfoItem("单位缴存比例", bean.getunitprop()));
						}
						if (bean.getindiprop().length() > 0) {
							data.add(new InfoItem("个人缴存比例", bean.getindiprop(), 1));
						}
						if (bean.getunitpayamt().length() > 0) {
							data.add(new InfoItem("单位缴存金额", bean.getunitpayamt(), 1));
						}
						if (bean.getindipayamt().length() > 0) {
							data.add(new InfoItem("个人缴存金额", bean.getindipayamt(), 1));
						}
						if (bean.getindipaysum().length() > 0) {
							data.add(new InfoItem("月缴存额", bean.getindipaysum(), 1));
						}
						if (bean.getbegpayym().length() > 0) {
							data.add(new InfoItem("开始缴存年月", bean.getbegpayym(), 1));
						}
						if (bean.getbal().length() > 0) {
							data.add(new InfoItem("总余额", bean.getbal(), 1));
						}
						if (bean.getlpaym().length() > 0) {
							data.add(new InfoItem("缴至年月", bean.getlpaym()));
						}
						if (bean.getlasttransdate().length() > 0) {
							data.add(new InfoItem("最后交易日期", bean.getlasttransdate()));
						}
						if (bean.getlastdrawdate().length() > 0) {
							data.add(new InfoItem("最后提取日", bean.getlastdrawdate()));
						}
						if (bean.getinstname().length() > 0) {
							data.add(new InfoItem("所辖机构", bean.getinstname()));
						}
						if (bean.getopnaccdate().length() > 0) {
							data.add(new InfoItem("开户日期", bean.getopnaccdate()));
						}
					}
				}
			}
		}
		// data may be empty, for instance when parsing failed, and then showDetailInfo just clears
		// infoLayout.
		showDetailInfo(data);
		commitPayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActUtil.assignAct(Hallinfo.this, Hallmain.class);
			}
		});
	}

	/**
	 * One label and value pair for showDetailInfo; color acts as a flag, not a color value, since
	 * only its sign is checked.
	 */
	public class InfoItem {
		String name;
		String info;
		// a positive value shows the info text highlighted
		int color = -1;

		InfoItem(String name, String info) {
			this.name = name;
			this.info = info;
		}

		/**
		 * Used for rows to highlight; every call here passes 1, while the two-argument constructor
		 * keeps the default of -1.
		 */
		InfoItem(String name, String info, int color) {
			this.name = name;
			this.info = info;
			this.color = color;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}
	}

	private void showDetailInfo(ArrayList<InfoItem> data) {
		// Clearing first makes a repeated call replace the rows rather than append to them.
		infoLayout.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			View subView = mInflater.inflate(R.layout.hallinfo_item, null);
			TextView personInfo = (TextView) subView
					.findViewById(R.id.infoName);
			personInfo.setText(data.get(i).getName());
			TextView trade_sn = (TextView) subView
					.findViewById(R.id.infoContent);
			trade_sn.setText(data.get(i).getInfo());
			// Each row view is freshly inflated, so only highlighted rows need a color set; the
			// others keep the layout's default. Any positive flag, not only 1, selects
			// normal_blue.
			if (data.get(i).getColor() > 0) {
				trade_sn.setTextColor(getResources().getColor(
						R.color.normal_blue));
			}
			infoLayout.addView(subView);
		}
	}
}
