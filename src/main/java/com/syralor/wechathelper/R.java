package com.syralor.wechathelper;

public final class R {
	public static final class anim {
		public static final int alpha_in = 0x7f040000;
		public static final int alpha_out = 0x7f040001;
		public static final int in_from_right = 0x7f040002;
		public static final int loading_animation = 0x7f040003;
		public static final int loading_progressbar_anim = 0x7f040004;
		public static final int out_to_left = 0x7f040005;
	}
	public static final class attr {
		public static final int adjustViewBounds = 0x7f010000;
		/**
		 * 当要加载的图片为空时.这个drawable显示
		 */
		public static final int emptyDrawable = 0x7f010001;
		public static final int fillDirection = 0x7f010002;
	}
	public static final class color {
		public static final int aaa = 0x7f050015;
		public static final int abc = 0x7f050014;
		/**
		 * 强调色
		 */
		public static final int accent_1 = 0x7f050005;
		public static final int all_track_color = 0x7f050009;
		/**
		 * 背景色
		 */
		public static final int background_1 = 0x7f050007;
		public static final int bbb = 0x7f050016;
		public static final int block_column_1 = 0x7f05000a;
		public static final int block_column_2 = 0x7f05000b;
		public static final int block_column_3 = 0x7f05000c;
		/**
		 * 第一种文本色(纯文本)
		 */
		public static final int body_text_1 = 0x7f050000;
		public static final int body_text_1_inverse = 0x7f050003;
		/**
		 * 第二种文本色（纯文本）
		 */
		public static final int body_text_2 = 0x7f050001;
		public static final int body_text_2_inverse = 0x7f050004;
		/**
		 * 不可用文本色
		 */
		public static final int body_text_disabled = 0x7f050002;
		public static final int cc1 = 0x7f050010;
		public static final int cc2 = 0x7f050011;
		/**
		 * 预留色2
		 */
		public static final int color_2 = 0x7f05000d;
		public static final int dd1 = 0x7f050012;
		public static final int dd2 = 0x7f050013;
		/**
		 * 预留色1
		 */
		public static final int default_color = 0x7f05000e;
		public static final int default_color2 = 0x7f05000f;
		/**
		 * 超链接色
		 */
		public static final int hyperlink = 0x7f050006;
		public static final int normal_gray_pressed_white = 0x7f050017;
		/**
		 * 描边分隔线
		 */
		public static final int whats_on_separator = 0x7f050008;
	}
	public static final class dimen {
		public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f060000;
		public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f060001;
	}
	public static final class drawable {
		public static final int _1 = 0x7f020000;
		public static final int _2 = 0x7f020001;
		public static final int _3 = 0x7f020002;
		public static final int _4 = 0x7f020003;
		public static final int _5 = 0x7f020004;
		public static final int _6 = 0x7f020005;
		public static final int a1 = 0x7f020006;
		public static final int a2 = 0x7f020007;
		public static final int a3 = 0x7f020008;
		public static final int a4 = 0x7f020009;
		public static final int a5 = 0x7f02000a;
		public static final int abc = 0x7f02000b;
		public static final int about = 0x7f02000c;
		public static final int about_ = 0x7f02000d;
		public static final int auth_follow_bg = 0x7f02000e;
		public static final int auth_follow_cb_chd = 0x7f02000f;
		public static final int auth_follow_cb_unc = 0x7f020010;
		public static final int auth_title_back = 0x7f020011;
		public static final int b1 = 0x7f020012;
		public static final int b2 = 0x7f020013;
		public static final int b3 = 0x7f020014;
		public static final int b4 = 0x7f020015;
		public static final int b5 = 0x7f020016;
		public static final int back = 0x7f020017;
		public static final int border_bg = 0x7f020018;
		public static final int btn_back_nor = 0x7f020019;
		public static final int btn_back_pre = 0x7f02001a;
		public static final int btn_cancel_back = 0x7f02001b;
		public static final int btn_selector_1 = 0x7f02001c;
		public static final int cb_checked = 0x7f02001d;
		public static final int cb_uncheck = 0x7f02001e;
		public static final int cc_1 = 0x7f02001f;
		public static final int cc_2 = 0x7f020020;
		public static final int chatting_biaoqing_btn_enable = 0x7f020021;
		public static final int chatting_biaoqing_btn_normal = 0x7f020022;
		public static final int clearcacle = 0x7f020023;
		public static final int close = 0x7f020024;
		public static final int default_ptr_rotate = 0x7f020025;
		public static final int dot_focused = 0x7f020026;
		public static final int dot_normal = 0x7f020027;
		public static final int edittext_back = 0x7f020028;
		public static final int evaluate_1 = 0x7f020029;
		public static final int feedback_1 = 0x7f02002a;
		public static final int gray_point = 0x7f02002b;
		public static final int home = 0x7f02002c;
		public static final int ic_download_ing = 0x7f02002d;
		public static final int ic_launcher = 0x7f02002e;
		public static final int ic_menu_desk_clock = 0x7f02002f;
		public static final int icon = 0x7f020030;
		public static final int icon_launcher = 0x7f020031;
		public static final int icon_share_sns_other = 0x7f020032;
		public static final int icon_share_sns_qq = 0x7f020033;
		public static final int icon_share_sns_qzone = 0x7f020034;
		public static final int icon_share_sns_sina = 0x7f020035;
		public static final int icon_share_sns_tencent = 0x7f020036;
		public static final int icon_share_sns_weixin = 0x7f020037;
		public static final int icon_share_sns_weixinfriend = 0x7f020038;
		public static final int image_back = 0x7f020039;
		public static final int image_new_msg_tag = 0x7f02003a;
		public static final int img_cancel = 0x7f02003b;
		public static final int img_share_dialog_waiting = 0x7f02003c;
		public static final int launcher = 0x7f02003d;
		public static final int list_item_first_normal = 0x7f02003e;
		public static final int list_item_last_normal = 0x7f02003f;
		public static final int list_item_middle_normal = 0x7f020040;
		public static final int list_item_single_normal = 0x7f020041;
		public static final int loading_bg = 0x7f020042;
		public static final int loading_error = 0x7f020043;
		public static final int logo_back_2 = 0x7f020044;
		public static final int pointer = 0x7f020045;
		public static final int progress_bar_states = 0x7f020046;
		public static final int progress_bg = 0x7f020047;
		public static final int progressbar = 0x7f020048;
		public static final int progressbar_bg = 0x7f020049;
		public static final int progressbarclor = 0x7f02004a;
		public static final int selector = 0x7f02004b;
		public static final int selector2 = 0x7f02004c;
		public static final int shape = 0x7f02004d;
		public static final int shape_top_corner_no_bottom_line = 0x7f02004e;
		public static final int share = 0x7f02004f;
		public static final int share_pic_1 = 0x7f020050;
		public static final int share_pic_2 = 0x7f020051;
		public static final int share_qq = 0x7f020052;
		public static final int share_qzone = 0x7f020053;
		public static final int share_tb_back = 0x7f020054;
		public static final int share_vp_back = 0x7f020055;
		public static final int share_wechat = 0x7f020056;
		public static final int share_wechat_friends = 0x7f020057;
		public static final int sidebar_titlt_back = 0x7f020058;
		public static final int sliding_menu_right_shadow = 0x7f020059;
		public static final int ssdk_auth_title_back = 0x7f02005a;
		public static final int ssdk_back_arr = 0x7f02005b;
		public static final int ssdk_incentive_logo = 0x7f02005c;
		public static final int ssdk_logo = 0x7f02005d;
		public static final int ssdk_title_div = 0x7f02005e;
		public static final int stripes = 0x7f02005f;
		public static final int title_back = 0x7f020060;
		public static final int title_shadow = 0x7f020061;
		public static final int update_1 = 0x7f020062;
		public static final int website_1 = 0x7f020063;
		public static final int white_point = 0x7f020064;
		public static final int xsearch_loading = 0x7f020065;
		public static final int xsearch_msg_pull_arrow_down = 0x7f020066;
	}
	public static final class id {
		public static final int RelativeLayout = 0x7f090013;
		public static final int aaaa = 0x7f09000a;
		public static final int bottom_1 = 0x7f090020;
		public static final int bottom_2 = 0x7f090021;
		public static final int btn_0 = 0x7f09000d;
		public static final int btn_1 = 0x7f09001a;
		public static final int btn_2 = 0x7f09000e;
		public static final int btn_3 = 0x7f09001b;
		public static final int btn_4 = 0x7f09001c;
		public static final int btn_5 = 0x7f09001d;
		public static final int btn_cancel = 0x7f090008;
		public static final int dialog_view = 0x7f090011;
		public static final int discretion = 0x7f090006;
		public static final int grid_share = 0x7f090007;
		public static final int horizontal = 0x7f090001;
		public static final int image_back = 0x7f09002a;
		public static final int image_item = 0x7f090004;
		public static final int image_share = 0x7f090028;
		public static final int img = 0x7f090012;
		public static final int linearLayout1 = 0x7f090015;
		public static final int linearLayout2 = 0x7f09002d;
		public static final int linear_bottom = 0x7f09001f;
		public static final int linear_message_1 = 0x7f09000c;
		public static final int listview = 0x7f090003;
		public static final int none = 0x7f090000;
		public static final int pull_to_load_footer_content = 0x7f09002f;
		public static final int pull_to_load_footer_hint_textview = 0x7f090031;
		public static final int pull_to_load_footer_progressbar = 0x7f090030;
		public static final int pull_to_refresh_header_arrow = 0x7f090037;
		public static final int pull_to_refresh_header_content = 0x7f090032;
		public static final int pull_to_refresh_header_hint_textview = 0x7f090034;
		public static final int pull_to_refresh_header_progressbar = 0x7f090038;
		public static final int pull_to_refresh_header_text = 0x7f090033;
		public static final int pull_to_refresh_header_time = 0x7f090036;
		public static final int pull_to_refresh_last_update_time_text = 0x7f090035;
		public static final int share_icon = 0x7f09000f;
		public static final int share_to_qq = 0x7f090024;
		public static final int share_to_qq_1 = 0x7f090026;
		public static final int share_to_qq_2 = 0x7f090027;
		public static final int share_to_qzone = 0x7f090025;
		public static final int share_to_wechat_1 = 0x7f090022;
		public static final int share_to_wechat_2 = 0x7f090023;
		public static final int share_type = 0x7f090010;
		public static final int textView1_ = 0x7f090009;
		public static final int text_item = 0x7f090005;
		public static final int text_title = 0x7f090029;
		public static final int text_title_2 = 0x7f09002b;
		public static final int text_title_msg = 0x7f09000b;
		public static final int v_dot = 0x7f09002e;
		public static final int vertical = 0x7f090002;
		public static final int vp = 0x7f09002c;
		public static final int web_content = 0x7f090014;
		public static final int web_content1 = 0x7f090016;
		public static final int web_content2 = 0x7f090017;
		public static final int web_content3 = 0x7f090018;
		public static final int web_content4 = 0x7f090019;
		public static final int web_news = 0x7f09001e;
	}
	public static final class layout {
		public static final int layout_about = 0x7f030000;
		public static final int layout_about_item = 0x7f030001;
		public static final int layout_alert_dialog = 0x7f030002;
		public static final int layout_dialog = 0x7f030003;
		public static final int layout_dialog_2 = 0x7f030004;
		public static final int layout_grid_share_item = 0x7f030005;
		public static final int layout_loading_dialog = 0x7f030006;
		public static final int layout_login = 0x7f030007;
		public static final int layout_main = 0x7f030008;
		public static final int layout_news = 0x7f030009;
		public static final int layout_share_media = 0x7f03000a;
		public static final int layout_share_media_1 = 0x7f03000b;
		public static final int layout_share_media_2 = 0x7f03000c;
		public static final int layout_share_media_3 = 0x7f03000d;
		public static final int layout_title = 0x7f03000e;
		public static final int layout_title_2 = 0x7f03000f;
		public static final int layout_touch = 0x7f030010;
		public static final int pull_to_load_footer = 0x7f030011;
		public static final int pull_to_refresh_header = 0x7f030012;
		public static final int pull_to_refresh_header2 = 0x7f030013;
	}
	public static final class string {
		public static final int actionbar_activity_not_found = 0x7f07007c;
		public static final int app_downloading = 0x7f070062;
		public static final int app_name = 0x7f070065;
		public static final int auth_failed = 0x7f070028;
		public static final int bind_account = 0x7f070031;
		public static final int change_account = 0x7f070030;
		public static final int click_to_unfold = 0x7f070023;
		public static final int comment_like_author_title = 0x7f070017;
		public static final int comment_like_comment_list_title = 0x7f070018;
		public static final int comment_list_is_empty = 0x7f070035;
		public static final int comment_rejected = 0x7f070034;
		public static final int copy = 0x7f070021;
		public static final int douban = 0x7f07004e;
		public static final int download_faield = 0x7f070061;
		public static final int dropbox = 0x7f070058;
		public static final int email = 0x7f070049;
		public static final int evernote = 0x7f070050;
		public static final int facebook = 0x7f070045;
		public static final int failed_to_reply = 0x7f070025;
		public static final int failed_to_start_incentive_page = 0x7f070060;
		public static final int flickr = 0x7f070056;
		public static final int foursquare = 0x7f070053;
		public static final int google_plus_client_inavailable = 0x7f07003a;
		public static final int googleplus = 0x7f070052;
		public static final int hot_list = 0x7f070019;
		public static final int incentive_title = 0x7f07005f;
		public static final int instagram = 0x7f07005a;
		public static final int instagram_client_inavailable = 0x7f07003d;
		public static final int intro = 0x7f07007e;
		public static final int kaixin = 0x7f070048;
		public static final int last_refresh_time = 0x7f070032;
		public static final int let_me_say = 0x7f070016;
		public static final int like_failed = 0x7f07002b;
		public static final int linkedin = 0x7f070051;
		public static final int loading_next = 0x7f070024;
		public static final int mingdao = 0x7f07005d;
		public static final int mingdao_share_content = 0x7f070063;
		public static final int neteasemicroblog = 0x7f07004d;
		/** 最新评论 */
		public static final int new_list = 0x7f07001a;
		public static final int not_yet_authorized = 0x7f070027;
		public static final int picture_image_loading = 0x7f070008;
		public static final int picture_load_image_failed = 0x7f070007;
		public static final int picture_next_album = 0x7f070014;
		public static final int picture_previous_album = 0x7f070015;
		public static final int picture_save_fail = 0x7f070013;
		public static final int picture_save_succeed = 0x7f070012;
		public static final int pinterest = 0x7f070055;
		public static final int pinterest_client_inavailable = 0x7f07003c;
		public static final int pull_to_refresh_footer_hint_ready = 0x7f07000e;
		public static final int pull_to_refresh_header_hint_loading = 0x7f07000c;
		public static final int pull_to_refresh_header_hint_normal = 0x7f070009;
		public static final int pull_to_refresh_header_hint_normal2 = 0x7f07000a;
		public static final int pull_to_refresh_header_hint_ready = 0x7f07000b;
		public static final int pull_to_refresh_header_last_time = 0x7f07000d;
		public static final int pull_to_refresh_network_error = 0x7f070011;
		public static final int pull_to_refresh_no_more_data = 0x7f070010;
		public static final int pull_to_refresh_refreshing_label = 0x7f07000f;
		public static final int pushmsg_center_load_more_ongoing_text = 0x7f070005;
		public static final int pushmsg_center_no_more_msg = 0x7f070000;
		public static final int pushmsg_center_pull_down_text = 0x7f070002;
		/** 更新于： */
		public static final int pushmsg_center_pull_down_update_time = 0x7f070004;
		/** 松手更新 */
		public static final int pushmsg_center_pull_release_text = 0x7f070003;
		/** 上拉查看更多消息 */
		public static final int pushmsg_center_pull_up_text = 0x7f070001;
		public static final int qq = 0x7f070054;
		public static final int qq_client_inavailable = 0x7f07003b;
		public static final int qzone = 0x7f070041;
		public static final int renren = 0x7f070047;
		public static final int replay_too_frequently = 0x7f070033;
		public static final int reply = 0x7f070020;
		public static final int reply_page_title = 0x7f07001e;
		public static final int reply_succeeded = 0x7f070026;
		public static final int reply_to = 0x7f07001f;
		public static final int replying = 0x7f07002a;
		/** 刚刚 */
		public static final int right_now = 0x7f07001b;
		public static final int select_account = 0x7f07002e;
		public static final int select_another = 0x7f07002f;
		public static final int selsect_account = 0x7f070029;
		public static final int share_to_mingdao = 0x7f070064;
		public static final int share_to_qzone = 0x7f07005e;
		public static final int shortmessage = 0x7f07004a;
		public static final int sinaweibo = 0x7f07003f;
		public static final int sohumicroblog = 0x7f07004b;
		public static final int sohusuishenkan = 0x7f07004c;
		public static final int spam_reply = 0x7f07002c;
		public static final int tencentweibo = 0x7f070040;
		public static final int text_copied = 0x7f070022;
		public static final int tumblr = 0x7f070057;
		public static final int twitter = 0x7f070046;
		public static final int umeng_common_action_cancel = 0x7f070083;
		public static final int umeng_common_action_continue = 0x7f070082;
		public static final int umeng_common_action_info_exist = 0x7f07007f;
		public static final int umeng_common_action_pause = 0x7f070081;
		public static final int umeng_common_download_failed = 0x7f070089;
		public static final int umeng_common_download_finish = 0x7f07008a;
		public static final int umeng_common_download_notification_prefix = 0x7f070084;
		public static final int umeng_common_info_interrupt = 0x7f070080;
		public static final int umeng_common_network_break_alert = 0x7f070088;
		public static final int umeng_common_patch_finish = 0x7f07008b;
		public static final int umeng_common_pause_notification_prefix = 0x7f070085;
		public static final int umeng_common_silent_download_finish = 0x7f07008c;
		public static final int umeng_common_start_download_notification = 0x7f070086;
		public static final int umeng_common_start_patch_notification = 0x7f070087;
		public static final int umeng_example_fb_home_btn_simple = 0x7f07007b;
		public static final int umeng_example_home_btn_ad = 0x7f070068;
		public static final int umeng_example_home_btn_analytics = 0x7f070066;
		public static final int umeng_example_home_btn_fb = 0x7f07006a;
		public static final int umeng_example_home_btn_plus = 0x7f07006c;
		public static final int umeng_example_home_btn_tools = 0x7f070069;
		public static final int umeng_example_home_btn_update = 0x7f07006b;
		public static final int umeng_example_home_btn_xp = 0x7f070067;
		public static final int umeng_example_home_btn_xp_ufp = 0x7f07006d;
		public static final int umeng_example_home_hint_wait = 0x7f07007d;
		public static final int umeng_example_xp_home_btn_banner = 0x7f07006f;
		public static final int umeng_example_xp_home_btn_banner_ufp = 0x7f070070;
		public static final int umeng_example_xp_home_btn_container = 0x7f07006e;
		public static final int umeng_example_xp_home_btn_container_header = 0x7f070079;
		public static final int umeng_example_xp_home_btn_custom = 0x7f070075;
		public static final int umeng_example_xp_home_btn_handler = 0x7f070071;
		public static final int umeng_example_xp_home_btn_handler_ufp = 0x7f070072;
		public static final int umeng_example_xp_home_btn_push_header = 0x7f070077;
		public static final int umeng_example_xp_home_btn_tab = 0x7f070073;
		public static final int umeng_example_xp_home_btn_textlink = 0x7f070078;
		public static final int umeng_example_xp_home_btn_wap = 0x7f070074;
		public static final int umeng_example_xp_home_btn_wap_ufp = 0x7f070076;
		public static final int umeng_example_xp_home_handler_icons = 0x7f07007a;
		public static final int umeng_fb_back = 0x7f07008f;
		public static final int umeng_fb_contact_info = 0x7f070092;
		public static final int umeng_fb_contact_info_hint = 0x7f07008d;
		public static final int umeng_fb_contact_title = 0x7f070091;
		public static final int umeng_fb_contact_update_at = 0x7f07008e;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070099;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070098;
		public static final int umeng_fb_notification_ticker_text = 0x7f070097;
		public static final int umeng_fb_reply_content_default = 0x7f070095;
		public static final int umeng_fb_reply_content_hint = 0x7f070093;
		public static final int umeng_fb_reply_date_default = 0x7f070096;
		public static final int umeng_fb_send = 0x7f070094;
		public static final int umeng_fb_title = 0x7f070090;
		public static final int vkontakte = 0x7f070059;
		public static final int website = 0x7f070037;
		public static final int wechat = 0x7f070042;
		public static final int wechat_client_inavailable = 0x7f070039;
		public static final int wechatfavorite = 0x7f070044;
		public static final int wechatmoments = 0x7f070043;
		public static final int weibo_oauth_regiseter = 0x7f070036;
		public static final int weibo_upload_content = 0x7f070038;
		public static final int xsearch_loading = 0x7f070006;
		public static final int xx_hour_before = 0x7f07001d;
		public static final int xx_min_before = 0x7f07001c;
		public static final int yixin = 0x7f07005b;
		public static final int yixin_client_inavailable = 0x7f07003e;
		public static final int yixinmoments = 0x7f07005c;
		public static final int you_have_liked_the_topic = 0x7f07002d;
		public static final int youdao = 0x7f07004f;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f080001;
		public static final int AppTheme = 0x7f080002;
		public static final int dot_style = 0x7f080003;
		public static final int loading_dialog = 0x7f080000;
	}
	public static final class styleable {
		/** Attributes that can be used with a ImageViewEx.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #ImageViewEx_adjustViewBounds com.syralor.wechathelper:adjustViewBounds}</code></td><td></td></tr>
       <tr><td><code>{@link #ImageViewEx_emptyDrawable com.syralor.wechathelper:emptyDrawable}</code></td><td></td></tr>
       <tr><td><code>{@link #ImageViewEx_fillDirection com.syralor.wechathelper:fillDirection}</code></td><td></td></tr>
       </table>
       @see #ImageViewEx_adjustViewBounds
       @see #ImageViewEx_emptyDrawable
       @see #ImageViewEx_fillDirection
     */
		public static final int[] ImageViewEx = { 0x7f010000, 0x7f010001, 0x7f010002 };
		/**
		 * <p>This symbol is the offset where the {@link com.syralor.wechathelper.R.attr#adjustViewBounds}
		 * attribute's value can be found in the {@link #ImageViewEx} array.
		 * @attr name com.syralor.wechathelper:adjustViewBounds
		 */
		public static final int ImageViewEx_adjustViewBounds = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.syralor.wechathelper.R.attr#emptyDrawable}
		 * attribute's value can be found in the {@link #ImageViewEx} array.
		 * @attr name com.syralor.wechathelper:emptyDrawable
		 */
		public static final int ImageViewEx_emptyDrawable = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.syralor.wechathelper.R.attr#fillDirection}
		 * attribute's value can be found in the {@link #ImageViewEx} array.
		 * @attr name com.syralor.wechathelper:fillDirection
		 */
		public static final int ImageViewEx_fillDirection = 2;
	};
}
