package com.meltalin.fkmnwd;

public final class R {
    public static final class attr {
    }
    public static final class color {
        /** 自动完成动作 item 背景
         */
        public static final int action_item_page_driver = 0x7f050018;
        /** 自动完成动作 item 分割线
         */
        public static final int action_list_item_driver = 0x7f050019;
        /** 分割线
         */
        public static final int actionbar_separator = 0x7f05000d;
        /** 文字颜色
         */
        public static final int actionbar_text = 0x7f050000;
        public static final int auction_add_back = 0x7f05001b;
        public static final int black = 0x7f050007;
        public static final int check_code_back = 0x7f05000b;
        public static final int get_mibi_back = 0x7f050005;
        public static final int get_mibi_back_layout = 0x7f050006;
        public static final int login_back_alpha = 0x7f050009;
        /** 背景
         */
        public static final int login_background = 0x7f050003;
        public static final int login_show_driver_line = 0x7f050002;
        public static final int login_text_word = 0x7f050008;
        /** 排名第五
         */
        public static final int rank_five = 0x7f050013;
        /** 排名第四
         */
        public static final int rank_four = 0x7f050012;
        public static final int rank_mine_back = 0x7f05001d;
        /** 排名第一
         */
        public static final int rank_one = 0x7f05000f;
        /** 排名第三
         */
        public static final int rank_three = 0x7f050011;
        /** 排名第二
         */
        public static final int rank_two = 0x7f050010;
        public static final int register_warn_text = 0x7f05000c;
        public static final int road_driver_line = 0x7f05001a;
        /** 设置 顶部 item 背景
         */
        public static final int set_item_back = 0x7f050014;
        /** 设置 顶部 item 分割线
         */
        public static final int set_item_driver = 0x7f050015;
        public static final int set_user_top_three = 0x7f050016;
        public static final int star_attention_back = 0x7f05000a;
        /** 星空 信息板块 背景
         */
        public static final int star_info_back = 0x7f05000e;
        public static final int star_road_back = 0x7f050017;
        /** 文字
         */
        public static final int text_gray = 0x7f050001;
        public static final int transparent = 0x7f05001e;
        public static final int trumpet_text = 0x7f05001c;
        public static final int white = 0x7f050004;
    }
    public static final class drawable {
        public static final int auth_follow_cb_chd = 0x7f020000;
        public static final int auth_follow_cb_unc = 0x7f020001;
        public static final int auth_title_back = 0x7f020002;
        public static final int bt_back = 0x7f020003;
        public static final int btn_back_nor = 0x7f020004;
        public static final int btn_cancel_back = 0x7f020005;
        public static final int button_back = 0x7f020006;
        public static final int cover = 0x7f020007;
        public static final int edittext_back = 0x7f020008;
        /** 灰色的点儿
         */
        public static final int gray_point = 0x7f020009;
        public static final int ic_launcher = 0x7f02000a;
        public static final int icon = 0x7f02000b;
        public static final int img_cancel = 0x7f02000c;
        public static final int logo_douban = 0x7f02000d;
        public static final int logo_dropbox = 0x7f02000e;
        public static final int logo_email = 0x7f02000f;
        public static final int logo_evernote = 0x7f020010;
        public static final int logo_facebook = 0x7f020011;
        public static final int logo_flickr = 0x7f020012;
        public static final int logo_foursquare = 0x7f020013;
        public static final int logo_googleplus = 0x7f020014;
        public static final int logo_instagram = 0x7f020015;
        public static final int logo_kaixin = 0x7f020016;
        public static final int logo_linkedin = 0x7f020017;
        public static final int logo_mingdao = 0x7f020018;
        public static final int logo_neteasemicroblog = 0x7f020019;
        public static final int logo_pinterest = 0x7f02001a;
        public static final int logo_qq = 0x7f02001b;
        public static final int logo_qzone = 0x7f02001c;
        public static final int logo_renren = 0x7f02001d;
        public static final int logo_shortmessage = 0x7f02001e;
        public static final int logo_sinaweibo = 0x7f02001f;
        public static final int logo_sohumicroblog = 0x7f020020;
        public static final int logo_sohusuishenkan = 0x7f020021;
        public static final int logo_tencentweibo = 0x7f020022;
        public static final int logo_tumblr = 0x7f020023;
        public static final int logo_twitter = 0x7f020024;
        public static final int logo_vkontakte = 0x7f020025;
        public static final int logo_wechat = 0x7f020026;
        public static final int logo_wechatfavorite = 0x7f020027;
        public static final int logo_wechatmoments = 0x7f020028;
        public static final int logo_yixin = 0x7f020029;
        public static final int logo_yixinmoments = 0x7f02002a;
        public static final int logo_youdao = 0x7f02002b;
        public static final int pin = 0x7f02002c;
        public static final int share_vp_back = 0x7f02002d;
        public static final int ssdk_auth_title_back = 0x7f02002e;
        public static final int ssdk_back_arr = 0x7f02002f;
        public static final int ssdk_logo = 0x7f020030;
        public static final int ssdk_oks_ptr_ptr = 0x7f020031;
        public static final int ssdk_oks_shake_to_share_back = 0x7f020032;
        public static final int ssdk_oks_yaoyiyao = 0x7f020033;
        public static final int ssdk_title_div = 0x7f020034;
        public static final int title_back = 0x7f020035;
        /** 阴影
         */
        public static final int title_shadow = 0x7f020036;
        /**  Bitmap of the component UMGradientProgressBar.
         */
        public static final int umeng_common_gradient_green = 0x7f020037;
        public static final int umeng_common_gradient_orange = 0x7f020038;
        public static final int umeng_common_gradient_red = 0x7f020039;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02003a;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f02003b;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02003c;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02003d;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f02003e;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02003f;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f020040;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f020041;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f020042;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f020043;
        public static final int umeng_update_button_check_selector = 0x7f020044;
        public static final int umeng_update_button_close_bg_selector = 0x7f020045;
        public static final int umeng_update_button_ok_bg_focused = 0x7f020046;
        public static final int umeng_update_button_ok_bg_normal = 0x7f020047;
        public static final int umeng_update_button_ok_bg_selector = 0x7f020048;
        public static final int umeng_update_button_ok_bg_tap = 0x7f020049;
        public static final int umeng_update_close_bg_normal = 0x7f02004a;
        public static final int umeng_update_close_bg_tap = 0x7f02004b;
        public static final int umeng_update_dialog_bg = 0x7f02004c;
        public static final int umeng_update_title_bg = 0x7f02004d;
        public static final int umeng_update_wifi_disable = 0x7f02004e;
        /** 透明的灰色的点儿
         */
        public static final int white_point = 0x7f02004f;
        public static final int yueyang = 0x7f020050;
    }
    public static final class id {
        public static final int back_btn = 0x7f070008;
        /** 获取验证码 手机号输入
         */
        public static final int check_phone_num_text = 0x7f070000;
        /** 重置验证码 验证码输入
         */
        public static final int get_check_check_text = 0x7f070001;
        /** 重置验证码 重置密码输入
         */
        public static final int check_reset_passwd_text = 0x7f070002;
        /** 获取验证码 提交
         */
        public static final int check_put_button = 0x7f070003;
        public static final int login_phone_num_text = 0x7f070004;
        public static final int login_passwd_text = 0x7f070005;
        public static final int login_forget_passwd_text = 0x7f070006;
        public static final int login_login_button = 0x7f070007;
        /** 操作说明文字
         */
        public static final int miaoshu = 0x7f070009;
        public static final int login_show_qq_text = 0x7f07000a;
        public static final int login_show_weibo_text = 0x7f07000b;
        public static final int login_show_renren_text = 0x7f07000c;
        public static final int login_show_from_phone_text = 0x7f07000d;
        public static final int login_show_register_text = 0x7f07000e;
        public static final int register_phone_num_text = 0x7f07000f;
        public static final int register_check_text = 0x7f070010;
        public static final int register_check_code_text = 0x7f070011;
        public static final int register_passwd_text = 0x7f070012;
        public static final int register_button = 0x7f070013;
        public static final int register_checkbox = 0x7f070014;
        public static final int reset_new_password_text = 0x7f070015;
        public static final int reset_new_password_again_text = 0x7f070016;
        public static final int reset_login_button = 0x7f070017;
        /** 视频播放
         */
        public static final int video_surface_view = 0x7f070018;
        public static final int video_play_back_button = 0x7f070019;
        /** 启动页 图片
         */
        public static final int spalshimage = 0x7f07001a;
        public static final int umeng_common_icon_view = 0x7f07001b;
        public static final int umeng_common_notification_controller = 0x7f07001c;
        public static final int umeng_common_rich_notification_continue = 0x7f07001d;
        public static final int umeng_common_rich_notification_cancel = 0x7f07001e;
        public static final int umeng_common_notification = 0x7f07001f;
        public static final int umeng_common_title = 0x7f070020;
        public static final int umeng_common_progress_text = 0x7f070021;
        public static final int umeng_common_progress_bar = 0x7f070022;
        public static final int umeng_update_wifi_indicator = 0x7f070023;
        public static final int umeng_update_id_close = 0x7f070024;
        public static final int umeng_update_content = 0x7f070025;
        public static final int umeng_update_id_check = 0x7f070026;
        public static final int umeng_update_id_ok = 0x7f070027;
        public static final int umeng_update_id_cancel = 0x7f070028;
        public static final int umeng_update_id_ignore = 0x7f070029;
    }
    public static final class layout {
        public static final int activity_get_check_code = 0x7f030000;
        public static final int activity_login_phone = 0x7f030001;
        public static final int activity_login_show = 0x7f030002;
        public static final int activity_register_phone = 0x7f030003;
        public static final int activity_reset_password = 0x7f030004;
        /** 视频播放
         */
        public static final int layout_video_player = 0x7f030005;
        public static final int main = 0x7f030006;
        public static final int splash = 0x7f030007;
        public static final int umeng_common_download_notification = 0x7f030008;
        public static final int umeng_update_dialog = 0x7f030009;
    }
    public static final class string {
        /** 广场-加价入口-提示信息-标题
         */
        public static final int incentive_title = 0x7f04003b;
        public static final int download_faield = 0x7f04003d;
        public static final int failed_to_start_incentive_page = 0x7f04003c;
        /** 广场-分享-描述
         */
        public static final int mingdao_share_content = 0x7f04003f;
        /** 设置-分享-词
         */
        public static final int share_to_mingdao = 0x7f040040;
        /** 设置-登陆-词
         */
        public static final int login_qq_word = 0x7f040041;
        public static final int login_weibo_word = 0x7f040042;
        public static final int login_renren_word = 0x7f040043;
        public static final int login_from_phone = 0x7f040044;
        public static final int register = 0x7f040045;
        /** 手机号
         */
        public static final int phone_num = 0x7f040046;
        /** hint 密码
         */
        public static final int password = 0x7f040047;
        /** 退出登录
         */
        public static final int out_login = 0x7f040049;
        /** 登录
         */
        public static final int login = 0x7f040048;
        /** 忘记密码
         */
        public static final int forget_password = 0x7f04004a;
        public static final int please_input_phone = 0x7f04004b;
        public static final int please_input_check_code = 0x7f04004c;
        public static final int please_reset_password = 0x7f04004d;
        public static final int please_input_new_password = 0x7f04004e;
        public static final int please_input_new_password_again = 0x7f04004f;
        public static final int check = 0x7f040051;
        public static final int put_up = 0x7f040050;
        public static final int your_phone = 0x7f040052;
        public static final int your_password = 0x7f040054;
        public static final int phone_check_code = 0x7f040053;
        public static final int descripte = 0x7f040057;
        public static final int use_rule_and_ligle = 0x7f040056;
        public static final int read_and_agree = 0x7f040055;
        public static final int douban = 0x7f04002a;
        public static final int dropbox = 0x7f040034;
        public static final int evernote = 0x7f04002c;
        public static final int flickr = 0x7f040032;
        public static final int foursquare = 0x7f04002f;
        public static final int googleplus = 0x7f04002e;
        public static final int instagram = 0x7f040036;
        public static final int linkedin = 0x7f04002d;
        public static final int mingdao = 0x7f040039;
        public static final int neteasemicroblog = 0x7f040029;
        public static final int pinterest = 0x7f040031;
        public static final int qq = 0x7f040030;
        public static final int qzone = 0x7f04001d;
        public static final int renren = 0x7f040023;
        public static final int shortmessage = 0x7f040026;
        public static final int sinaweibo = 0x7f04001b;
        public static final int sohumicroblog = 0x7f040027;
        public static final int sohusuishenkan = 0x7f040028;
        public static final int tencentweibo = 0x7f04001c;
        public static final int tumblr = 0x7f040033;
        public static final int twitter = 0x7f040022;
        public static final int vkontakte = 0x7f040035;
        public static final int wechat = 0x7f04001e;
        public static final int wechatmoments = 0x7f04001f;
        public static final int wechatfavorite = 0x7f040020;
        public static final int yixin = 0x7f040037;
        public static final int yixinmoments = 0x7f040038;
        public static final int youdao = 0x7f04002b;
        public static final int email = 0x7f040025;
        public static final int kaixin = 0x7f040024;
        public static final int facebook = 0x7f040021;
        public static final int app_name = 0x7f040000;
        public static final int prompt = 0x7f040001;
        public static final int loading = 0x7f040002;
        public static final int finish = 0x7f040004;
        public static final int cancel = 0x7f040003;
        public static final int share = 0x7f040007;
        public static final int share_to = 0x7f040006;
        public static final int sharing = 0x7f040005;
        public static final int share_completed = 0x7f040009;
        public static final int share_canceled = 0x7f04000a;
        public static final int select_one_plat_at_least = 0x7f04000b;
        public static final int list_friends = 0x7f04000c;
        public static final int multi_share = 0x7f040008;
        public static final int share_failed = 0x7f04000d;
        public static final int pull_to_refresh = 0x7f04000e;
        public static final int release_to_refresh = 0x7f04000f;
        public static final int refreshing = 0x7f040010;
        public static final int shake2share = 0x7f040011;
        public static final int weibo_oauth_regiseter = 0x7f040012;
        public static final int website = 0x7f040013;
        public static final int weibo_upload_content = 0x7f040014;
        public static final int google_plus_client_inavailable = 0x7f040016;
        public static final int wechat_client_inavailable = 0x7f040015;
        public static final int qq_client_inavailable = 0x7f040017;
        public static final int pinterest_client_inavailable = 0x7f040018;
        public static final int instagram_client_inavailable = 0x7f040019;
        public static final int yixin_client_inavailable = 0x7f04001a;
        public static final int share_to_qzone = 0x7f04003a;
        public static final int umeng_common_action_info_exist = 0x7f040058;
        public static final int umeng_common_info_interrupt = 0x7f040059;
        public static final int umeng_common_action_pause = 0x7f04005a;
        public static final int umeng_common_action_continue = 0x7f04005b;
        public static final int umeng_common_action_cancel = 0x7f04005c;
        public static final int umeng_common_download_notification_prefix = 0x7f04005d;
        public static final int umeng_common_pause_notification_prefix = 0x7f04005e;
        public static final int umeng_common_start_download_notification = 0x7f04005f;
        public static final int umeng_common_start_patch_notification = 0x7f040060;
        public static final int umeng_common_network_break_alert = 0x7f040061;
        public static final int umeng_common_download_failed = 0x7f040062;
        public static final int umeng_common_download_finish = 0x7f040063;
        public static final int umeng_common_patch_finish = 0x7f040064;
        public static final int umeng_common_silent_download_finish = 0x7f040065;
        public static final int umeng_common_icon = 0x7f040066;
        public static final int UMBreak_Network = 0x7f040067;
        public static final int UMNewVersion = 0x7f040069;
        public static final int UMUpdateTitle = 0x7f040068;
        public static final int UMUpdateContent = 0x7f04006a;
        public static final int UMTargetSize = 0x7f04006c;
        public static final int UMUpdateSize = 0x7f04006b;
        public static final int UMGprsCondition = 0x7f04006d;
        public static final int UMUpdateNow = 0x7f04006e;
        public static final int UMAppUpdate = 0x7f04006f;
        public static final int UMNotNow = 0x7f040070;
        public static final int UMIgnore = 0x7f040071;
        public static final int UMToast_IsUpdating = 0x7f040072;
        public static final int UMDialog_InstallAPK = 0x7f040073;
        public static final int UMUpdateCheck = 0x7f040074;
    }
    public static final class style {
        /** 透明的窗口
         */
        public static final int Transparent = 0x7f060000;
    }
}
