/*
 * Static formulas used by the calculator tools: deposit interest, two loan repayment schemes and
 * daily wealth-management returns. Each method takes the user's text fields and parses the amount
 * and period with Float.parseFloat. The rate is parsed with the locale's percent format, so "3.5%"
 * becomes 0.035. Each method returns a float and holds no state.
 */
package com.sellatec.citywallet.util;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * 用于计算工具页面的所有的数值的计算公式
 * 
 */
public class Calculator_FormulaUtil {

	/** (1)	计算存款收益公式 */
	public static float calculateDeposit(String capital, String rates, String period){
		LogUtil.i("DemoTest", "capital-->"+capital+"rates-->"+rates+"period-->"+period);
		float deposit = 0;
		float float_capital = 0;
		float float_period = 0;
		float float_rates = 0;
		try{
			float_capital = Float.parseFloat(capital);
			NumberFormat nf= NumberFormat.getPercentInstance();
			float_rates = nf.parse(rates).floatValue();
			float_period = Float.parseFloat(period);
			deposit = (float_capital * float_rates * float_period / 12.00F);
		}catch(NumberFormatException e){
			deposit = 0;
		} catch (ParseException e) {
			deposit = 0;
		}
		
		return deposit;
	}
	/** (2)	等额本息计算方法 */
	public static float calculatorLoanA(String loanTotal, String rates, String period) {
		LogUtil.i("DemoTest", "loanTotal-->"+loanTotal+"rates-->"+rates+"period-->"+period);
		 float float_loanTotal = 0;
		 float float_rates = 0;
		 float float_period = 0;
		 float mortgagePrinciple = 0;
		float_loanTotal = Float.parseFloat(loanTotal);
		 try {
			NumberFormat nf = NumberFormat.getPercentInstance();
			float_rates = nf.parse(rates).floatValue();
		} catch (ParseException e) {
			return 0;
		}
		 float_period = Float.parseFloat(period);
		 float mr = float_rates / 12;// 月利率
		 mortgagePrinciple = (float) ((float_loanTotal * mr * Math.pow(1
		 + mr, float_period)) / (Math.pow(1 + mr, float_period) - 1));
		return mortgagePrinciple;

	 }
	 /** (3)	等额本金计算方法 */
	 public static  float calculatorLoanB (String loanTotal, String rates, String period, String month) {
		 LogUtil.i("DemoTest", "loanTotal-->"+loanTotal+"rates-->"+rates+"period-->"+period+"month-->"+month);
		float float_loanTotal = 0;
		float float_rates = 0;
		float float_period = 0;
		float float_month = 0;
		float repayment = 0;
		float_loanTotal = Float.parseFloat(loanTotal);
		try {
			NumberFormat nf = NumberFormat.getPercentInstance();
			float_rates = nf.parse(rates).floatValue();
		} catch (ParseException e) {
			return 0;
		}
		float_period = Float.parseFloat(period);
		float_month = Float.parseFloat(month);
		float mr = float_rates / 12;// 月利率
		float mc = float_loanTotal / float_period;// 月本金
		repayment = mc + ((float_loanTotal - mc * float_month) * mr);// 月还款
		return repayment;
	 }
	 
	 /** 理财收益计算方法（按天） */
	public static float calculatorFinanc(String total, String rates,String period){
		LogUtil.i("DemoTest", "total-->"+total+"rates-->"+rates+"period-->"+period);
		float float_loanTotal = 0;
		float float_rates = 0;
		float float_period = 0;
		float repayment = 0;
		float_loanTotal = Float.parseFloat(total);
		try {
			NumberFormat nf = NumberFormat.getPercentInstance();
			float_rates = nf.parse(rates).floatValue();
		} catch (ParseException e) {
		}
		float_period = Float.parseFloat(period);
		repayment = (float_loanTotal * float_rates * float_period)/365.00f;
		return repayment;
	}
}
