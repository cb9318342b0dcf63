package com.sellatec.citywallet;

public final class R {
    public static final class dimen {
		 public static final int activity_horizontal_margin=0x7f0700a3;
		 
		 public static final int activity_vertical_margin=0x7f0700a4;
		 
		 public static final int app_3btn_margin_top=0x7f070014;
		 
		 public static final int app_btn_enter_margin_bottom=0x7f070033;
		 
		 public static final int app_btn_enter_margin_top=0x7f070032;
		 
		 public static final int app_button_padding_horizontal=0x7f070012;
		 
		 public static final int app_content_padding_bottom=0x7f070013;
		 
		 public static final int app_content_padding_horizontal=0x7f07000f;
		 
		 public static final int app_content_padding_vertical=0x7f070002;
		 
		 public static final int app_divider_height=0x7f07001f;
		 
		 public static final int app_imageview_length=0x7f07001d;
		 
		 public static final int app_layout_height=0x7f070086;
		 
		 public static final int app_layout_horizontal_distance=0x7f070085;
		 
		 public static final int app_listview_item_height_size=0x7f070024;
		 
		 public static final int app_logo_icon_marginRight=0x7f07006a;
		 
		 public static final int app_main_listitem_height=0x7f0700ae;
		 
		 public static final int app_margin_left=0x7f070010;
		 
		 public static final int app_margin_right=0x7f070011;
		 
		 public static final int app_marigin_bottom=0x7f0700aa;
		 
		 public static final int app_marigin_top=0x7f0700a9;
		 
		 public static final int app_roundness_btn_size=0x7f070084;
		 
		 public static final int app_show_info_height=0x7f070039;
		 
		 public static final int app_show_info_txt_bottom_marginTop=0x7f07003b;
		 
		 public static final int app_show_info_txt_top_marginTop=0x7f07003a;
		 
		 public static final int app_show_info_txt_top_textSize=0x7f070038;
		 
		 public static final int app_table_padding_horizontal=0x7f0700a2;
		 
		 public static final int app_tablerow_paddingBottom=0x7f070030;
		 
		 public static final int app_tablerow_paddingHorizontal=0x7f070031;
		 
		 public static final int app_tablerow_paddingTop=0x7f07002f;
		 
		 public static final int app_tablerow_title_textsize=0x7f07002e;
		 
		 public static final int app_text_bottom=0x7f0700ad;
		 
		 public static final int app_text_distance=0x7f0700ab;
		 
		 public static final int app_text_top=0x7f0700ac;
		 
		 public static final int barcode_scan_height=0x7f070069;
		 
		 public static final int barcode_scan_width=0x7f070068;
		 
		 /**
		 * 字体大小
		 */
		 public static final int big_text_size=0x7f0700b9;
		 
		 public static final int bottom_tab_font_size=0x7f07004c;
		 
		 public static final int bottom_tab_padding_drawable=0x7f07004e;
		 
		 public static final int bottom_tab_padding_up=0x7f07004d;
		 
		 public static final int button_height=0x7f07004b;
		 
		 public static final int button_text_size=0x7f0700a5;
		 
		 public static final int buy_ticket_intro_act_imageview_marginright=0x7f07005f;
		 
		 public static final int buy_ticket_intro_act_layout_margin=0x7f07005e;
		 
		 public static final int buy_ticket_intro_act_textview_marginleft=0x7f070067;
		 
		 public static final int buy_ticket_listitem_padding=0x7f070064;
		 
		 public static final int buy_ticket_pay_act_layout_height=0x7f070061;
		 
		 public static final int buy_ticket_pay_act_layout_width=0x7f070060;
		 
		 public static final int buy_ticket_pay_act_linearlayout_height=0x7f070062;
		 
		 public static final int c_left_or_right_distance=0x7f070090;
		 
		 public static final int c_top_or_bottom_distance=0x7f07008f;
		 
		 public static final int c_top_or_bottom_view_distance=0x7f07008e;
		 
		 public static final int calendar_border_margin=0x7f070016;
		 
		 public static final int calendar_day_headers_paddingbottom=0x7f07009d;
		 
		 public static final int calendar_grid_height=0x7f070017;
		 
