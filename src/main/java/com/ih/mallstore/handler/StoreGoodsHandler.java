/*
 * Builds parameter maps for the mall-store server calls and sends each one through a shared
 * pipeline: catalog and brand lists, goods lists and search, goods and store details, order
 * submission and queries, points, collections, likes, ads and shipping. Each public method reads
 * the product code or session id from SharedPreferencesUtil through the stored Activity, fills a
 * HashMap<String, String>, and hands it to request, requestNoDialog or requestDialogNoCancel with
 * a Constantparams method name. Those three methods check connectivity, build the API path, sign
 * the map with SignatureUtil and start a MallStoreHttpAsyncTask that is given this handler.
 * Nothing is returned; results arrive asynchronously. The order and gift submissions read the
 * static MallData.cart and MallData.gift lists, so those lists must be filled before the call.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.PromptUtil;

import java.util.HashMap;

/**
 * 商品列表数据处理
 */
public class StoreGoodsHandler extends Handle {

	/**
	 * Activity used for preference reads, the connectivity check, the offline dialog and as the
	 * context of every async task. The same activity is also passed to the base class.
	 */
	private Activity mContext;

	/**
	 * The callback is given only to the base class. The request methods below start tasks that
	 * receive this handler, not the callback directly.
	 */
	public StoreGoodsHandler(Activity activity, MallCallBack callBack) {
		super(activity, callBack);
		mContext = activity;
	}

	/**
	 * Most catalog, search, ads and shipping calls send this value as product_code.
	 */
	public String getProduceCode() {
		return SharedPreferencesUtil.getString(mContext, "Produce_code");
	}

	/**
	 * Store-level calls send this value as product_code instead of getProduceCode: recommended
	 * goods, all store goods, store info, detail with session and the three-argument addCollect.
	 * Keep this split when adding a call, because the two keys may hold different codes.
	 */
	public String getProduceCodeTmp() {
		return SharedPreferencesUtil.getString(mContext, "Produce_code_Tmp");
	}

