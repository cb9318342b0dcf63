/*
 * Describes one deposit account or deposit slip returned by a balance query, together with UI
 * state for choosing and converting it. Every value is a plain string, int or flag set by callers,
 * and no method computes or validates anything. An instance can carry further instances in
 * cardInfos, so one account entry can hold the slips that belong to it, and serializing it also
 * serializes that nested list. Pairs such as renewal and renewalStr are set independently, so
 * callers must keep them consistent.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：账户余额查询
 */
public class PalmAccountBalance implements Serializable {
	private static final long serialVersionUID = 1L;
	// deposit_type, string, 7, 0, 存款分类
	// deposit_type_id, string, 32, 0, 存款分类编号
	// account_type, string, 10, 0, 账户分类02-活期03-定期
	// account_number, string, 22, 1, 账号
	// sub_account, string, 22, 1, 子户
	// branch_no, string, 9, 0, 开户行号
	// branch_name, string, 72, 0, 开户行名
	// voucher_type, string, 7, 0, 凭证类型
	// balance, float, 24, 0, 账户余额
	// available_balance, float, 24, 0, 可用余额
	// currency, string, 8, 0, 币种
	// period, string, 8, 0, 存期(20150415)
	// redeposit, string, 8, 1, 续存期（00或01-表示证实存期类，02-在存续期内存款
	// 20-表示自动转存）
	// value_date, string, 10, 0, 起息日 格式yyyy-MM-dd
	// due_date, string, 10, 0, 到期日 格式yyyy-MM-dd
	// open_date, string, 10, 0, 账户开户日 格式yyyy-MM-dd
	// account_status, int, 2, 0, 账户状态状态码 描述 1 正常2 已挂失3 已销户4 正常
	// 且已挂失5 部分冻结（只进帐） 6 部分冻结（只出帐）7全部冻结9其他
	// interest_rate, float, 17, 1, 利率
	// transaction_id，string， 16，1，交易唯一标识 格式：易通账号+消息日期时间+8位序列号
	private String deposit_type = "";// （存款分类）： 活期储蓄、整存整取、零存整取、活期一本通、普通通知、七天通知。
	private String deposit_type_id = "";// 存款分类编号
	private String account_type = "";// （账户分类）：02-活期存款账户，03-定期存款账户。
	private String account_number = "";// 账号
	private String sub_account = "";// 子户
	private String branch_no = "";// 开户行号
	private String branch_name = "";// 开户行名
	private String voucher_type = "";// 凭证类型
	/**
	 * Both balances are held as text defaulting to "0", although the field list above gives them
	 * as float; no parsing happens here.
	 */
	private String balance = "0";// 账户余额
	private String available_balance = "0";// 可用余额
	private String interest_rate = "";// 利率
	private String currency = "";// 币种（CNY-人民币）
	private String period = "";// 存期 (无存期默认“无”格式20150415)
	private String redeposit = "";// （需转存）：显示 - “需转存”；自动转存：显示 - yyyyMMdd
									// (填写“20”-表自动转存)；0001：在存续期内支取存款-
									// “多余天数”,其他情况下自动转存：-“无”。
	private String value_date = "";// 起息日
	private String due_date = "";// 到期日
	private String open_date = "";// 账户开户日
	/**
	 * An int with no initializer, so it is 0 until set, and 0 is not one of the status codes
	 * listed above.
	 */
	private int account_status;// 账户状态状态码
	private String transaction_id = "";// 用于识别记录唯一性

	private String money = "";// 是否需转存 0否1是
	private String deposit_num = "";// 存单号

	/**
	 * Selection flag, false by default, read through isOpen() and written through setOpen.
	 */
	private boolean isOpen = false;// 是否被选中

	private String cash_remit = "";// 钞/汇  钞/钞
	
	/**
	 * The empty default is neither "0" nor "1", so it means no choice has been made yet.
	 */
	private String zhuanChun ="";    //"0"转存，"1"转活
	
	/**
	 * Read through isXUCUN() and written through setXUCUN; false by default.
	 */
	private boolean isXUCUN = false;// 到期 是否需要续存
	
	/**
	 * renewal and renewalStr start as a matching pair, but setRenewal does not update renewalStr,
	 * so changing one means setting the other too.
	 */
	private String renewal = "1"; // 是否自动续存
	private String renewalStr = "自动续存"; // 界面显示用

	/**
	 * No initializer, so isAll() returns false until setAll(true) is called.
	 */
	private boolean isAll;
	
	

	private String transfar ="";
	
	public String getTransfar() {
		return transfar;
	}

	public void setTransfar(String transfar) {
		this.transfar = transfar;
	}