		 public static final int calendar_height=0x7f07004a;
		 
		 public static final int calendar_month_title_bottommargin=0x7f07009f;
		 
		 public static final int calendar_month_topmargin=0x7f07009e;
		 
		 public static final int calendar_panel_padding_horizontal=0x7f070048;
		 
		 public static final int calendar_text_medium=0x7f0700a0;
		 
		 public static final int calendar_text_small=0x7f0700a1;
		 
		 public static final int calendar_week_header=0x7f070015;
		 
		 public static final int calendar_width=0x7f070049;
		 
		 public static final int car_main_Img_h=0x7f0700b6;
		 
		 public static final int car_main_Img_w=0x7f0700b5;
		 
		 public static final int cell_heigh=0x7f070028;
		 
		 public static final int cell_margin_left=0x7f07002a;
		 
		 public static final int cell_margin_top=0x7f070029;
		 
		 public static final int cell_text_size=0x7f07002b;
		 
		 public static final int cell_width=0x7f070027;
		 
		 public static final int current_day_size=0x7f07001c;
		 
		 public static final int day_size=0x7f07001a;
		 
		 public static final int day_top_offset=0x7f07001b;
		 
		 public static final int detail_gallery_height=0x7f07008c;
		 
		 public static final int edittext_corners_radius=0x7f070021;
		 
		 public static final int edittext_padding_horizontal=0x7f070023;
		 
		 public static final int edittext_padding_vertical=0x7f070022;
		 
		 public static final int edittext_stroke_width=0x7f070020;
		 
		 public static final int expand_tab_eara_height=0x7f0700a7;
		 
		 public static final int expand_tab_item_height=0x7f0700a6;
		 
		 public static final int framepadding=0x7f070093;
		 
		 public static final int goodframeheight=0x7f070094;
		 
		 public static final int gov_house_text_margin_Right=0x7f0700b1;
		 
		 public static final int gov_main_Img_h=0x7f0700b4;
		 
		 public static final int gov_main_Img_margin_left=0x7f0700b0;
		 
		 public static final int gov_main_Img_margin_right=0x7f0700b2;
		 
		 public static final int gov_main_Img_w=0x7f0700b3;
		 
		 public static final int gov_main_margin_left=0x7f0700af;
		 
		 public static final int head_bar_height=0x7f0700a8;
		 
		 public static final int header_footer_left_right_padding=0x7f070098;
		 
		 public static final int header_footer_top_bottom_padding=0x7f070099;
		 
		 public static final int hotel_3_btn_margin_left=0x7f070005;
		 
		 public static final int hotel_big_text_size=0x7f07000c;
		 
		 public static final int hotel_icon_mid_height=0x7f070006;
		 
		 public static final int hotel_icon_mid_width=0x7f070007;
		 
		 public static final int hotel_icon_normal_height=0x7f070008;
		 
		 public static final int hotel_icon_normal_width=0x7f070009;
		 
		 public static final int hotel_icon_rili_height=0x7f07000d;
		 
		 public static final int hotel_icon_rili_width=0x7f07000e;
		 
		 public static final int hotel_icon_small_height=0x7f070003;
		 
		 public static final int hotel_icon_small_width=0x7f070004;
		 
		 public static final int hotel_imageview_length=0x7f07001e;
		 
		 public static final int hotel_mid_text_size=0x7f07000a;
		 
		 public static final int hotel_order_detail_margin_left=0x7f070001;
		 
		 public static final int hotel_order_list_margin_left=0x7f070000;
		 
		 public static final int hotel_small_text_size=0x7f07000b;
		 
		 public static final int imageView_point_width_height_size=0x7f070083;
		 
		 public static final int indicator_corner_radius=0x7f070096;
		 
		 public static final int indicator_internal_padding=0x7f070097;
		 
		 public static final int indicator_right_padding=0x7f070095;
		 
		 public static final int listitem_imageview_left_myticket_height=0x7f070066;
		 
		 public static final int listitem_imageview_left_myticket_width=0x7f070065;
		 
		 public static final int login_btn_margin_top=0x7f070045;
		 
		 public static final int login_button_edittext_layoutHeight=0x7f070046;
		 
