package braviria.com.cn.act;

public class HotelListMapAct extends HotelAppFrameAct {
	public HotelListMapAct() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
