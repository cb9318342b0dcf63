/*
 * Maps a fee-type code string, such as "001" or "013", to the display settings for one bill type:
 * input prompt, balance label, number label, type name, icon drawable, tip text and short name.
 * Each method compares the code with a chain of null-safe equals checks, so a null or unlisted
 * code falls through to a default: a blank bean, 0 or an empty string. setFeeDataBean builds a
 * bean through setData and attaches it to the bill bean. getTypes separately collects the display
 * names of a list of fee entries.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;

import java.util.ArrayList;

/***
 *   
 *     进行 FeeList中 图片 、输入显示等名称的配置
 *
 */
public class FeeUtil {
	
	// 设置 输入类型
	public static void setFeeDataBean(P_PayRequiredFeeBean mBillBean,String FeeType){
		// A null bill bean makes the whole call a no-op; nothing is built or set.
		if(mBillBean != null){
			// This blank bean is what gets attached when FeeType matches none of the branches
			// below, so an unknown or null code still replaces the bill's bean, with every field
			// left unset.
			FeeDataBean feeBean = new FeeDataBean();
			// Calling equals on the literal rather than on FeeType keeps a null FeeType from
			// throwing; it just matches nothing.
			if("013".equals(FeeType)){
				feeBean = setData("请输入医保费号","医保费余额","医保费号","医疗保险",FeeType,R.drawable.p_wj_yb);
				
			}else if("001".equals(FeeType)){
				feeBean = setData("请输入手机号","话费余额","手机号","中国移动话费",FeeType,R.drawable.p_wj_yd);
				
			}else if("002".equals(FeeType)){
				feeBean = setData("请输入缴费号码","话费余额","缴费号码","中国联通话费",FeeType,R.drawable.p_yj_lt);
				
			}else if("003".equals(FeeType)){
				feeBean = setData("请输入联通固话号码","话费余额","固话号码","中国联通固话",FeeType,R.drawable.p_wj_lt);
				
			}else if("004".equals(FeeType)){
				feeBean = setData("请输入电信号码","话费余额","电信号","中国电信话费",FeeType,R.drawable.p_yj_dxsjf);
				
			}else if("005".equals(FeeType)){
				feeBean = setData("请输入铁通号码","话费余额","固话号码","中国铁通话费",FeeType,R.drawable.p_yj_tt);
				
			}else if("007".equals(FeeType)){
				feeBean = setData("请输入用电卡号/户号","电费余额","缴费号码","电费 ",FeeType,R.drawable.p_wj_df);
				
			}else if("008".equals(FeeType)){
				feeBean = setData("请输入缴费号码","燃气费余额","缴费号码","燃气费 ",FeeType,R.drawable.p_yj_rq);
				
			}else if("009".equals(FeeType)){
				feeBean = setData("请输入用水户号","水费余额","缴费号码","水费 ",FeeType,R.drawable.p_wj_sf);
				
			}else if("010".equals(FeeType)){
				feeBean = setData("请输入缴费号码","有线电视费余额","缴费号码","有线电视费 ",FeeType,R.drawable.p_wj_tv);
				
			}else if("100".equals(FeeType)){
				feeBean = setData("请输入缴费号码","供热费余额","缴费号码","供热费",FeeType,R.drawable.p_wj_gr);
				
			}else if("012".equals(FeeType)){
				feeBean = setData("请输入农电号","农电费余额","缴费号码","农电费",FeeType,R.drawable.p_wj_ndf);
			
			}else if("014".equals(FeeType)){
				feeBean = setData("请输入交通号","交通费","缴费号码","交通费",FeeType,R.drawable.p_wj_jtfk);

			}else if("015".equals(FeeType)){
				feeBean = setData("请输入社保编号","应缴金额","缴费号码","社保费",FeeType,R.drawable.p_wj_sbao);
			}
			// Runs for every non-null bill bean, so each call overwrites whatever bean the bill
			// held before.
			mBillBean.setBean(feeBean);
		}
					
	}
		
	/*** 将参数赋值
	 * 
	 * @param inputContent  输入内容
	 * @param payBalance  余额文本内容
	 * @param payNumber   号码名称
	 * @param typeName     类型名称
	 * @param type         类型标记
	 * @param image        图片显示资源
	 * @return feeDataBean
	 * 
	 */
	public static FeeDataBean setData(String inputContent,String payBalance,String payNumber,String typeName,
			String type ,int image){
		// A new bean is built on each call, so beans returned for the same type are separate
		// objects and changing one does not affect another.
		FeeDataBean feeDataBean =new FeeDataBean();
		feeDataBean.setInputContent(inputContent);
		feeDataBean.setPayBalance(payBalance);
		feeDataBean.setPayNumber(payNumber);
		feeDataBean.setTypeName(typeName);
		feeDataBean.setTypeString(type);
		feeDataBean.setImge(image);
		return feeDataBean;
	}
	
	/**
	 *  设置图片类型
	 * @param type
	 * @return  image
	 */
	public static int setImage(String type ){
		// Stays 0 when the type matches no branch, so callers get 0 for null or unknown codes.
		// Android resource ids are never 0, so a caller can test for it.
		int image = 0;
		// The codes here follow the same branch order as setFeeDataBean, but the drawable chosen
		// for each code is set independently in this method.
		if("013".equals(type)){
			image = R.drawable.p_wj_yb;
			
		}else if("001".equals(type)){
			image =	R.drawable.p_wj_yd;
			
		}else if("002".equals(type)){
			image =	R.drawable.p_yj_lt;
			
		}else if("003".equals(type)){
			image =	R.drawable.p_wj_lt;
			
		}else if("004".equals(type)){
			image =	R.drawable.p_yj_dxsjf;
			
		}else if("005".equals(type)){
			image =	R.drawable.p_yj_tt;
			
		}else if("007".equals(type)){
			image =	R.drawable.p_wj_df;
			
		}else if("008".equals(type)){
			image =	R.drawable.p_yj_rq;
			
		}else if("009".equals(type)){
			image =	R.drawable.p_wj_sf;
			
		}else if("010".equals(type)){
			image =	R.drawable.p_wj_tv;
			
		}else if("100".equals(type)){
			image =	R.drawable.p_wj_gr;
			
		}else if("012".equals(type)){
			image =	R.drawable.p_wj_ndf;
		
		}else if("014".equals(type)){
			image =	R.drawable.p_wj_sbao;

		}else if("015".equals(type)){
			image =	R.drawable.p_wj_sbao;
		}
		return image;
	}
			
