/*
 * Describes one fee-payment entry: a type name, the number to pay for, the amount, an input hint
 * and the issuing party, plus an int image value. The strings default to "", and imge stays 0
 * until setImge is called.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class FeeDataBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int imge;
	private String typeName = "";   //-费类型名称
	private String payNumber = "";   //	需要输入的手机号码
	/**
	 * The amount is held as text, so callers must convert it before doing arithmetic.
	 */
	private String payBalance = "";   //	金额
	private String inputContent = "";   //	输入框提示信息
	private String typeString = "";   //  注册方，例如 中国移动..
	
	public String getTypeName() {
		return this.typeName;
	}
	public void setTypeName(String  typeName) {
		 this.typeName = typeName;
	}

	public String getPayNumber() {
		return this.payNumber;
	}
	public void setPayNumber(String payNumber) {
		 this.payNumber = payNumber;
   }

	public String getPayBalance() {
		return this.payBalance;
	}
	public void setPayBalance(String payBalance) {
		 this.payBalance = payBalance;
   }
	 
   public String getInputContent() {
    		return this.inputContent;
   }
   public void setInputContent(String inputContent) {
	     this.inputContent = inputContent;
   }
   
   public String getTypeString() {
 		return this.typeString;
   }
   public void setTypeString(String typeString) {
	     this.typeString = typeString;
   }
   
   public int getImge() {
   		return this.imge;
   }
   public void setImge(int imge) {
	     this.imge = imge;
   }
   
}
