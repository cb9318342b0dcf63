/*
 * Bill detail screen that parses a bill from the jsonData string argument, then fills a header, an
 * amount and a list of labelled rows. The bill status chooses between a finished or cancelled
 * result banner, a pay button, or a plain status text. The pay button starts an activity whose
 * class name is read at run time, and passes it the product code, amount and order code.
 */
package com.ih.paywallet.frg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.BillDetailBean;
import com.ih.paywallet.bean.BillDetailInfoBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyWallet_OrderDetailFrg extends FragmentBase implements
		HttpCallback
{
	TextView								billDesc;
	TextView								cashDesc;
	TextView								cashTxt, cashSp;
	TextView								finishTxt;

	LinearLayout							infoLayout;
	LinearLayout							finishLayout;
	Button									nextBtn;
	ImageView								finishIcon;
	ImageView								billLogo;
	TextView								billName;
	com.nostra13.universalimageloader.core.ImageLoader imageloader;

	WalletHandler							mHandler;

	ArrayList<BillDetailInfoBean>			infos				= new ArrayList<BillDetailInfoBean>();
	/**
	 * Replaced in onCreateView by the parsed bill before any view is filled.
	 */
	BillDetailBean							detail				= new BillDetailBean();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.my_wallet_orderdetail, container,
				false);
		_setTitle("账单详情");
		mHandler = new WalletHandler(getActivity(), this);
		imageloader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();

		// The fragment must be created with an arguments Bundle holding "jsonData". The parsed
		// bill feeds both the pay button's click handler and addInfoContent.
		detail = WalletJsonUtil.getBillDetail(this.getArguments().getString(
				"jsonData"));

		// setView must run first so that addInfoContent finds the views it fills.
		setView(view);
		addInfoContent();
		return view;
	}

	private void setView(View view)
	{
		infoLayout = (LinearLayout) view.findViewById(R.id.infoLayout);
		finishLayout = (LinearLayout) view.findViewById(R.id.finishLayout);
		nextBtn = (Button) view.findViewById(R.id.nextBtn);
		finishIcon = (ImageView) view.findViewById(R.id.finishIcon);
		billLogo = (ImageView) view.findViewById(R.id.billLogo);
		finishTxt = (TextView) view.findViewById(R.id.finishTxt);
		billName = (TextView) view.findViewById(R.id.billName);
		billDesc = (TextView) view.findViewById(R.id.billDesc);
		cashDesc = (TextView) view.findViewById(R.id.cashDesc);
		cashTxt = (TextView) view.findViewById(R.id.cashTxt);
		cashSp = (TextView) view.findViewById(R.id.cashSp);

		nextBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Class mLoadClass;
				try
				{
					// the pay activity class is configured by name
					mLoadClass = getActivity().getClassLoader().loadClass(
							XmlParse.getIntentPayAction(getActivity()));
					Intent intent = new Intent(getActivity(), mLoadClass);
					intent.putExtra("Produce_code", detail.getProduct_code());
					intent.putExtra("Amount", detail.getAmount());
					intent.putExtra("Order", detail.getOrder_code());
					startActivity(intent);
				} catch (ClassNotFoundException e)
				{
					// If the configured class cannot be loaded, the stack trace is printed and no
					// activity starts.
					e.printStackTrace();
				}
			}
		});
	}

	private void addInfoContent()
	{
		// Defaults to 4, which no case matches. A missing or non-numeric status such as "abc"
		// throws in Integer.valueOf, the exception is swallowed, and the default branch runs.
		int status = 4;
		try
		{
			status = Integer.valueOf(detail.getBill_status());
		} catch (Exception ex)
		{
		}

		switch (status)
		{
			case 0://已完成
				finishLayout.setVisibility(View.VISIBLE);
				finishIcon.setBackgroundResource(R.drawable.icon_result_finish);
				finishTxt.setText(detail.getBill_status_info());
				break;
			case -3://待付款
				// Only a pending bill (-3) shows the pay button; every other status shows the
				// result banner instead.
				nextBtn.setVisibility(View.VISIBLE);
				nextBtn.setText("付  款");
				break;
			case -1://已取消
				finishLayout.setVisibility(View.VISIBLE);
				finishIcon
						.setBackgroundResource(R.drawable.icon_result_cancel);
				finishTxt.setText(detail.getBill_status_info());
				break;
			default://未知
				finishLayout.setVisibility(View.VISIBLE);
				// An unknown status hides the icon but still shows the status text.
				finishIcon.setVisibility(View.GONE);
				finishTxt.setText(detail.getBill_status_info());
				break;
		}

		// The logo URL is loaded into billLogo through the shared ImageLoader instance.
		ImageLoader imageDownloader = ImageLoader.getInstance();
		imageDownloader.displayImage(detail.getLogo(), billLogo);

		billName.setText(detail.getTitle());
		billDesc.setText(detail.getContent());
		cashDesc.setText("金额");
		// The amount is shown through ActUtil.twoDecimal, and cashSp is cleared.
		cashTxt.setText(ActUtil.twoDecimal(detail.getAmount()));
		cashSp.setText("");

		// The rows appear in this order. None of them has an empty title, so addInfoView adds no
		// separators for them.
		infos.add(new BillDetailInfoBean("对方账户", detail.getMerchant_name()));
		infos.add(new BillDetailInfoBean("交易类型", detail.getTransfer_type()));
		infos.add(new BillDetailInfoBean("商品名称", detail.getProduct_name()));
		infos.add(new BillDetailInfoBean("创建时间", detail.getCreate_time()));
		infos.add(new BillDetailInfoBean("订单号", detail.getOrder_code()));
		addInfoView();
	}

	/**
	 * Inflates one title and content row per entry into infoLayout, in list order.
	 */
	private void addInfoView()
	{
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < infos.size(); i++)
		{
			// an entry with an empty title is drawn as a separator line
			if (infos.get(i).getTitle().length() == 0)
			{
				addLine();
			} else
			{
				View v = inflater.inflate(R.layout.order_detail_info_item, null);
				TextView infoTitle = (TextView) v
						.findViewById(R.id.infoTitle);
				infoTitle.setText(infos.get(i).getTitle());
				TextView infoContent = (TextView) v
						.findViewById(R.id.infoContent);
				infoContent.setText(infos.get(i).getContent());
				infoLayout.addView(v);
			}

		}
	}

	/**
	 * Adds a one-pixel grey line across the full width, 10 dp below the previous row.
	 */
	private void addLine()
	{
		View view = new View(getActivity());
		view.setBackgroundColor(Color.GRAY);
		LinearLayout.LayoutParams linellp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		linellp.topMargin = ImageUtil.dip2px(getActivity(), 10);
		infoLayout.addView(view, linellp);
	}

	/**
	 * No reply is handled here; any response that reaches this method is ignored.
	 */
	@Override
	public void httpCallback(String reqUrl, String result)
	{
	}
}
