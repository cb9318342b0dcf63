/*
 * Holds the inputs for one money transfer and turns them into the flat string map sent with the
 * request. The constructor fixes `type` and `mode` by indexing `Transfer_Mode`. The four
 * is*Transfer checks compare `mode` with the array entries, and `getMethod` uses them to choose
 * the `Constantparams` method name. `generateParamMap` reads this object's fields together with
 * `inMoneyPeople` and `pb`, so both of those must be set before it is called. Several setters
 * replace null with a default, so callers can pass raw values.
 */
package com.sellatec.citywallet.bean;

import android.content.Context;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class TransferHttpRequest implements Serializable {

	private static final long serialVersionUID = -7174734798132432874L;
	
	public static final String Intent_Key = "转账时，发往服务器的参数集";

	
	/**
	 * 转账汇款操作类型：手机号转账、本人账户间转账、本行转账、跨行实时转账
	 */
	public static final String[] Transfer_Mode = {"手机号转账", "本人账户互转", "本行转账" ,"跨行实时转账" ,"转账交易记录"} ;

	/**
	 * Index into `Transfer_Mode` as given to the constructor. Only values 0 to 4 get past the
	 * constructor.
	 */
	private final int type;//转账汇款操作类型：手机号转账、本人账户间转账、本行转账、跨行实时转账

	/**
	 * The `Transfer_Mode` entry at `type`. Each is*Transfer check uses `equals` against it, so the
	 * array texts must stay distinct for the checks to tell the modes apart.
	 */
	private  final String mode;//转账汇款操作类型：
	
	/**
	 * Defaults to "". The setter stores a fixed default name instead of null, and the getter
	 * returns "" for null.
	 */
	private String payer_username = "";//转出方姓名
	
	private String payer_account;//转出方账号
	
	private String payer_balance;//转出方账户余额

	/**
	 * The setter stores 人民币 when given null. Before sending, `generateParamMap` passes the value
	 * through `ZYActUtil.getPapers` with the "currency" category.
	 */
	private String payer_currency = "";//转出方货币

	/**
	 * The setter turns null into "", so this stays null only if the setter is never called.
	 * `generateParamMap` sends "" in that case too.
	 */
	private String password;//转账密码

	private String payee_phone;//收款号码
	
	/**
	 * The setter blocks null and the field starts as "". Because of that, `generateParamMap` takes
	 * its non-null branch and sends the account held by `inMoneyPeople`, not this field.
	 */
	private String payee_account = "";//收款方账号
	
    private String payee_bank = "";//收款银行
    
    private String payee_branch = "";//收款支行

    private String payee_username = "";//收款人姓名
    
    private String payee_currency = "";//收款方账户貨幣
    
    private String payee_balance;//收款方账户余额
    
    private String money;//转账金额
    
    private String rbValue = "";
    

    private String transfer_uuid = "";
    private String transfer_code = "";
    
    private String transaction_id = "";//交易流水号
    /**
     * Sent to the server as "1" when true and "0" when false.
     */
    private boolean is_sms_notice;//是否发起短信提醒
    private String resume = "";//转账备注
    /**
     * `generateParamMap` calls `pb.getCurrency()` without a null check. This must therefore be set
     * first, or the call throws `NullPointerException`.
     */
    private PalmAccountBalance pb;//本人掌银账户信息
    private String time;//交易时间
    
    private boolean flag = true;
    
    private CBTransferfee cbTransferfee;
    /**
     * Source of the payee phone, name, paysno and account in `generateParamMap`. It is
     * dereferenced there with no null check, so it must be set before that call.
     */
    private InMoneyPeople inMoneyPeople;


    
    private String priority = "0";
   






	private String intra_city = "";//是否同城 1 同城 2 异地  本行默认为 0
    
    private TransferHttpResponse response;
    
    private DetailQuery detailQuery;
    

	/**
	 * A `type` outside 0 to 4 makes the array access throw. That exception is rethrown as
	 * `IllegalArgumentException` with the original as its cause, so no half-built object escapes.
	 * For example, type 3 gives mode 跨行实时转账, while type 5 throws. Type 4 is accepted here but has
	 * no branch in `getMethod`.
	 */
	public TransferHttpRequest(int type) {
		super();
		try{
			this.type = type;
			mode = Transfer_Mode[type];
		}catch(Exception e){
			throw new IllegalArgumentException("<转账汇款操作类型>参数非法！" , e);
		}
	}

	public String getTransfer_uuid() {
		return transfer_uuid;
	}

	public void setTransfer_uuid(String transfer_uuid) {
		this.transfer_uuid = transfer_uuid;
	}

	public String getTransfer_code() {
		return transfer_code;
	}

	public void setTransfer_code(String transfer_code) {
		this.transfer_code = transfer_code;
	}

	public int getType() {
		return type;
	}

	public String getRbValue() {
		return rbValue;
	}

	public void setRbValue(String rbValue) {
		this.rbValue = rbValue;
	}


	public CBTransferfee getCbTransferfee() {
		return cbTransferfee;
	}

	public void setCbTransferfee(CBTransferfee cbTransferfee) {
		this.cbTransferfee = cbTransferfee;
	}

	public InMoneyPeople getInMoneyPeople() {
		return inMoneyPeople;
	}

	public void setInMoneyPeople(InMoneyPeople inMoneyPeople) {
		this.inMoneyPeople = inMoneyPeople;
	}

	public String getIntra_city() {
		return intra_city;
	}

	public void setIntra_city(String intra_city) {
		this.intra_city = intra_city;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPayer_account() {
		// Returns "" for null, so callers never see null even if the setter was never called.
		return payer_account == null?"":payer_account;
	}

	public void setPayer_account(String payer_account) {
		this.payer_account = payer_account == null?"":payer_account;
	}

	public String getPayee_account() {
		return payee_account == null?"":payee_account;
	}

	public void setPayee_account(String payee_account) {
		this.payee_account = payee_account == null?"":payee_account;
	}

	public String getPayee_bank() {
		return payee_bank;
	}

	public void setPayee_bank(String payee_bank) {
		this.payee_bank = payee_bank;
	}

	public String getPayee_branch() {
		return payee_branch;
	}

	public void setPayee_branch(String payee_branch) {
		this.payee_branch = payee_branch;
	}

	public String getPayee_balance() {
		return payee_balance;
	}

	public void setPayee_balance(String payee_balance) {
		this.payee_balance = payee_balance;
	}

	public String getPayer_username() {
		return payer_username == null ?"":payer_username;
	}

	public void setPayer_username(String payer_username) {
		// Null becomes a fixed placeholder name here, while the getter maps a null field to "".
		// The two null defaults therefore differ.
		this.payer_username = payer_username == null ?"张三":payer_username;
	}

	public PalmAccountBalance getPb() {
		return pb;
	}

	public void setPb(PalmAccountBalance pb) {
		this.pb = pb;
	}

	public TransferHttpResponse getResponse() {
		return response;
	}

	public void setResponse(TransferHttpResponse response) {
		this.response = response;
	}



	public String getPayer_currency() {
		return payer_currency == null?"":payer_currency;
	}

	public void setPayer_currency(String payer_currency) {
		// Null becomes 人民币, but the getter maps a null field to "". Right after construction the
		// field is "" because of its initializer.
		this.payer_currency = payer_currency == null ?"人民币":payer_currency;
	}

	public String getPayer_balance() {
		return payer_balance;
	}

	public void setPayer_balance(String payer_balance) {
		this.payer_balance = payer_balance;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password == null?"":password;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayee_currency() {
		return payee_currency;
	}

	public void setPayee_currency(String payee_currency) {
		this.payee_currency = payee_currency == null ?"人民币":payee_currency;
	}

	public String getPayee_username() {
		return payee_username;
	}

	public void setPayee_username(String payee_username) {
		this.payee_username = payee_username;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getPayee_phone() {
		return payee_phone;
	}

	public void setPayee_phone(String payee_phone) {
		this.payee_phone = payee_phone;
	}

	public boolean isIs_sms_notice() {
		return is_sms_notice;
	}

	public void setIs_sms_notice(boolean is_sms_notice) {
		this.is_sms_notice = is_sms_notice;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public DetailQuery getDetailQuery() {
		return detailQuery;
	}

	public void setDetailQuery(DetailQuery detailQuery) {
		this.detailQuery = detailQuery;
	}

	/**
	 * Builds a new map on each call, with string values taken from the current field state. Most
	 * fields are null-checked and sent as "" when absent. The context is passed only to
	 * `ZYActUtil.getPapers` for the three currency entries.
	 */
	public HashMap<String, String> generateParamMap(Context content){
			HashMap<String, String> paramMap = new HashMap<String, String>();

			// The payer name goes out under two keys, `payer_username` and `payer_name`. The same
			// double-key pattern is used for the payee phone and the payee name below.
			if(payer_username == null){
				paramMap.put("payer_username","");
				paramMap.put("payer_name","");
			}else{
				paramMap.put("payer_username",payer_username);
				paramMap.put("payer_name",payer_username);
			}
			paramMap.put("payer_account",payer_account);
			
			if(password == null){
				paramMap.put("password","");
			}else{
				paramMap.put("password",password);
			}
			// `getPhone` is called up to three times. It must return the same value each time for
			// both keys to agree.
			if(inMoneyPeople.getPhone() == null){
				paramMap.put("payee_phone","");
				paramMap.put("phone","");
			}else {
				paramMap.put("payee_phone",inMoneyPeople.getPhone());
				paramMap.put("phone",inMoneyPeople.getPhone());
			}
			
			if(inMoneyPeople.getUsername() == null){
				paramMap.put("payee_username","");
				paramMap.put("payee_name","");
			}else {
				paramMap.put("payee_username",inMoneyPeople.getUsername());
				paramMap.put("payee_name",inMoneyPeople.getUsername());
			}
			if(inMoneyPeople.getPaysno() == null){
				paramMap.put("paysno","");
			}else{
				paramMap.put("paysno",inMoneyPeople.getPaysno());

			}
			paramMap.put("money",money+"");
			
			if(resume == null){
				paramMap.put("resume","");
			}else{
				paramMap.put("resume",resume);

			}
			// The currency comes from the account held in `pb`, not from `payer_currency`, and is
			// mapped through `getPapers` first.
			if(pb.getCurrency() == null){
				paramMap.put("currency","");
			}else{
				paramMap.put("currency",ZYActUtil.getPapers(content,pb.getCurrency(),"currency",false));

			}
			paramMap.put("is_sms_notice",is_sms_notice?"1":"0");
			
			if(payee_account == null){
				paramMap.put("payee_account","");
			}else{
				paramMap.put("payee_account",inMoneyPeople.getPayee_account());

			}
			if(payee_bank == null){
		        paramMap.put("payee_bank","");
			}else{
		        paramMap.put("payee_bank",payee_bank);

			}
			if(payee_branch == null){
				paramMap.put("payee_branch","");
			}else{
				paramMap.put("payee_branch",payee_branch);

			}
			// `payer_currency` and `payee_currency` are sent under their own keys, separate from
			// the "currency" entry built from `pb`.
			if(payer_currency == null){
				paramMap.put("payer_currency","");
			}else{
				paramMap.put("payer_currency",ZYActUtil.getPapers(content,payer_currency,"currency",false));

			}
			if(payee_currency == null){
				paramMap.put("payee_currency","");
			}else{
				paramMap.put("payee_currency",ZYActUtil.getPapers(content,payee_currency,"currency",false));
			}
			// `transaction_id`, `transfer_uuid` and `transfer_code` all start as "". They are null
			// here only if a setter was given null, and they are then sent as "".
			if(transaction_id == null ){
				paramMap.put("transaction_id","");

			}else{
				paramMap.put("transaction_id",transaction_id);

			}
			if(transfer_uuid == null ){
				paramMap.put("transfer_uuid","");

			}else{
				paramMap.put("transfer_uuid",transfer_uuid);

			}
			
			if(transfer_code == null ){
				paramMap.put("transfer_code","");

			}else{
				paramMap.put("transfer_code",transfer_code);

			}
			
		return paramMap;
	}

	public String getMode() {
		return mode;
	}
	
	/**
	 * Each check compares against a fixed array slot. If `Transfer_Mode` is reordered, these
	 * checks and `getMethod` change meaning together.
	 */
	public boolean isPhoneTransfer(){
		return Transfer_Mode[0].equals(mode);
	}
	
	public boolean isMyselfTransfer(){
		return Transfer_Mode[1].equals(mode);
	}

	public boolean isOneBankTransfer(){
		return Transfer_Mode[2].equals(mode);
	}

	public boolean isRapidTransfer(){
		return Transfer_Mode[3].equals(mode);
	}
	
	
	/**
	 * Tries the modes in order 0 to 3 and returns the matching `Constantparams` name. For example,
	 * type 2 makes `isOneBankTransfer` true and yields `method_account_interBankTransfer`. Type 4,
	 * the last `Transfer_Mode` entry, matches none of them and throws `IllegalStateException`.
	 */
	public String getMethod(){
		String _method;
		if(isPhoneTransfer()){
			_method = Constantparams.method_account_phoneTransfer;
		}else 
		if(isMyselfTransfer()){
			_method = Constantparams.method_account_internalTransfer;
		}else 
		if(isOneBankTransfer()){
			_method = Constantparams.method_account_interBankTransfer;
		}else 
		if(isRapidTransfer()){
			_method = Constantparams.method_account_getrealTimeMoneyTransfer;
		}else
			throw new IllegalStateException("无效转账模式");
		return _method;
	}
}