		 public static final int login_button_textview_textSize=0x7f070047;
		 
		 /**
		 * login的参数
		 */
		 public static final int login_edittext_margin_bottom=0x7f070044;
		 
		 public static final int login_edittext_margin_top=0x7f070043;
		 
		 public static final int login_panel_btn_margin_vertical=0x7f070041;
		 
		 public static final int login_panel_content_width=0x7f070042;
		 
		 public static final int login_panel_padding_bottom=0x7f07003e;
		 
		 public static final int login_panel_padding_horizontal=0x7f07003c;
		 
		 public static final int login_panel_padding_top=0x7f07003d;
		 
		 public static final int login_panel_txt_margin_horizotal=0x7f07003f;
		 
		 public static final int login_panel_txt_margin_vertical=0x7f070040;
		 
		 public static final int logo_size=0x7f07002d;
		 
		 public static final int logoh=0x7f070091;
		 
		 public static final int logow=0x7f070092;
		 
		 public static final int margin=0x7f07002c;
		 
		 public static final int mid_text_size=0x7f0700b8;
		 
		 public static final int new_blog_size=0x7f070058;
		 
		 public static final int normal_text_size=0x7f0700bb;
		 
		 public static final int p_app_button_padding_horizontal=0x7f07006d;
		 
		 public static final int p_app_content_padding_bottom=0x7f07006c;
		 
		 public static final int p_app_content_padding_horizontal=0x7f07006b;
		 
		 public static final int p_app_content_padding_vertical=0x7f070071;
		 
		 public static final int p_app_layout_height=0x7f070070;
		 
		 public static final int p_app_layout_horizontal_distance=0x7f07006f;
		 
		 public static final int p_app_margin_left=0x7f07007a;
		 
		 public static final int p_app_margin_right=0x7f07007b;
		 
		 public static final int p_app_roundness_btn_size=0x7f07006e;
		 
		 public static final int p_app_text_distance=0x7f070082;
		 
		 public static final int p_calendar_border_margin=0x7f070073;
		 
		 public static final int p_calendar_grid_height=0x7f070074;
		 
		 public static final int p_calendar_week_header=0x7f070072;
		 
		 public static final int p_current_day_size=0x7f070079;
		 
		 public static final int p_day_size=0x7f070077;
		 
		 public static final int p_day_top_offset=0x7f070078;
		 
		 public static final int p_imageView_arrow_width_height_size=0x7f070081;
		 
		 public static final int p_imageView_icon_width_height_size=0x7f07007f;
		 
		 public static final int p_imageView_point_width_height_size=0x7f070080;
		 
		 public static final int p_imgTop=0x7f07007c;
		 
		 public static final int p_tab_icon_width_height_size=0x7f07007d;
		 
		 public static final int p_tab_layout_height=0x7f07007e;
		 
		 public static final int p_weekname_margin=0x7f070076;
		 
		 public static final int p_weekname_size=0x7f070075;
		 
		 public static final int padding_large=0x7f07009c;
		 
		 public static final int padding_medium=0x7f07009b;
		 
		 public static final int padding_small=0x7f07009a;
		 
		 public static final int park_griditem_imageview_height=0x7f07005a;
		 
		 public static final int park_griditem_imageview_width=0x7f070059;
		 
		 public static final int park_ticket_first_act_imagebutton_height=0x7f07005c;
		 
		 public static final int park_ticket_first_act_imagebutton_width=0x7f07005b;
		 
		 public static final int pay_list_card_act_layout_margin=0x7f070063;
		 
		 /**
		 * 字体尺寸
		 */
		 public static final int small_text_size=0x7f0700b7;
		 
		 public static final int spot_listimg_height=0x7f07008d;
		 
		 public static final int sta_height=0x7f070051;
		 
		 public static final int super_big_text_size=0x7f0700ba;
		 
		 public static final int switch_logo_bottom_padding=0x7f07004f;
		 
		 public static final int tab_image_height=0x7f070037;
		 
		 public static final int tab_image_width=0x7f070036;
		 
		 public static final int tab_indicator_height=0x7f070035;
		 
		 public static final int tab_indicator_width=0x7f070034;
		 
