package braviria.com.cn.act;

public class HotelSelectorNumAct extends HotelAppFrameAct {
	public HotelSelectorNumAct() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
