/*
 * Builds the list of items for a fee-payment screen by copying the caller's accounts, putting a
 * balance-query item first, and giving each account a name and an icon based on its fee type.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.COCAccount;

import java.util.ArrayList;

public class COCAccountUtil {
	/**按缴费类型设置名称和图标，并在首位加入‘查询余额’项*/
	public static ArrayList<COCAccount> getCOCAccount(ArrayList<COCAccount> accounts){
		ArrayList<COCAccount> listsAfter=new ArrayList<COCAccount>();
		listsAfter.clear();
		accounts=new ArrayList<COCAccount>(accounts);
		accounts.add(0,null);//添加‘查询余额’项
		for(int i=0;i<accounts.size();i++){
			COCAccount coc=accounts.get(i);
			
			// The null slot placed at index 0 is the marker for the balance-query item, which is
			// built fresh rather than taken from the input.
			if(coc==null){
				coc=new COCAccount();
				coc.setName("查询余额");
				coc.setImg(R.drawable.coc_query_selector);
				
			}else{
				if("03".equals(coc.getFees_type())){
					coc.setName("电  费");
					coc.setImg(R.drawable.coc_dian_selector);
				}else if("02".equals(coc.getFees_type())){
					coc.setName("燃气费");
					coc.setImg(R.drawable.coc_ranqi_selector);
				}else if("01".equals(coc.getFees_type())){
					coc.setName("水  费");
					coc.setImg(R.drawable.coc_water_selector);
				}
			}
			listsAfter.add(coc);
		}
		return listsAfter;
	}
}