	// 获取类型名称
	public static String[] getTypes(
			ArrayList<FeeInfoBean> feeInfoBeans) {
		// A null list throws here. An empty list yields an empty array.
		int size = feeInfoBeans.size();
		String[] mTypes = new String[size];
		// Names keep list order: entries with names A and B give the array {A, B}, so index i of
		// the result matches index i of the list.
		for (int i = 0; i < size; i++) {
			mTypes[i] = feeInfoBeans.get(i).getFee_name();
		}
		return mTypes;
	}
	
	/***
	 * 
	 * 提示信息
	 * @param  type
	 * @return des  提示文本
	 *
	 */
	public static  String getInputDes(String type,String code){
			// Returned unchanged for null or unlisted types and for "012" and "014", whose
			// branches assign nothing, so callers receive an empty string rather than null.
			String des = "";
			if ("013".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。\n"
						+ "2、请仔细核对医保缴费号码与客户信息是否一致，确认无误后再办理缴费。";
			} else if ("001".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请注意核准电话号码，号码全部由数字组成。"
						+"\n3、缴费金额应不低于欠费金额，单笔最大缴费金额为2000元。";
				
			} else if ("002".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请注意核准电话号码，号码全部由数字组成。"
						+"\n3、缴费金额应不低于欠费金额，单笔最大缴费金额为2000元。";
				
			} else if ("003".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请注意核准电话号码，号码全部由数字组成。"
						+"\n3、缴费金额应不低于欠费金额，单笔最大缴费金额为2000元。";
				
			} else if ("004".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请注意核准电话号码，号码全部由数字组成。"
						+"\n3、缴费金额应不低于欠费金额，单笔最大缴费金额为2000元。";
				
			} else if ("005".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请注意核准电话号码，号码全部由数字组成。"
						+"\n3、缴费金额应不低于欠费金额，单笔最大缴费金额为2000元。";
				
			} else if ("007".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、缴费金额应不低于欠费金额。";
			} else if ("008".equals(type)) {
				// code is consulted only for "008" and "009". An exact "0431" selects the longer
				// three-line text, and any other value, null included, selects the two-line
				// default.
				if("0431".equals(code)){
					des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、长春地区缴存至燃气费专用存折。"
						+"\n3、长春地区缴纳燃气费请输入燃气费存折账号。";
				}else{
					des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、起存金额应不低于欠费金额。";
				}	
				
			} else if ("009".equals(type)) {
				// Same split as the "008" branch, with water-fee wording in the "0431" case.
				if("0431".equals(code)){
					des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、长春地区缴存至水费专用存折。"
						+"\n3、长春地区缴纳水费请输入水费存折账号。";
				}else{
					des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、起存金额应不低于欠费金额。";
				}
				
			} else if ("010".equals(type)) {
				des = "温馨提示：\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请输入有线电视一号通号码，请致电96633吉视传媒获取一号通号码。"
						+"\n3、起存金额应不低于欠费金额。";
				
			} else if ("100".equals(type)) {
				// Unlike the other tips, this one states service hours and invoice rules instead
				// of the daily pause window.
				des = "温馨提示:\n1、供热费的缴费时间为,冬:8:30-16:30,夏:8:30-17:00;"
						+"\n2、携带缴费的银行卡、密码、热力缴费号到营业网点打印发票;"
						+"\n3、自助渠道缴费不能打印发票,如有需要可持缴费银行卡到柜面进行补打,只能补一年内缴费。";
				
			} else if ("012".equals(type)) {
				//农电费
			} else if ("014".equals(type)) {
				//交通费
			} else if ("015".equals(type)) {
				des = "温馨提示:\n1、每日23:00至次日01:00暂停办理缴费业务。"
						+"\n2、请仔细核对社保缴费号码与客户信息是否一致，确认无误后再办理缴费。";
			}
			
			// Each tip begins with the same header and is joined with "\n", so a view that shows
			// it needs multi-line support.
			return des;
		}
	
	/**
	 * 获取名称
	 */
	public static String getName(String type) {
		// Codes "001" through "005" all return the same word. "012", "014", null and unknown codes
		// return an empty string.
		String des = "";
		if ("013".equals(type)) {
			des = "医保";
		} else if ("001".equals(type)) {
			des = "话费";
		} else if ("002".equals(type)) {
			des = "话费";
		} else if ("003".equals(type)) {
			des = "话费";
		} else if ("004".equals(type)) {
			des = "话费";
		} else if ("005".equals(type)) {
			des = "话费";
		} else if ("007".equals(type)) {
			des = "电费";
		} else if ("008".equals(type)) {
			des = "燃气费";
		} else if ("009".equals(type)) {
			des = "水费";
		} else if ("010".equals(type)) {
			des = "有线电视费";
		} else if ("100".equals(type)) {
			des = "供热费";
		} else if ("015".equals(type)) {
			des = "社保";
		}
		return des;
	}
}