		 public static final int title_height=0x7f070057;
		 
		 public static final int txt_buy_ticket_textsize=0x7f07005d;
		 
		 public static final int weather_part1_gallery_height=0x7f070088;
		 
		 public static final int weather_part1_height=0x7f070087;
		 
		 public static final int weather_part2_height=0x7f07008a;
		 
		 public static final int weather_part2_marginTop=0x7f070089;
		 
		 public static final int weather_part3_marginTop=0x7f07008b;
		 
		 public static final int week_left_margin=0x7f070026;
		 
		 public static final int week_top_margin=0x7f070025;
		 
		 public static final int weekname_margin=0x7f070019;
		 
		 public static final int weekname_size=0x7f070018;
		 
		 public static final int widget_content_margin_left=0x7f070055;
		 
		 public static final int widget_content_margin_top=0x7f070054;
		 
		 public static final int widget_height=0x7f070050;
		 
		 public static final int widget_logo_size=0x7f070056;
		 
		 public static final int widget_write_margin_left=0x7f070053;
		 
		 public static final int widget_write_margin_top=0x7f070052;
    }

    public static final class drawable {
		public static final int aap_jian=0x7f020000;
		
		public static final int abcbank=0x7f020001;
		
		public static final int add=0x7f020002;
		
		public static final int add_card=0x7f020003;
		
		public static final int add_selector=0x7f020004;
		
		public static final int address_icon=0x7f020005;
		
		public static final int adduser=0x7f020006;
		
		/**
		 * 按钮组（按钮成组）
		 */
		public static final int app_3btn_center_selected=0x7f020007;
		
		public static final int app_3btn_center_selector=0x7f020008;
		
		public static final int app_3btn_center_unselected=0x7f020009;
		
		public static final int app_3btn_left_selected=0x7f02000a;
		
		public static final int app_3btn_left_selector=0x7f02000b;
		
		public static final int app_3btn_left_unselected=0x7f02000c;
		
		public static final int app_3btn_right_selected=0x7f02000d;
		
		public static final int app_3btn_right_selector=0x7f02000e;
		
		public static final int app_3btn_right_unselected=0x7f02000f;
		
		public static final int app_add=0x7f020010;
		
		public static final int app_add_action=0x7f020011;
		
		public static final int app_add_icon_sel=0x7f020012;
		
		/**
		* 增加
		*/
		public static final int app_add_icon_unsel=0x7f020013;
		
		public static final int app_add_mall_selector=0x7f020014;
		
		public static final int app_add_selector=0x7f020015;
		
		public static final int app_all_list_item_selector=0x7f020016;
		
		public static final int app_aselector_bg=0x7f020017;
		
		public static final int app_back=0x7f020018;
		
		public static final int app_back_action=0x7f020019;
		
		public static final int app_back_action_hotel=0x7f02001a;
		
		public static final int app_back_home=0x7f02001b;
		
		public static final int app_back_home_action=0x7f02001c;
		
		public static final int app_back_home_selector=0x7f02001d;
		
		public static final int app_back_hotel=0x7f02001e;
		
		public static final int app_back_mall=0x7f02001f;
		
		public static final int app_back_mall_action=0x7f020020;
		
		public static final int app_back_mall_selector=0x7f020021;
		
		public static final int app_back_selector=0x7f020022;
		
		public static final int app_background=0x7f02073b;
		
		public static final int app_bg_item_preesed=0x7f020023;
		
		public static final int app_bg_item_selector=0x7f020024;
		
		public static final int app_btn01_sel=0x7f020025;
		
		public static final int app_btn01_selector=0x7f020026;
		
		public static final int app_btn01_unsel=0x7f020027;
		
		public static final int app_btn02_sel=0x7f020028;
		
		public static final int app_btn02_selector=0x7f020029;
		
		public static final int app_btn02_unsel=0x7f02002a;
		
		public static final int app_btn_center_selector=0x7f02002b;
		
		public static final int app_btn_focused=0x7f02002c;
		
		public static final int app_btn_left_selector=0x7f02002d;
		
		public static final int app_btn_login_pressed=0x7f02002e;
		
		public static final int app_btn_login_selector=0x7f02002f;
		
