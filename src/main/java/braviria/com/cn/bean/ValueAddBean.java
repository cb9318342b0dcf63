/*
 * Holds one value-added item as plain String fields with a getter and setter for each. It is
 * Serializable, so the whole record can travel as one object, and it carries no logic of its own.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class ValueAddBean implements Serializable {

	/**
	 * Every field, amounts, prices and dates included, keeps the raw String passed to its setter.
	 * Nothing here parses, checks or defaults it, so a field stays null until it is set.
	 */
	private String ValueAddId;
	private String Description;
	private String TypeCode;
	/**
	 * The Is-prefixed fields hold String values, not booleans, so any test on them is a text
	 * comparison made by callers.
	 */
	private String IsInclude;
	private String Amount;
	private String CurrencyCode;
	private String PriceOption;
	private String Price;
	private String IsExtAdd;
	private String ExtOption;
	private String ExtPrice;
	private String StartDate;
	private String EndDate;
	private String WeekSet;

	/**
	 * Each setter assigns its field directly and each getter returns it directly, so a getter
	 * hands back the same String reference that was last set.
	 */
	public void setValueAddId(String ValueAddId){
		this.ValueAddId = ValueAddId;
	}
	public String getValueAddId(){
		return this.ValueAddId;
	}
	public void setDescription(String Description){
		this.Description = Description;
	}
	public String getDescription(){
		return this.Description;
	}
	public void setTypeCode(String TypeCode){
		this.TypeCode = TypeCode;
	}
	public String getTypeCode(){
		return this.TypeCode;
	}
	public void setIsInclude(String IsInclude){
		this.IsInclude = IsInclude;
	}
	public String getIsInclude(){
		return this.IsInclude;
	}
	public void setAmount(String Amount){
		this.Amount = Amount;
	}
	public String getAmount(){
		return this.Amount;
	}
	public void setCurrencyCode(String CurrencyCode){
		this.CurrencyCode = CurrencyCode;
	}
	public String getCurrencyCode(){
		return this.CurrencyCode;
	}
	public void setPriceOption(String PriceOption){
		this.PriceOption = PriceOption;
	}
	public String getPriceOption(){
		return this.PriceOption;
	}
	public void setPrice(String Price){
		this.Price = Price;
	}
	public String getPrice(){
		return this.Price;
	}
	public void setIsExtAdd(String IsExtAdd){
		this.IsExtAdd = IsExtAdd;
	}
	public String getIsExtAdd(){
		return this.IsExtAdd;
	}
	public void setExtOption(String ExtOption){
		this.ExtOption = ExtOption;
	}
	public String getExtOption(){
		return this.ExtOption;
	}
	public void setExtPrice(String ExtPrice){
		this.ExtPrice = ExtPrice;
	}
	public String getExtPrice(){
		return this.ExtPrice;
	}
	public void setStartDate(String StartDate){
		this.StartDate = StartDate;
	}
	public String getStartDate(){
		return this.StartDate;
	}
	public void setEndDate(String EndDate){
		this.EndDate = EndDate;
	}
	public String getEndDate(){
		return this.EndDate;
	}
	public void setWeekSet(String WeekSet){
		this.WeekSet = WeekSet;
	}
	public String getWeekSet(){
		return this.WeekSet;
	}
}