	/**
	 * ding2Huo and huo2Ding stay null until set, and when set they must be Serializable for this
	 * bean to serialize.
	 */
	private Ding2Huo ding2Huo;   //定转活详解
	public Ding2Huo getDing2Huo() {
		return ding2Huo;
	}

	public void setDing2Huo(Ding2Huo ding2Huo) {
		this.ding2Huo = ding2Huo;
	}

	/**
	 * The empty default is neither "0" nor "1", so an account reads as unknown until this is set.
	 */
	private String resultSucces ="";  //当前账户是否可用"0"可用，"1"不可用
	public String getResultSucces() {
		return resultSucces;
	}

	public String getSub_account() {
		return sub_account;
	}

	public void setSub_account(String sub_account) {
		this.sub_account = sub_account;
	}

	public void setResultSucces(String resultSucces) {
		this.resultSucces = resultSucces;
	}

	private Huo2Ding huo2Ding;

	public Huo2Ding getHuo2Ding() {
		return huo2Ding;
	}

	public void setHuo2Ding(Huo2Ding huo2Ding) {
		this.huo2Ding = huo2Ding;
	}

	public String getZhuanChun() {
		return zhuanChun;
	}

	public void setZhuanChun(String zhuanChun) {
		this.zhuanChun = zhuanChun;
	}

	public String getCash_remit() {
		return cash_remit;
	}

	public void setCash_remit(String cash_remit) {
		this.cash_remit = cash_remit;
	}

	public String getCustomer_no() {
		return customer_no;
	}

	public void setCustomer_no(String customer_no) {
		this.customer_no = customer_no;
	}

	/**
	 * Declared after its accessors, which Java allows because methods can use fields declared
	 * anywhere in the class.
	 */
	private String customer_no = "";

	/**
	 * Null until setCardInfos is called; the list is stored and returned by reference, so edits
	 * through the getter change this instance.
	 */
	private ArrayList<PalmAccountBalance> cardInfos;// 符合此账号的存单列表

	/**
	 * A fixed string equal to the class's simple name, meant for use as a key when the object is
	 * passed along.
	 */
	public static final String Intent_key = "PalmAccountBalance";

	private String title = "";

	public String getDeposit_type() {
		return deposit_type;
	}

	public void setDeposit_type(String deposit_type) {
		this.deposit_type = deposit_type;
	}

	public String getAccount_type() {
		return account_type;
	}

	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	public String getBranch_no() {
		return branch_no;
	}

	public void setBranch_no(String branch_no) {
		this.branch_no = branch_no;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public String getVoucher_type() {
		return voucher_type;
	}

	public void setVoucher_type(String voucher_type) {
		this.voucher_type = voucher_type;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getAvailable_balance() {
		return available_balance;
	}

	public void setAvailable_balance(String available_balance) {
		this.available_balance = available_balance;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getRedeposit() {
		return redeposit;
	}

	public void setRedeposit(String redeposit) {
		this.redeposit = redeposit;
	}

	public String getValue_date() {
		return value_date;
	}

	public void setValue_date(String value_date) {
		this.value_date = value_date;
	}

	public String getDue_date() {
		return due_date;
	}

	public void setDue_date(String due_date) {
		this.due_date = due_date;
	}

	public String getOpen_date() {
		return open_date;
	}

	public void setOpen_date(String open_date) {
		this.open_date = open_date;
	}

	public int getAccount_status() {
		return account_status;
	}

	public void setAccount_status(int account_status) {
		this.account_status = account_status;
	}

	public String getInterest_rate() {
		return interest_rate;
	}

	public void setInterest_rate(String interest_rate) {
		this.interest_rate = interest_rate;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getDeposit_type_id() {
		return deposit_type_id;
	}

	public void setDeposit_type_id(String deposit_type_id) {
		this.deposit_type_id = deposit_type_id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getDeposit_num() {
		return deposit_num;
	}

	public void setDeposit_num(String deposit_num) {
		this.deposit_num = deposit_num;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public ArrayList<PalmAccountBalance> getCardInfos() {
		return cardInfos;
	}

	public void setCardInfos(ArrayList<PalmAccountBalance> cardInfos) {
		this.cardInfos = cardInfos;
	}

	public boolean isXUCUN() {
		return isXUCUN;
	}

	public void setXUCUN(boolean isXUCUN) {
		this.isXUCUN = isXUCUN;
	}

	public String getRenewal() {
		return renewal;
	}

	public void setRenewal(String renewal) {
		this.renewal = renewal;
	}

	public String getRenewalStr() {
		return renewalStr;
	}

	public void setRenewalStr(String renewalStr) {
		this.renewalStr = renewalStr;
	}

	public boolean isAll() {
		return isAll;
	}

	public void setAll(boolean isAll) {
		this.isAll = isAll;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
