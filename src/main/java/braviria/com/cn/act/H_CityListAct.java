package braviria.com.cn.act;

public class H_CityListAct extends HotelAppFrameAct {
	public H_CityListAct() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
