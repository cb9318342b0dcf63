/*
 * Turns raw server reply strings into order and product beans for the payment screens. All three
 * parse methods follow the same path. A reply equal to the fixed failure text raises
 * GlbsHttpRequestFailureException. Otherwise the text is parsed as a JSON object whose return_code
 * must equal SUCCESS_RETURN_CODE, and its data member is copied field by field onto beans.
 * Anything that does not reach a return, such as a missing return_code, a missing data key or a
 * JSONException, ends in GlbsServerReturnJsonError, so callers get either a result or one of three
 * checked exceptions.
 */
package com.sellatec.citywallet.act.payment;

import com.ih.paywallet.bean.TicketOrdersBean;
import com.ih.paywallet.phone.PayPhone_ProductListBean;
import com.ih.paywallet.phone.PayPhone_OrderDetail;
import android.util.Log;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampusServiceParseJson {
		/**
		 * Value of return_code that marks a successful reply; any other value is thrown as
		 * GlbsServerReturnCodeFaitureError carrying that code.
		 */
		public static final int SUCCESS_RETURN_CODE = 0;
		/**
		 * Appends one TicketOrdersBean per element of the data array to the caller's list and
		 * returns that same list; existing entries are kept, and an empty array returns the list
		 * unchanged.
		 */
		public static ArrayList<TicketOrdersBean> parseOrderList(String json,ArrayList<TicketOrdersBean> mTicketOrdersBeans) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
			// A reply equal to this exact text is treated as a failed request and reported before
			// any JSON parsing is attempted.
			if("无法与服务器通讯。请连接到移动数据网络或者wifi。".equals(json)){
				throw new GlbsHttpRequestFailureException();
			}
			try {
				JSONObject obj=new JSONObject(json);
				if (obj.has("return_code")) {
					int return_code=obj.getInt("return_code");
					// Checked before data is read, so a failing code is reported even when data is
					// present.
					if(return_code!=SUCCESS_RETURN_CODE)throw new GlbsServerReturnCodeFaitureError(return_code);
					// Without data the method falls through to the final throw rather than
					// returning an empty list.
					if(obj.has("data")){
					JSONArray array=obj.getJSONArray("data");
					for(int i=0;i<array.length();i++){
					JSONObject obj1 = array.getJSONObject(i);
					TicketOrdersBean mTicketOrdersBean=new TicketOrdersBean();
									// isNull is true both for a missing key and for a JSON null,
									// so such fields are left unset on the bean.
									if(!obj1.isNull("actualPay")){
										mTicketOrdersBean.setActualPay(obj1.getString("actualPay"));
									}
									if(!obj1.isNull("buyerPhone")){
										mTicketOrdersBean.setBuyerPhone(obj1.getString("buyerPhone"));
									}
									if(!obj1.isNull("id")){
										mTicketOrdersBean.setId(obj1.getString("id"));
									}
									if(!obj1.isNull("orderName")){
										mTicketOrdersBean.setOrderName(obj1.getString("orderName"));
									}
									if(!obj1.isNull("orderStatus")){
										// orderStatus is stored through setOrderStatu, and the
										// list screen reads it back with getOrderStatu.
										mTicketOrdersBean.setOrderStatu(obj1.getString("orderStatus"));
									}
									if(!obj1.isNull("orderTime")){
										mTicketOrdersBean.setOrderTime(obj1.getString("orderTime"));
									}
									if(!obj1.isNull("price")){
										mTicketOrdersBean.setPrice(obj1.getString("price"));
									}

									// orderTime must hold a date and a time separated by a space,
									// and the date must have three hyphen-separated parts; for
									// "a-b-c t" the bean gets date "a年b月", day "c" and time "t".
									if(!obj1.isNull("orderTime")){
										String[] depart_time=obj1.getString("orderTime").split(" ");
										String[] date=depart_time[0].split("-");
										mTicketOrdersBean.setDate(date[0]+"年"+date[1]+"月");
										mTicketOrdersBean.setDay(date[2]);
										mTicketOrdersBean.setTime(depart_time[1]);
									}
									
									// Beans are added one by one, so a JSONException part way
									// through leaves the earlier entries in the caller's list even
									// though the method then throws.
									mTicketOrdersBeans.add(mTicketOrdersBean);
									
					}
					return mTicketOrdersBeans;
					}
				}
				
			} catch (JSONException e) {
				// Parse errors are only logged; control then continues to the throw below.
				Log.e("GLBS.json", "解析json失败", e);
			}
			// Reached after a JSONException, a missing return_code or a missing data member.
			throw new GlbsServerReturnJsonError();
		}
	
		/**
		 * Same flow as parseOrderList, but each data element becomes a PayPhone_ProductListBean
		 * appended to the caller's list; no field is split or reformatted.
		 */
		public static ArrayList<PayPhone_ProductListBean> parseProductList(String json,ArrayList<PayPhone_ProductListBean> mProductListBeans) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
	        if("无法与服务器通讯。请连接到移动数据网络或者wifi。".equals(json)){
	            throw new GlbsHttpRequestFailureException();
	        }
	        try {
	            JSONObject obj=new JSONObject(json);
	             if(obj.has("return_code")){
	                 int return_code=obj.getInt("return_code");
	                 if(return_code!=SUCCESS_RETURN_CODE)throw new GlbsServerReturnCodeFaitureError(return_code);
	                 if(obj.has("data")){
	                     JSONArray array=obj.getJSONArray("data");
	                     for(int i=0;i<array.length();i++){
	                          JSONObject obj1 = array.getJSONObject(i);
	                          PayPhone_ProductListBean mProductListBean=new PayPhone_ProductListBean();
	                          if(!obj1.isNull("prodContent")){
	                              mProductListBean.setProdContent(obj1.getString("prodContent"));
	                          }
	                          if(!obj1.isNull("prodDelayTimes")){
	                              mProductListBean.setProdDelayTimes(obj1.getString("prodDelayTimes"));
	                          }
	                          if(!obj1.isNull("prodId")){
	                              mProductListBean.setProdId(obj1.getString("prodId"));
	                          }
	                          if(!obj1.isNull("prodIspType")){
	                              mProductListBean.setProdIspType(obj1.getString("prodIspType"));
	                          }
	                          if(!obj1.isNull("prodPrice")){
	                              mProductListBean.setProdPrice(obj1.getString("prodPrice"));
	                          }
	                          if(!obj1.isNull("prodProvinceid")){
	                              mProductListBean.setProdProvinceid(obj1.getString("prodProvinceid"));
	                          }
	                          if(!obj1.isNull("prodType")){
	                              mProductListBean.setProdType(obj1.getString("prodType"));
	                          }
	                          
	    					mProductListBeans.add(mProductListBean);
	                          
	                     }
	                     return mProductListBeans;
	                 }
	             }
	             
	        } catch (JSONException e) {
	            Log.e("GLBS.json", "解析json失败", e);
	        }
	        throw new GlbsServerReturnJsonError();
	    }
	
		/**
		 * Unlike the list parsers, data here must be a single JSON object, not an array; any other
		 * data value raises JSONException and ends in GlbsServerReturnJsonError.
		 */
		public static PayPhone_OrderDetail parseOrderDetail(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
	        if("无法与服务器通讯。请连接到移动数据网络或者wifi。".equals(json)){
	            throw new GlbsHttpRequestFailureException();
	        }
	        try {
	            JSONObject obj=new JSONObject(json);
	             if(obj.has("return_code")){
	                 int return_code=obj.getInt("return_code");
	                 if(return_code!=SUCCESS_RETURN_CODE)throw new GlbsServerReturnCodeFaitureError(return_code);
	                 if(obj.has("data")){
	                     JSONObject obj1=obj.getJSONObject("data");
	                          PayPhone_OrderDetail mOrderDetail=new PayPhone_OrderDetail();
	                          if(!obj1.isNull("actualPay")){
	                              mOrderDetail.setActualPay(obj1.getString("actualPay"));
	                          }
	                          if(!obj1.isNull("buyCount")){
	                        	  mOrderDetail.setBuyCount(obj1.getString("buyCount"));
                          }
	                        if(!obj1.isNull("buyerId")){
	                        	mOrderDetail.setBuyerId(obj1.getString("buyerId"));
	                        }
	                        if(!obj1.isNull("buyerPhone")){
	                        	mOrderDetail.setBuyerPhone(obj1.getString("buyerPhone"));
		                    }
	                        if(!obj1.isNull("id")){
	                        	mOrderDetail.setId(obj1.getString("id"));
		                    }
	                        if(!obj1.isNull("orderFrom")){
	                        	mOrderDetail.setOrderFrom(obj1.getString("orderFrom"));
		                    }
	                        if(!obj1.isNull("orderStatus")){
	                        	mOrderDetail.setOrderStatus(obj1.getString("orderStatus"));
		                    }
	                        if(!obj1.isNull("orderTime")){
	                        	mOrderDetail.setOrderTime(obj1.getString("orderTime"));
		                    }
	                        if(!obj1.isNull("overTime")){
	                        	mOrderDetail.setOverTime(obj1.getString("overTime"));
		                    }
	                        if(!obj1.isNull("price")){
	                        	mOrderDetail.setPrice(obj1.getString("price"));
		                    }
	                        if(!obj1.isNull("shouldPay")){
	                        	mOrderDetail.setShouldPay(obj1.getString("shouldPay"));
		                    }
	                        // Fields that are absent or null in data keep the bean's defaults.
	                        return mOrderDetail;
	                 }
	             }
	             
	        } catch (JSONException e) {
	            Log.e("GLBS.json", "解析json失败", e);
	        }
	        throw new GlbsServerReturnJsonError();
	    }
	
	}