		public static final int app_btn_login_unpressed=0x7f020030;
		
		public static final int app_btn_pressed=0x7f020031;
		
		public static final int app_btn_right_selected=0x7f020032;
		
		public static final int app_btn_right_selector=0x7f020033;
		
		public static final int app_btn_selector=0x7f020034;
		
		public static final int app_btn_unpressed=0x7f020035;
		
		public static final int app_buy_ticket_selector=0x7f020036;
		
		public static final int app_cancel=0x7f020037;
		
		public static final int app_cancel_action=0x7f020038;
		
		public static final int app_cancel_icon_sel=0x7f020039;
		
		/**
		* 取消
		*/
		public static final int app_cancel_icon_unsel=0x7f02003a;
		
		public static final int app_cancel_mall_selector=0x7f02003b;
		
		public static final int app_cancel_selector=0x7f02003c;
		
		public static final int app_checkbox_selector=0x7f02003d;
		
		public static final int app_correct_icon_sel=0x7f02003e;
		
		/**
		* 正确（对号）
		*/
		public static final int app_correct_icon_unsel=0x7f02003f;
		
		public static final int app_correct_mall_selector=0x7f020040;
		
		public static final int app_correct_op_selector=0x7f020041;
		
		public static final int app_correct_selector=0x7f020042;
		
		public static final int app_delete=0x7f020043;
		
		public static final int app_delete_action=0x7f020044;
		
		public static final int app_delete_selector=0x7f020045;
		
		public static final int app_edit=0x7f020046;
		
		public static final int app_edit_action=0x7f020047;
		
		public static final int app_edit_icon_sel=0x7f020048;
		
		/**
		* 应用编辑
		*/
		public static final int app_edit_icon_unsel=0x7f020049;
		
		public static final int app_edit_sel=0x7f02004a;
		
		public static final int app_edit_selector=0x7f02004b;
		
		public static final int app_exit=0x7f02004c;
		
		public static final int app_fee_line=0x7f02004d;
		
		public static final int app_fee_next_btn_focused=0x7f02004e;
		
		public static final int app_fee_next_btn_pressed=0x7f02004f;
		
		public static final int app_fee_next_btn_selector=0x7f020050;
		
		public static final int app_fee_next_btn_unpressed=0x7f020051;
		
		public static final int app_fee_ok_btn_pressed=0x7f020052;
		
		public static final int app_fee_ok_btn_unpressed=0x7f020053;
		
		public static final int app_fee_point=0x7f020054;
		
		public static final int app_filter_brand_sel=0x7f020055;
		
		public static final int app_filter_selector=0x7f020056;
		
		public static final int app_filter_star_sel=0x7f020057;
		
		public static final int app_home=0x7f020058;
		
		public static final int app_home_action=0x7f020059;
		
		public static final int app_home_action_hotel=0x7f02005a;
		
		public static final int app_home_center=0x7f02005b;
		
		public static final int app_home_hotel=0x7f02005c;
		
		public static final int app_home_mall=0x7f02005d;
		
		public static final int app_home_mall_action=0x7f02005e;
		
		public static final int app_home_mall_selector=0x7f02005f;
		
		public static final int app_home_selector=0x7f020060;
		
		public static final int app_icon_card=0x7f020061;
		
		public static final int app_icon_login=0x7f020062;
		
		public static final int app_icon_pwd=0x7f020063;
		
		/**
		 * 输入框背景
		 */
		public static final int app_input_kuang_sel=0x7f020064;
		
		public static final int app_input_kuang_selector=0x7f020065;
		
		public static final int app_input_kuang_unsel=0x7f020066;
		
		public static final int app_lable=0x7f020067;
		
		public static final int app_line=0x7f020068;
		
		public static final int app_list_shape=0x7f020069;
		
		public static final int app_list_shape_focused=0x7f02006a;
		
		public static final int app_login_remember_sel=0x7f02006b;
		
		public static final int app_login_remember_unsel=0x7f02006c;
		
		public static final int app_logo_init=0x7f02006d;
		
		public static final int app_menu_selector=0x7f02006e;
		
		public static final int app_pay_selector=0x7f02006f;
		
		public static final int app_person=0x7f020070;
		
