/*
 * Holds fixed display strings for the train ticket screens as public static arrays. Nothing links
 * their lengths, so code that indexes several of them with the same index must stay within the
 * shortest one it uses.
 */
package braviria.com.cn.view;

/**
 * 存储火车票界面的静态数据
 * 
 */

public class TrainData {

	/**
	 * train_number, set_out, arrive, set_out_time, arrive_time and run_time each have six entries,
	 * so indexes 0 to 5 are valid in all of them.
	 */
	public static final String[] train_number = { "Z18", "T197", "T81", "K32",
			"D7", "T6" };

	/**
	 * 出发地
	 */
	public static final String[] set_out = { "长 沙", "上 海", "北 京", "大 连", "广 州",
			"郑 州" };

	/**
	 * 到达地
	 */
	public static final String[] arrive = { "北 京", "乌鲁木齐", "西 安", "云 南",
			"拉 萨", "广 州" };

	/**
	 * 出发时间
	 */
	public static final String[] set_out_time = { "18:45", "12:10", "17:30",
			"04:10", "17:10", "09:10" };

	/**
	 * 到达时间
	 */
	public static final String[] arrive_time = { "12:10", "18:10", "21:10",
			"00:30", "17:40", "12:10" };

	/**
	 * 运行时间
	 */
	public static final String[] run_time = { "4小时", "5小时", "12小时", "2小时",
			"8小时", "9小时" };

	/**
	 * 座位类型
	 */
	public static final String[] seat = { "软卧", "硬卧", "座票" };

	/**
	 * 座位价格
	 */
	public static final String[] price = { "￥578", "￥368", "￥178" };

	/**
	 * 剩余票数
	 */
	public static final String[] surplus_vote = { "45", "21", "24" };

	/**
	 * 支付方式
	 */
	public static final String[] pay_method = { "信用卡", "借记卡", "支付宝", "积分" };

	/**
	 * 银行名称
	 */
	public static final String[] bank_name = { "农业储蓄卡", "建行储蓄卡", "招行储蓄卡",
			"中行储蓄卡", "交行储蓄卡", "民生储蓄卡" };

	/**
	 * 用户姓名
	 */
	public static final String[] name = { "赵一", "钱二", "孙三", "周四", "吴五",
			"郑六" };

}