	public void getAllCategory() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		// Uses requestNoDialog, so this load shows no progress dialog, unlike getMainCategory
		// below, which calls request.
		requestNoDialog(Constantparams.method_getAllTopList_Store, paramMap);
	}

	public void getMainCategory() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_getTopList_Store, paramMap);
	}

	public void getBrandCategory2(String brand_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("brand_id", brand_id);
		request(Constantparams.method_getBrandList_Store, paramMap);
	}

	/**
	 * 开通会员用户积分
	 */
	public void openUserPoint() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_openUserPoint_Store, paramMap);
	}

	/**
	 * 使用积分
	 * 
	 * @param order_code
	 * @param isUsePoint
	 */
	public void usePoint(String order_code, String isUsePoint) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("order_code", order_code);
		paramMap.put("action", isUsePoint);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_usePoint_Store, paramMap);
	}

	/**
	 * 获取用户积分
	 */
	public void getUserPoint() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getUserPoint_Store, paramMap);
	}
	
	
	/**
	 * The store_id is fixed in code rather than taken from the caller, so every brand list request
	 * targets the same store.
	 */
	public void getAllBrandList(String recommended) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("recommended", recommended);
		paramMap.put("store_id", "2357");
		requestNoDialog(Constantparams.method_getAllBrandList_Store, paramMap);
	}

	public void getSubCategory(String parent_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("parent_id", parent_id);
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_getSubList_Store, paramMap);
	}

	public void getBrandSubCategory(String brand_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("brand_id", brand_id);
		request(Constantparams.method_getBrandSubList_Store, paramMap);
	}

	/**
	 * If type_id is null or empty, nothing is sent and no dialog is shown, so the caller gets no
	 * response to wait for. The int arguments are turned into strings by concatenation; for
	 * example, order_by 2 and page 3 become "2" and "3".
	 */
	public void getGoodsListByCategory(String type_id, String type,
			int order_by, int sort_type, String page_size, int page,
			String price_max, String price_min) {
		if (type_id != null && type_id.length() != 0) {
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("product_code", getProduceCode());
			paramMap.put("req_type", type);
			paramMap.put("type_id", type_id);
			paramMap.put("order_by", order_by + "");
			paramMap.put("sort_type", sort_type + "");
			paramMap.put("page_size", page_size);
			paramMap.put("page", page + "");

			// The price bounds are optional. A null or empty bound leaves its key out of the map,
			// so the server receives no filter at all rather than an empty value.
			if (price_max != null && price_max.length() > 0) {
				paramMap.put("price_max", price_max);
			}
			if (price_min != null && price_min.length() > 0) {
				paramMap.put("price_min", price_min);
			}
			request(Constantparams.method_getGoodsList_Store, paramMap);
		}

	}

	/**
	 * Hits the same endpoint as getGoodsListByCategory, but sends every string unchecked, adds no
	 * price filters and shows no dialog.
	 */
	public void getGoodsListByCategorySort(String type_id, String page_size,
			String order_by, String sort_type, String page, String type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("req_type", type);
		paramMap.put("type_id", type_id);
		paramMap.put("order_by", order_by);
		paramMap.put("sort_type", sort_type);
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		requestNoDialog(Constantparams.method_getGoodsList_Store, paramMap);
	}

	/**
	 * cate_id is only added when it is non-empty. brand_id is always put, even when it is null,
	 * because a HashMap accepts null values. Despite the method name, this posts to the
	 * getGoodsByIdList endpoint.
	 */
	public void getGoodsListByCategoryBySort(String cate_id, String brand_id,
			String page_size, int order_by, int sort_type, int page, int type,
			String price_max, String price_min) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		if (cate_id != null && cate_id.length() > 0) {
			paramMap.put("cate_id", cate_id);
		}
		paramMap.put("brand_id", brand_id);
		paramMap.put("order_by", String.valueOf(order_by));
		paramMap.put("sort_type", String.valueOf(sort_type));
		paramMap.put("page_size", page_size);
		paramMap.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			paramMap.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			paramMap.put("price_min", price_min);
		}
		requestNoDialog(Constantparams.method_getGoodsByIdList_Store, paramMap);
	}

	/**
	 * cate_id and store_id are put unconditionally. Only the price bounds are optional, under the
	 * same non-empty rule as the other list calls.
	 */
	public void getGoodsListNew(String cate_id, String store_id,
			String page_size, int order_by, int sort_type, int page,
			String price_max, String price_min) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("cate_id", cate_id);
		paramMap.put("store_id", store_id);
		paramMap.put("order_by", String.valueOf(order_by));
		paramMap.put("sort_type", String.valueOf(sort_type));
		paramMap.put("page_size", page_size);
		paramMap.put("page", String.valueOf(page));
		paramMap.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			paramMap.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			paramMap.put("price_min", price_min);
		}
		requestNoDialog(Constantparams.method_getNewGoodList_Store, paramMap);
	}

	/**
	 * The type_id argument is sent under the key cate_id, not type_id. This call shows the default
	 * dialog, whereas getGoodsListByCategoryBySort uses the same endpoint without one.
	 */
	public void getGoodsByIdList(String type_id, String brand_id,
			String page_size, String page, String type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("req_type", type);
		paramMap.put("cate_id", type_id);
		paramMap.put("brand_id", brand_id);
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		request(Constantparams.method_getGoodsByIdList_Store, paramMap);
	}

	public void getSearchGoods(String key_word, String page_size, String page,
			boolean isLower, String orderby) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("key_word", key_word);
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		// Maps the boolean to the server's sort code: isLower true sends "2", and false sends "1".
		paramMap.put("sort_type", isLower ? "2" : "1");
		paramMap.put("order_by", orderby);
		paramMap.put("product_code", getProduceCode());
		// The only call in this class that uses the non-cancellable dialog.
		requestDialogNoCancel(Constantparams.method_searchGoods_Store, paramMap);
	}

	/**
	 * A keyword search against a different endpoint from getSearchGoods. It sends no sort fields
	 * and shows no dialog.
	 */
	public void getSearchGoodsByUser(String key_word, String page_size,
			String page) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("key_word", key_word);
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		paramMap.put("product_code", getProduceCode());
		requestNoDialog(Constantparams.method_searchGoodsByOrder_Store, paramMap);
	}

	public void getRecommendGoodsList(String store_id, String page,
			String page_size) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// store_id is left out only when it is null. Any non-null value, whatever it holds, is
		// sent as given.
		if (store_id != null) {
			paramMap.put("store_id", store_id);
		}
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		paramMap.put("product_code", getProduceCodeTmp());
		requestNoDialog(Constantparams.method_getRecommendGoodsList_Store,
				paramMap);
	}

	/**
	 * Unlike getRecommendGoodsList, store_id is put even when it is null.
	 */
	public void getAllGoodsList(String store_id, String page_size, String page) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("store_id", store_id);
		paramMap.put("page_size", page_size);
		paramMap.put("page", page);
		paramMap.put("product_code", getProduceCodeTmp());
		requestNoDialog(Constantparams.method_getStoreAllGoodsList_Store,
				paramMap);
	}

	public void getHotSearchList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Always asks for the first page of 20 hot search entries; paging is not exposed to
		// callers.
		paramMap.put("page_size", "20");
		paramMap.put("page", "1");
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_getHotSearchList_Store, paramMap);
	}

	/**
	 * The code is sent under get_code with no session. getGoodsDetailWithSession hits the same
	 * endpoint but sends the code as goods_id, adds the session id and uses the Tmp product code.
	 */
	public void getGoodsDetail(String get_code, String get_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("get_type", get_type);
		paramMap.put("get_code", get_code);
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_getGoodsDetail_Store, paramMap);
	}

	public void getGoodsDetailWithSession(String get_code, String get_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("get_type", get_type);
		paramMap.put("goods_id", get_code);
		paramMap.put("product_code", getProduceCodeTmp());
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getGoodsDetail_Store, paramMap);
	}

	public void getGoodsDetailByCode(String get_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("qrcode", get_code);

		// 仅在已有会话时附带sessionid
		String session = SharedPreferencesUtil.getSessionid(mContext);
		// The marker is compared by exact string equality. Any other value returned by
		// getSessionid is attached as the session.
		if (!session.equals("___no_data___")) {
			paramMap.put("sessionid", session);
		}
		request(Constantparams.method_getGoodsDetailByCode_Store, paramMap);
	}

	/**
	 * This overload always attaches the session id, including the no-data marker, unlike the
	 * one-argument version above.
	 */
	public void getGoodsDetailByCode(String get_code, String get_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("qrcode", get_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getGoodsDetailByCode_Store, paramMap);
	}

	public void getDesignerInfo(String designer_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("designer_id", designer_id);
		request(Constantparams.method_getDesignerInfo_Store, paramMap);
	}

	public void getStoreInfo(String store_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("store_id", store_id);
		paramMap.put("product_code", getProduceCodeTmp());
		request(Constantparams.method_getStoreInfo_Store, paramMap);
	}

	/**
	 * Encodes each gift as id_type_num and joins the entries with commas. For example, gifts (12,
	 * 1, 2) and (15, 0, 1) give "12_1_2,15_0_1". The comma is added only before a following entry,
	 * so there is no trailing comma, and an empty gift list sends an empty goods_ids.
	 */
	public void submitGifts(String order_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String goods_ids = "";
		for (int i = 0; i < MallData.gift.size(); i++) {
			goods_ids += MallData.gift.get(i).getId() + "_"
					+ MallData.gift.get(i).getType() + "_"
					+ MallData.gift.get(i).getNum();
			if (i < MallData.gift.size() - 1) {
				goods_ids += ",";
			}
		}
		paramMap.put("goods_ids", goods_ids);
		paramMap.put("order_code", order_code);
		request(Constantparams.method_submitGifts_Store, paramMap);
	}

	/**
	 * 提交订单
	 * 
	 */
	public void submitOrder(String shipping_id, String invoice_id,
			String invoice_content, MailingAddressInfoBean infoBean,
			InvoiceBean invoiceBean, String buyer_remark) {
		// Cart-based order with a shipping address. goods_ids is built from MallData.cart in the
		// same id_type_num, comma-joined form as submitGifts. infoBean and its province, city and
		// district are dereferenced without checks, so all of them must be non-null.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String goods_ids = "";
		for (int i = 0; i < MallData.cart.size(); i++) {
			goods_ids += MallData.cart.get(i).getId() + "_"
					+ MallData.cart.get(i).getType() + "_"
					+ MallData.cart.get(i).getNum();
			if (i < MallData.cart.size() - 1) {
				goods_ids += ",";
			}
		}
		paramMap.put("goods_ids", goods_ids);
		// Invoice fields are tied to invoice_id. invoice_content is sent only when an invoice id
		// is given, and invoice_info additionally needs a non-null invoiceBean.
		if (invoice_id != null) {
			paramMap.put("invoice_id", invoice_id);
			paramMap.put("invoice_content", invoice_content);
			if (invoiceBean != null) {
				paramMap.put("invoice_info", invoiceBean.getContent());
			}
		}

		paramMap.put("shipping_id", shipping_id);
		// 买家留言
		if (StringUtils.isNotEmpty(buyer_remark)) {
			paramMap.put("buyer_remark", buyer_remark);
		}
		// The ship_addr value below joins the province, city and district names and the street
		// address with no separator. For example, "P", "C", "D" and "12 Road" become "PCD12 Road".
		paramMap.put("username",
				SharedPreferencesUtil.getString(mContext, "username"));
		// 负责人姓名
		paramMap.put("ship_username", infoBean.getUsername());

		// 地址
		paramMap.put(
				"ship_addr",
				infoBean.getProvince().getProvince_name()
						+ infoBean.getCity().getCity_name()
						+ infoBean.getDistrict().getDistrict_name()
						+ infoBean.getAddress());
		// 邮编
		paramMap.put("ship_zip", infoBean.getZipcode());
		// 移动电话
		paramMap.put("ship_phone", infoBean.getPhone());
		// 固定电话
		paramMap.put("ship_tel", infoBean.getTel());

		// In this overload area_code comes from the city. The single-good overload takes it from
		// the province instead. The key is omitted when the value is null or empty.
		if (infoBean.getCity().getArea_code() != null
				&& infoBean.getCity().getArea_code().length() > 0) {
			paramMap.put("area_code", infoBean.getCity().getArea_code());
		}
		request(Constantparams.method_submitOrder_Store, paramMap);
	}

	/**
	 * 不需要配送地址信息
	 * 
	 */
	public void submitOrder(String shipping_id, String invoice_id,
			String invoice_content, String buyer_remark) {
		// Cart-based order without an address. No username or ship_* fields are sent. Here
		// invoice_content is sent whenever it is non-empty, independently of whether invoice_id is
		// set.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String goods_ids = "";
		for (int i = 0; i < MallData.cart.size(); i++) {
			goods_ids += MallData.cart.get(i).getId() + "_"
					+ MallData.cart.get(i).getType() + "_"
					+ MallData.cart.get(i).getNum();
			if (i < MallData.cart.size() - 1) {
				goods_ids += ",";
			}
		}
		paramMap.put("goods_ids", goods_ids);
		// 买家留言
		if (StringUtils.isNotEmpty(buyer_remark)) {
			paramMap.put("buyer_remark", buyer_remark);
		}
		if (invoice_id != null) {
			paramMap.put("invoice_id", invoice_id);
		}
		if (StringUtils.isNotEmpty(invoice_content)) {
			paramMap.put("invoice_content", invoice_content);
		}
		paramMap.put("shipping_id", shipping_id);
		request(Constantparams.method_submitOrder_Store, paramMap);
	}

	public void submitOrder(String shipping_id, String invoice_id,
			String invoice_content, MailingAddressInfoBean infoBean,
			InvoiceBean invoiceBean, String buyer_remark, GoodBean good) {
		// Orders one given good instead of the cart, so MallData.cart is not read. good and
		// infoBean, with its province, city and district, must be non-null.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String goods_ids = good.getId() + "_" + good.getType() + "_"
				+ good.getNum();
		paramMap.put("goods_ids", goods_ids);
		if (invoice_id != null) {
			paramMap.put("invoice_id", invoice_id);
			paramMap.put("invoice_content", invoice_content);
			if (invoiceBean != null) {
				paramMap.put("invoice_info", invoiceBean.getContent());
			}
		}
		paramMap.put("shipping_id", shipping_id);
		if (StringUtils.isNotEmpty(buyer_remark)) {
			paramMap.put("buyer_remark", buyer_remark);
		}
		paramMap.put("username",
				SharedPreferencesUtil.getString(mContext, "username"));
		// 负责人姓名
		paramMap.put("ship_username", infoBean.getUsername());

		// 地址
		paramMap.put(
				"ship_addr",
				infoBean.getProvince().getProvince_name()
						+ infoBean.getCity().getCity_name()
						+ infoBean.getDistrict().getDistrict_name()
						+ infoBean.getAddress());
		// 邮编
		paramMap.put("ship_zip", infoBean.getZipcode());
		// 移动电话
		paramMap.put("ship_phone", infoBean.getPhone());
		// 固定电话
		paramMap.put("ship_tel", infoBean.getTel());
		// The area code here is read from the province, not the city as in the cart overload.
		if (infoBean.getProvince().getArea_code() != null
				&& infoBean.getProvince().getArea_code().length() > 0) {
			paramMap.put("area_code", infoBean.getProvince().getArea_code());
		}
		request(Constantparams.method_submitOrder_Store, paramMap);
	}

	/**
	 * 不需要配送地址信息
	 * 
	 */
	public void submitOrderWithOne(String shipping_id, String invoice_id,
			String goodId, String type, String num, String invoice_content,
			String buyer_remark) {
		// Builds goods_ids directly from the three strings. For example, goodId "88", type "1" and
		// num "3" give "88_1_3". No cart, address or username is sent.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String goods_ids = goodId + "_" + type + "_" + num;
		paramMap.put("goods_ids", goods_ids);
		// 买家留言
		if (StringUtils.isNotEmpty(buyer_remark)) {
			paramMap.put("buyer_remark", buyer_remark);
		}
		if (invoice_id != null) {
			paramMap.put("invoice_id", invoice_id);
		}
		if (StringUtils.isNotEmpty(invoice_content)) {
			paramMap.put("invoice_content", invoice_content);
		}
		paramMap.put("shipping_id", shipping_id);
		request(Constantparams.method_submitOrder_Store, paramMap);
	}

	/**
	 * isAdd is sent as act_type, and product_code uses the Tmp key. The four-argument overload
	 * below hits the same endpoint but uses getProduceCode and adds remark.
	 */
	public void addCollect(String isAdd, String obj_type, String obj_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		paramMap.put("obj_id", obj_id);
		paramMap.put("product_code", getProduceCodeTmp());
		paramMap.put("act_type", isAdd);
		request(Constantparams.method_addCollect_Store, paramMap);

	}

	/**
	 * 提交订单
	 * 
	 */
	public void submitOrder(String goods_ids) {
		// This and getOrderList send the session under the key session_id, while the other
		// session-bearing calls use sessionid. The caller must pass goods_ids already encoded.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("session_id",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("goods_ids", goods_ids);
		request(Constantparams.method_submitOrder_Store, paramMap);
	}

	/**
	 * 获取订单列表
	 * 
	 */
	public void getOrderList(String start_date, String end_date) {
		// Date range query. The dates are passed through unchanged in whatever format the caller
		// supplies.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("session_id",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("start_date", start_date);
		paramMap.put("end_date", end_date);
		request(Constantparams.method_getOrderList_Store, paramMap);
	}

	/**
	 * 获取订单列表 通过订单状态
	 * 
	 */
	public void getOrderListByType(String order_type, String page) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_type", order_type);
		// The page size is fixed at 10; callers only choose the page.
		paramMap.put("page_size", "10");
		paramMap.put("page", page);
		request(Constantparams.method_getOrderListByType_Store, paramMap);
	}

	/**
	 * 获取订单详情
	 * 
	 */
	public void getOrderDetail(String order_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		request(Constantparams.method_getOrderDetail_Store, paramMap);
	}

	/**
	 * 取消订单
	 * 
	 */
	public void cancelOrder(String order_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		request(Constantparams.method_cancelOrder_Store, paramMap);
	}

	/**
	 * 增加收藏
	 * 
	 */
	public void addCollect(String obj_type, String obj_id, String act_type,
			String remark) {
		// remark is put even when it is null. The product code comes from getProduceCode, not the
		// Tmp key.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		// 收藏的项目id
		paramMap.put("obj_id", obj_id);
		paramMap.put("act_type", act_type);
		paramMap.put("remark", remark);
		// 产品关键字
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_addCollect_Store, paramMap);
	}

	/**
	 * 获取收藏列表
	 * 
	 */
	public void getCollect(String obj_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		request(Constantparams.method_getCollect_Store, paramMap);
	}

	/**
	 * 喜欢或则取消喜欢
	 * 
	 */
	public void addLike(String obj_type, String obj_id, String act_type) {
		// act_type tells the server whether this is a like or an unlike; both go to one endpoint.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		// 项目id
		paramMap.put("obj_id", obj_id);
		paramMap.put("act_type", act_type);
		request(Constantparams.method_addLike_Store, paramMap);
	}

	/**
	 * 广告流程
	 */
	public void getAdsList() {
		// Loads the ad list with the default dialog. The per-activity data below loads without
		// one.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		request(Constantparams.method_getAdsList, paramMap);
	}

	public void getAdsListData(String activity_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("activity_id", activity_id);
		requestNoDialog(Constantparams.method_getAdsListData, paramMap);
	}

	/**
	 * 物流跟踪
	 * 
	 * @param order_code
	 */
	public void getShippingTrace(String order_code) {
		// Sends both product code and session, like takeOverOrder below, which differs only in
		// endpoint.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("order_code", order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getShippingTrace, paramMap);
	}

	/**
	 * 确认收货
	 * 
	 * @param order_code
	 */
	public void takeOverOrder(String order_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("product_code", getProduceCode());
		paramMap.put("order_code", order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_takeOverOrder, paramMap);
	}

	/**
	 * 根据gid获取商品
	 * 
	 * @param gis_ids
	 */
	public void getGoodsByGid(String gis_ids) {
		// The ids string is passed as given; the caller decides its format.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("gis_ids", gis_ids);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getGoodsByGid, paramMap);
	}

	/**
	 * Overrides the base request so every call in this class goes through the same signing and
	 * task pipeline. The task is constructed without a dialog flag, unlike the two variants below.
	 */
	@Override
	protected void request(String method, HashMap<String, String> params) {
		// When offline, nothing is signed or sent and only a prompt is shown, so no response will
		// follow for that call.
		if (ActUtil.isNetworkConnected(mContext)) {
			// The full path is the APICMALL base joined with the method name, and the url_api
			// preference is passed alongside it as the domain.
			String domain = SharedPreferencesUtil.getString(mContext, "url_api");
			final StringBuffer sb = new StringBuffer();
			sb.append(ActUtil.getAPICMALL(mContext)).append(method);
			// Signing receives the domain, full path and finished map, so every parameter has to
			// be put before this point.
			SignatureUtil.sign(mContext, domain, sb.toString(), params);
			// The task is given this handler. The trailing empty string and false are fixed for
			// every call in this class.
			new MallStoreHttpAsyncTask(mContext, this).execute(domain,
					sb.toString(), params, "", false);
		} else {
			// The prompt says, in the app's language, that the network cannot be reached and asks
			// the user to check the settings and retry.
			PromptUtil.singleButtonDialog(mContext, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}

	// 异步请求网络，请求时不展示提示框
	protected void requestNoDialog(String method, HashMap<String, String> params) {
		// Same steps as request. The only difference is the false flag passed to the task
		// constructor.
		if (ActUtil.isNetworkConnected(mContext)) {
			String domain = SharedPreferencesUtil.getString(mContext, "url_api");
			final StringBuffer sb = new StringBuffer();
			sb.append(ActUtil.getAPICMALL(mContext)).append(method);
			SignatureUtil.sign(mContext, domain, sb.toString(), params);
			new MallStoreHttpAsyncTask(mContext, this, false).execute(domain,
					sb.toString(), params, "", false);
		} else {
			PromptUtil.singleButtonDialog(mContext, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}

	// 异步请求网络，请求时展示出不可取消的提示框
	protected void requestDialogNoCancel(String method,
			HashMap<String, String> params) {
		// Same steps as request. The only difference is the true flag passed to the task
		// constructor.
		if (ActUtil.isNetworkConnected(mContext)) {
			String domain = SharedPreferencesUtil.getString(mContext, "url_api");
			final StringBuffer sb = new StringBuffer();
			sb.append(ActUtil.getAPICMALL(mContext)).append(method);
			SignatureUtil.sign(mContext, domain, sb.toString(), params);
			new MallStoreHttpAsyncTask(mContext, this, true).execute(domain,
					sb.toString(), params, "", false);
		} else {
			// The same offline prompt as the other two request methods; the call is dropped.
			PromptUtil.singleButtonDialog(mContext, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
}
