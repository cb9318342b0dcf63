/*
 * Parses one comma-separated train listing row into public fields: ticket number, train id and
 * number, departure and arrival stations with their times, run time and eleven seat counts. The
 * row constructor splits the text and passes each part through small extractors that pull
 * bracketed text, HH:MM times or Chinese characters out of mixed markup. The fields are public and
 * also have getters and setters; the no-argument constructor leaves them null and the flags false.
 */
package com.sellatec.citywallet.bean;

import com.sellatec.citywallet.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrainTicketBean {
	public TrainTicketBean() {

	}

	public TrainTicketBean(String result) {
		// Needs at least sixteen parts: index 0 is the ticket number, 1 the train id and number, 2
		// and 3 the stations, 4 the run time, and 5 to 15 the seats. split drops trailing empty
		// parts, so empty fields at the end shorten the array.
		String[] tickets = result.split("\\,");
		this.ticketNo = tickets[0];

		this.ticketId = getTicketId(tickets[1], '(', ')');
		this.ticketTrainNo = getTrainNo(tickets[1], '>', '<');

		this.fromName = getChineseLetter(tickets[2]);
		this.fromTime = getTime(tickets[2]);
		// A station counts as first or last when its part contains the text img anywhere, such as
		// in an image tag.
		this.isStart = tickets[2].contains("img");

		this.toName = getChineseLetter(tickets[3]);
		this.toTime = getTime(tickets[3]);
		this.isEnd = tickets[3].contains("img");

		this.totalTime = tickets[4];

		this.businessSeat = getTicketNum(tickets[5]);
		this.superSeat = getTicketNum(tickets[6]);
		this.firstSeat = getTicketNum(tickets[7]);
		this.secondSeat = getTicketNum(tickets[8]);
		this.seniorSoftBerth = getTicketNum(tickets[9]);
		this.softBerth = getTicketNum(tickets[10]);
		this.hardBerth = getTicketNum(tickets[11]);
		this.softSeat = getTicketNum(tickets[12]);
		this.sardSeat = getTicketNum(tickets[13]);
		this.nullSeat = getTicketNum(tickets[14]);
		this.elseSeat = getTicketNum(tickets[15]);
	}

	/***
	 * 判断一个字符是否是中文
	 * 
	 * @param c
	 *            字符
	 * @return true表示是中文，false表示不是中文
	 */
	public static boolean isChinese(char c) {
		// Matches one character in the basic CJK range U+4E00 to U+9FA5; any character outside
		// that range, including punctuation, gives false.
		return String.valueOf(c).matches("[\u4E00-\u9FA5]");
	}

	/***
	 * 判断一个字符串是否含有中文
	 * 
	 * @param str
	 *            字符串
	 * @return true表示含有中文，false表示不含中文
	 */
	public static boolean containsChinese(String str) {
		// Null, empty or whitespace-only input returns false before any scanning.
		if (str == null || "".equals(str.trim())) {
			return false;
		}
		// Stops at the first Chinese character found.
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);

			if (isChinese(c)) {
				return true;
			}
		}
		return false;
	}

	public String ticketNo;// 站序号
	public String ticketId;// 车次号
	public String ticketTrainNo;// 车组号
	public String fromName;// 发车站
	public boolean isStart;// 是否是始发站
	public String fromTime;// 发车站出发时间
	public String toName;// 目的站
	public boolean isEnd;// 是否是终点站
	public String toTime;// 目的站到达时间
	public String totalTime;// 运行时间
	public String businessSeat;// 商务座
	public String superSeat;// 特等座
	public String firstSeat;// 一等座
	public String secondSeat;// 二等座
	public String seniorSoftBerth;// 高级软卧
	public String softBerth;// 软卧
	public String hardBerth;// 硬卧
	public String softSeat;// 软座
	public String sardSeat;// 硬座
	public String nullSeat;// 无座
	public String elseSeat;// 其他

	private String getTicketNum(String noStr) {
		// If the part holds any Chinese character, only those characters are kept and digits are
		// dropped; otherwise the part is returned unchanged. For example, <font>无</font> becomes
		// 无, while 12 stays 12.
		if (containsChinese(noStr)) {
			return getChineseLetter(noStr);
		}
		return noStr;
	}

	private String getTicketId(String str, char s, char e) {
		String strTicket = "";
		if (StringUtils.isNotEmpty(str)) {
			// Skips the opening bracket and the character after it, and stops one character before
			// the closing bracket: in f('ab12'), '(' is at 1 and ')' at 8, giving substring(3, 7),
			// which is ab12.
			int start = str.indexOf(s) + 2;
			int end = str.indexOf(e) - 1;
			strTicket = str.substring(start, end);
		}
		return strTicket;
	}

	private String getTrainNo(String str, char s, char e) {
		String strTicket = "";
		if (StringUtils.isNotEmpty(str)) {
			// Takes the text after the first '>' up to the last '<': in <span>G12</span>, '>' is
			// at 5 and the last '<' at 9, giving substring(6, 9), which is G12.
			int start = str.indexOf(s) + 1;
			int end = str.lastIndexOf(e);
			strTicket = str.substring(start, end);
		}
		return strTicket;
	}

	private String getTime(String nodeValue) {
		// Each match needs two digits, a colon and two more digits. All matches are joined without
		// a separator, so a part holding 08:00 and 09:30 yields 08:0009:30.
		String regex = "[0-9]{2}\\:[0-9]{2}";
		String rs = "";
		Matcher m = Pattern.compile(regex).matcher(nodeValue);
		while (m.find()) {
			if (StringUtils.isNotEmpty(m.group(0))) {
				rs += m.group(0);
			}
		}
		return rs;
	}

	private String getChineseLetter(String nodeValue) {
		// Keeps only characters in U+4E00 to U+9FA5, joined in order, so <b>北京</b>08:00 yields 北京.
		String regex = "[\u4e00-\u9fa5]";
		String rs = "";
		Matcher m = Pattern.compile(regex).matcher(nodeValue);
		while (m.find()) {
			if (StringUtils.isNotEmpty(m.group(0))) {
				rs += m.group(0);
			}
		}
		return rs;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getTicketTrainNo() {
		return ticketTrainNo;
	}

	public void setTicketTrainNo(String ticketTrainNo) {
		this.ticketTrainNo = ticketTrainNo;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getBusinessSeat() {
		return businessSeat;
	}

	public void setBusinessSeat(String businessSeat) {
		this.businessSeat = businessSeat;
	}

	public String getSuperSeat() {
		return superSeat;
	}

	public void setSuperSeat(String superSeat) {
		this.superSeat = superSeat;
	}

	public String getFirstSeat() {
		return firstSeat;
	}

	public void setFirstSeat(String firstSeat) {
		this.firstSeat = firstSeat;
	}

	public String getSecondSeat() {
		return secondSeat;
	}

	public void setSecondSeat(String secondSeat) {
		this.secondSeat = secondSeat;
	}

	public String getSeniorSoftBerth() {
		return seniorSoftBerth;
	}

	public void setSeniorSoftBerth(String seniorSoftBerth) {
		this.seniorSoftBerth = seniorSoftBerth;
	}

	public String getSoftBerth() {
		return softBerth;
	}

	public void setSoftBerth(String softBerth) {
		this.softBerth = softBerth;
	}

	public String getHardBerth() {
		return hardBerth;
	}

	public void setHardBerth(String hardBerth) {
		this.hardBerth = hardBerth;
	}

	public String getSoftSeat() {
		return softSeat;
	}

	public void setSoftSeat(String softSeat) {
		this.softSeat = softSeat;
	}

	public String getSardSeat() {
		return sardSeat;
	}

	public void setSardSeat(String sardSeat) {
		this.sardSeat = sardSeat;
	}

	public String getNullSeat() {
		return nullSeat;
	}

	public void setNullSeat(String nullSeat) {
		this.nullSeat = nullSeat;
	}

	public void setElseSeat(String elseSeat) {
		this.elseSeat = elseSeat;
	}

	public String getElseSeat() {
		return elseSeat;
	}

}