		public static final int app_person_action=0x7f020071;
		
		public static final int app_person_login_selector=0x7f020072;
		
		public static final int app_person_selector=0x7f020073;
		
		public static final int app_right=0x7f020074;
		
		public static final int app_right_action=0x7f020075;
		
		public static final int app_right_selector=0x7f020076;
		
		/**
		* 保存
		*/
		public static final int app_save_selector=0x7f020077;
		
		public static final int app_select_sel=0x7f020078;
		
		public static final int app_select_unsel=0x7f020079;
		
		public static final int app_shurukuang_bg=0x7f02007a;
		
		public static final int app_spinner01_bg_=0x7f02007b;
		
		public static final int app_spinner02_bg=0x7f02007c;
		
		public static final int app_spinner_arrow=0x7f02007d;
		
		public static final int app_table_bg_shape=0x7f02007e;
		
		public static final int app_transparent=0x7f02073c;
		
		public static final int app_update_btn_cancel=0x7f02007f;
		
		public static final int app_update_btn_update=0x7f020080;
		
		public static final int app_update_logo=0x7f020081;
		
		public static final int app_update_progress_bottom=0x7f020082;
		
		public static final int app_update_progress_horizontal=0x7f020083;
		
		public static final int app_update_progress_top=0x7f020084;
		
		public static final int app_xuxian=0x7f020085;
		
		public static final int app_yuding_selector=0x7f020086;
		
		public static final int apphome=0x7f020087;
		
		public static final int applogo=0x7f020088;
		
		public static final int arrow=0x7f020089;
		
		public static final int arrow_action=0x7f02008a;
		
		public static final int arrow_brown_down=0x7f02008b;
		
		public static final int arrow_brown_up=0x7f02008c;
		
		public static final int arrow_left=0x7f02008d;
		
		public static final int arrow_line=0x7f02008e;
		
		/**
		* 箭头
		*/
		public static final int arrow_right=0x7f02008f;
		
		public static final int arrow_right_br=0x7f020090;
		
		public static final int arrow_right_br_wallet=0x7f020091;
		
		public static final int arrow_selector=0x7f020092;
		
		public static final int arrow_white_down=0x7f020093;
		
		public static final int arrow_white_up=0x7f020094;
		
		public static final int arrowdown_gray=0x7f020095;
		
		public static final int at_app_add_icon_sel=0x7f020096;
		
		public static final int at_app_add_icon_unsel=0x7f020097;
		
		public static final int at_app_add_selector=0x7f020098;
		
		public static final int at_app_back_mall=0x7f020099;
		
		public static final int at_app_back_mall_action=0x7f02009a;
		
		public static final int at_app_back_selector=0x7f02009b;
		
		public static final int at_app_btn01_sel=0x7f02009c;
		
		public static final int at_app_btn01_selector=0x7f02009d;
		
		public static final int at_app_btn01_unsel=0x7f02009e;
		
		public static final int at_app_btn02_sel=0x7f02009f;
		
		public static final int at_app_cancel=0x7f0200a0;
		
		public static final int at_app_cancel_action=0x7f0200a1;
		
		public static final int at_app_cancel_icon_sel=0x7f0200a2;
		
		public static final int at_app_cancel_icon_unsel=0x7f0200a3;
		
		public static final int at_app_cancel_selector=0x7f0200a4;
		
		public static final int at_app_correct_icon_sel=0x7f0200a5;
		
		public static final int at_app_correct_icon_unsel=0x7f0200a6;
		
		public static final int at_app_correct_selector=0x7f0200a7;
		
		public static final int at_app_delete=0x7f0200a8;
		
		public static final int at_app_delete_action=0x7f0200a9;
		
		public static final int at_app_delete_selector=0x7f0200aa;
		
		public static final int at_app_edit=0x7f0200ab;
		
		public static final int at_app_edit_action=0x7f0200ac;
		
		public static final int at_app_edit_icon_sel=0x7f0200ad;
		
		public static final int at_app_edit_icon_unsel=0x7f0200ae;
		
		public static final int at_app_edit_selector=0x7f0200af;
		
		public static final int at_app_fee_line=0x7f0200b0;
		
