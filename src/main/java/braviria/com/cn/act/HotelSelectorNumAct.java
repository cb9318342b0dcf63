package braviria.com.cn.act;

/**
 * The booking step of the tabbed hotel detail (HotelDetailTypeAct): the same room-count, guest,
 * contact and arrival-time form as H_FillOrderAct, for the room in "社区参数bean".
 */
public class HotelSelectorNumAct extends H_FillOrderAct {
}