		public static final int at_app_fee_next_btn_focused=0x7f0200b1;
		
		public static final int at_app_fee_next_btn_pressed=0x7f0200b2;
		
		public static final int at_app_fee_next_btn_unpressed=0x7f0200b3;
		
		public static final int at_app_fee_ok_btn_pressed=0x7f0200b4;
		
		public static final int at_app_fee_ok_btn_unpressed=0x7f0200b5;
		
		public static final int at_app_fee_point=0x7f0200b6;
		
		public static final int at_app_home_mall=0x7f0200b7;
		
		public static final int at_app_home_mall_action=0x7f0200b8;
		
		public static final int at_app_home_selector=0x7f0200b9;
		
		public static final int at_app_input_kuang_sel=0x7f0200ba;
		
		public static final int at_app_input_kuang_selector=0x7f0200bb;
		
		public static final int at_app_input_kuang_unsel=0x7f0200bc;
		
		public static final int at_app_login_remember_sel=0x7f0200bd;
		
		public static final int at_app_login_remember_unsel=0x7f0200be;
		
		public static final int at_app_pay_selector=0x7f0200bf;
		
		public static final int at_app_person=0x7f0200c0;
		
		public static final int at_app_person_action=0x7f0200c1;
		
		public static final int at_app_person_login_selector=0x7f0200c2;
		
		public static final int at_app_person_selector=0x7f0200c3;
		
		public static final int at_app_right=0x7f0200c4;
		
		public static final int at_app_right_action=0x7f0200c5;
		
		public static final int at_app_right_selector=0x7f0200c6;
		
		public static final int at_app_select_sel=0x7f0200c7;
		
		public static final int at_app_select_unsel=0x7f0200c8;
		
		public static final int at_arrow_center=0x7f0200c9;
		
		public static final int at_arrow_center_qh=0x7f0200ca;
		
		public static final int at_arrow_left=0x7f0200cb;
		
		public static final int at_arrow_right=0x7f0200cc;
		
		public static final int at_arrow_white=0x7f0200cd;
		
		public static final int at_biaoge_bg_01=0x7f0200ce;
		
		/**
		 * 表格背景色
		 */
		public static final int at_biaoge_bg_02=0x7f0200cf;
		
		public static final int at_biaoge_bg_03=0x7f0200d0;
		
		public static final int at_biaoge_bg_04=0x7f0200d1;
		
		public static final int at_biaoge_bg_05=0x7f0200d2;
		
		public static final int at_biaoge_bg_06=0x7f0200d3;
		
		public static final int at_biaoge_bg_07=0x7f0200d4;
		
		public static final int at_biaoge_bg_08=0x7f0200d5;
		
		public static final int at_blue_btn_selector=0x7f0200d6;
		
		public static final int at_btn_action_add=0x7f0200d7;
		
		public static final int at_btn_add=0x7f0200d8;
		
		public static final int at_btn_add_bg=0x7f0200d9;
		
		public static final int at_btn_blue=0x7f0200da;
		
		public static final int at_btn_blue_action=0x7f0200db;
		
		public static final int at_btn_icon_add=0x7f0200dc;
		
		public static final int at_btn_pay_mall=0x7f0200dd;
		
		public static final int at_btn_pay_mall_pressed=0x7f0200de;
		
		public static final int at_btn_query_bg=0x7f0200df;
		
		public static final int at_btn_white=0x7f0200e0;
		
		public static final int at_btn_white_01=0x7f0200e1;
		
		public static final int at_buy_airline_next_title_bg=0x7f0200e2;
		
		public static final int at_buyairline_btn_reserve=0x7f0200e3;
		
		public static final int at_buyairline_btn_reserve_action=0x7f0200e4;
		
		public static final int at_buyairline_flight=0x7f0200e5;
		
		public static final int at_buyairline_horizontal_line=0x7f0200e6;
		
		public static final int at_buyairline_passenger_content=0x7f0200e7;
		
		public static final int at_buyairline_passenger_title=0x7f0200e8;
		
		public static final int at_buyairline_vertical_line=0x7f0200e9;
		
		public static final int at_buyairline_viewpager_bg=0x7f0200ea;
    }
}
