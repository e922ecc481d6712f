package pro.elrevio.fumiad;

public final class R {

    public static final class anim {

        public static final int tt_dislike_animation_dismiss = 2130772028;

        public static final int tt_dislike_animation_show = 2130772029;

    }

    public static final class color {

        public static final int appdownloader_detail_download_blue = 2131099684;

        public static final int appdownloader_detail_download_blue_pressed = 2131099685;

        public static final int appdownloader_detail_download_divider = 2131099686;

        public static final int appdownloader_detail_download_gray = 2131099687;

        public static final int appdownloader_detail_download_white = 2131099688;

        public static final int appdownloader_detail_download_white_pressed = 2131099689;

        public static final int appdownloader_notification_material_background_color = 2131099690;

        public static final int appdownloader_notification_title_color = 2131099691;

        public static final int appdownloader_s1 = 2131099692;

        public static final int appdownloader_s13 = 2131099693;

        public static final int appdownloader_s18 = 2131099694;

        public static final int appdownloader_s4 = 2131099695;

        public static final int appdownloader_s8 = 2131099696;

        public static final int tt_cancle_bg = 2131100233;

        public static final int tt_divider = 2131100234;

        public static final int tt_download_app_name = 2131100235;

        public static final int tt_download_bar_background = 2131100236;

        public static final int tt_download_bar_background_new = 2131100237;

        public static final int tt_download_text_background = 2131100238;

        public static final int tt_draw_btn_back = 2131100239;

        public static final int tt_full_screen_skip_bg = 2131100240;

        public static final int tt_header_font = 2131100241;

        public static final int tt_heise3 = 2131100242;

        public static final int tt_listview = 2131100243;

        public static final int tt_listview_press = 2131100244;

        public static final int tt_rating_comment = 2131100245;

        public static final int tt_rating_comment_vertical = 2131100246;

        public static final int tt_rating_star = 2131100247;

        public static final int tt_skip_red = 2131100248;

        public static final int tt_ssxinbaise4 = 2131100249;

        public static final int tt_ssxinbaise4_press = 2131100250;

        public static final int tt_ssxinheihui3 = 2131100251;

        public static final int tt_ssxinhongse1 = 2131100252;

        public static final int tt_ssxinmian1 = 2131100253;

        public static final int tt_ssxinmian11 = 2131100254;

        public static final int tt_ssxinmian15 = 2131100255;

        public static final int tt_ssxinmian6 = 2131100256;

        public static final int tt_ssxinmian7 = 2131100257;

        public static final int tt_ssxinmian8 = 2131100258;

        public static final int tt_ssxinxian11 = 2131100259;

        public static final int tt_ssxinxian11_selected = 2131100260;

        public static final int tt_ssxinxian3 = 2131100261;

        public static final int tt_ssxinxian3_press = 2131100262;

        public static final int tt_ssxinzi12 = 2131100263;

        public static final int tt_ssxinzi15 = 2131100264;

        public static final int tt_ssxinzi4 = 2131100265;

        public static final int tt_ssxinzi9 = 2131100266;

        public static final int tt_text_font = 2131100267;

        public static final int tt_titlebar_background_dark = 2131100268;

        public static final int tt_titlebar_background_ffffff = 2131100269;

        public static final int tt_titlebar_background_light = 2131100270;

        public static final int tt_trans_black = 2131100271;

        public static final int tt_trans_half_black = 2131100272;

        public static final int tt_transparent = 2131100273;

        public static final int tt_video_player_text = 2131100274;

        public static final int tt_video_player_text_withoutnight = 2131100275;

        public static final int tt_video_playerbg_color = 2131100276;

        public static final int tt_video_shadow_color = 2131100277;

        public static final int tt_video_shaoow_color_fullscreen = 2131100278;

        public static final int tt_video_time_color = 2131100279;

        public static final int tt_video_traffic_tip_background_color = 2131100280;

        public static final int tt_video_transparent = 2131100281;

        public static final int tt_white = 2131100282;

    }

    public static final class dimen {

        public static final int tt_video_container_maxheight = 2131165732;

        public static final int tt_video_container_minheight = 2131165733;

        public static final int tt_video_cover_padding_horizon = 2131165734;

        public static final int tt_video_cover_padding_vertical = 2131165735;

    }

    public static final class drawable {

        public static final int appdownloader_action_bg = 2131230817;

        public static final int appdownloader_ad_detail_download_progress = 2131230818;

        public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230819;

        public static final int appdownloader_detail_download_success_bg = 2131230820;

        public static final int appdownloader_download_progress_bar_horizontal = 2131230821;

        public static final int appdownloader_download_progress_bar_horizontal_night = 2131230822;

        public static final int fumi_exit = 2131230899;

        public static final int fumi_exit_center = 2131230900;

        public static final int fumi_shape_ad = 2131230901;

        public static final int fumi_shape_ad_dialog_no_time = 2131230902;

        public static final int fumi_text_view_border = 2131230903;

        public static final int gdt_ic_back = 2131230904;

        public static final int gdt_ic_browse = 2131230905;

        public static final int gdt_ic_download = 2131230906;

        public static final int gdt_ic_enter_fullscreen = 2131230907;

        public static final int gdt_ic_exit_fullscreen = 2131230908;

        public static final int gdt_ic_express_back_to_port = 2131230909;

        public static final int gdt_ic_express_close = 2131230910;

        public static final int gdt_ic_express_enter_fullscreen = 2131230911;

        public static final int gdt_ic_express_pause = 2131230912;

        public static final int gdt_ic_express_play = 2131230913;

        public static final int gdt_ic_express_volume_off = 2131230914;

        public static final int gdt_ic_express_volume_on = 2131230915;

        public static final int gdt_ic_native_back = 2131230916;

        public static final int gdt_ic_native_download = 2131230917;

        public static final int gdt_ic_native_volume_off = 2131230918;

        public static final int gdt_ic_native_volume_on = 2131230919;

        public static final int gdt_ic_pause = 2131230920;

        public static final int gdt_ic_play = 2131230921;

        public static final int gdt_ic_progress_thumb_normal = 2131230922;

        public static final int gdt_ic_replay = 2131230923;

        public static final int gdt_ic_seekbar_background = 2131230924;

        public static final int gdt_ic_seekbar_progress = 2131230925;

        public static final int gdt_ic_volume_off = 2131230926;

        public static final int gdt_ic_volume_on = 2131230927;

        public static final int tt_ad_cover_btn_begin_bg = 2131231128;

        public static final int tt_ad_cover_btn_draw_begin_bg = 2131231129;

        public static final int tt_ad_download_progress_bar_horizontal = 2131231130;

        public static final int tt_ad_logo = 2131231131;

        public static final int tt_ad_logo_background = 2131231132;

        public static final int tt_ad_logo_reward_full = 2131231133;

        public static final int tt_ad_logo_small = 2131231134;

        public static final int tt_ad_skip_btn_bg = 2131231135;

        public static final int tt_back_video = 2131231136;

        public static final int tt_browser_download_selector = 2131231137;

        public static final int tt_browser_progress_style = 2131231138;

        public static final int tt_circle_solid_mian = 2131231139;

        public static final int tt_close_move_detail = 2131231140;

        public static final int tt_close_move_details_normal = 2131231141;

        public static final int tt_close_move_details_pressed = 2131231142;

        public static final int tt_custom_dialog_bg = 2131231143;

        public static final int tt_detail_video_btn_bg = 2131231144;

        public static final int tt_dislike_bottom_seletor = 2131231145;

        public static final int tt_dislike_cancle_bg_selector = 2131231146;

        public static final int tt_dislike_icon = 2131231147;

        public static final int tt_dislike_middle_seletor = 2131231148;

        public static final int tt_dislike_top_bg = 2131231149;

        public static final int tt_dislike_top_seletor = 2131231150;

        public static final int tt_download_corner_bg = 2131231151;

        public static final int tt_enlarge_video = 2131231152;

        public static final int tt_forward_video = 2131231153;

        public static final int tt_install_bk = 2131231154;

        public static final int tt_install_btn_bk = 2131231155;

        public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231156;

        public static final int tt_leftbackicon_selector = 2131231157;

        public static final int tt_leftbackicon_selector_for_dark = 2131231158;

        public static final int tt_lefterbackicon_titlebar = 2131231159;

        public static final int tt_lefterbackicon_titlebar_for_dark = 2131231160;

        public static final int tt_lefterbackicon_titlebar_press = 2131231161;

        public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231162;

        public static final int tt_mute = 2131231163;

        public static final int tt_mute_btn_bg = 2131231164;

        public static final int tt_new_pause_video = 2131231165;

        public static final int tt_new_pause_video_press = 2131231166;

        public static final int tt_new_play_video = 2131231167;

        public static final int tt_normalscreen_loading = 2131231168;

        public static final int tt_play_movebar_textpage = 2131231169;

        public static final int tt_refreshing_video_textpage = 2131231170;

        public static final int tt_refreshing_video_textpage_normal = 2131231171;

        public static final int tt_refreshing_video_textpage_pressed = 2131231172;

        public static final int tt_reward_countdown_bg = 2131231173;

        public static final int tt_reward_dislike_icon = 2131231174;

        public static final int tt_reward_full_new_bar_bg = 2131231175;

        public static final int tt_reward_full_new_bar_btn_bg = 2131231176;

        public static final int tt_reward_full_video_backup_btn_bg = 2131231177;

        public static final int tt_reward_video_download_btn_bg = 2131231178;

        public static final int tt_seek_progress = 2131231179;

        public static final int tt_seek_thumb = 2131231180;

        public static final int tt_seek_thumb_fullscreen = 2131231181;

        public static final int tt_seek_thumb_fullscreen_press = 2131231182;

        public static final int tt_seek_thumb_fullscreen_selector = 2131231183;

        public static final int tt_seek_thumb_normal = 2131231184;

        public static final int tt_seek_thumb_press = 2131231185;

        public static final int tt_shadow_btn_back = 2131231186;

        public static final int tt_shadow_btn_back_withoutnight = 2131231187;

        public static final int tt_shadow_fullscreen_top = 2131231188;

        public static final int tt_shadow_lefterback_titlebar = 2131231189;

        public static final int tt_shadow_lefterback_titlebar_press = 2131231190;

        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231191;

        public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231192;

        public static final int tt_shrink_fullscreen = 2131231193;

        public static final int tt_shrink_video = 2131231194;

        public static final int tt_skip_text_bg = 2131231195;

        public static final int tt_splash_mute = 2131231196;

        public static final int tt_splash_unmute = 2131231197;

        public static final int tt_star_empty_bg = 2131231198;

        public static final int tt_star_full_bg = 2131231199;

        public static final int tt_stop_movebar_textpage = 2131231200;

        public static final int tt_titlebar_close_drawable = 2131231201;

        public static final int tt_titlebar_close_for_dark = 2131231202;

        public static final int tt_titlebar_close_press = 2131231203;

        public static final int tt_titlebar_close_press_for_dark = 2131231204;

        public static final int tt_titlebar_close_seletor = 2131231205;

        public static final int tt_titlebar_close_seletor_for_dark = 2131231206;

        public static final int tt_unmute = 2131231207;

        public static final int tt_video_black_desc_gradient = 2131231208;

        public static final int tt_video_close_drawable = 2131231209;

        public static final int tt_video_loading_progress_bar = 2131231210;

        public static final int tt_video_progress_drawable = 2131231211;

        public static final int tt_video_traffic_continue_play_bg = 2131231212;

        public static final int tt_white_lefterbackicon_titlebar = 2131231213;

        public static final int tt_white_lefterbackicon_titlebar_press = 2131231214;

    }

    public static final class id {

        public static final int appdownloader_action = 2131296365;

        public static final int appdownloader_desc = 2131296366;

        public static final int appdownloader_download_progress = 2131296367;

        public static final int appdownloader_download_size = 2131296368;

        public static final int appdownloader_download_status = 2131296369;

        public static final int appdownloader_download_success = 2131296370;

        public static final int appdownloader_download_success_size = 2131296371;

        public static final int appdownloader_download_success_status = 2131296372;

        public static final int appdownloader_download_text = 2131296373;

        public static final int appdownloader_icon = 2131296374;

        public static final int appdownloader_root = 2131296375;

        public static final int tt_ad_logo = 2131296942;

        public static final int tt_battery_time_layout = 2131296943;

        public static final int tt_browser_download_btn = 2131296944;

        public static final int tt_browser_download_btn_stub = 2131296945;

        public static final int tt_browser_progress = 2131296946;

        public static final int tt_browser_titlebar_dark_view_stub = 2131296947;

        public static final int tt_browser_titlebar_view_stub = 2131296948;

        public static final int tt_browser_webview = 2131296949;

        public static final int tt_browser_webview_loading = 2131296950;

        public static final int tt_click_lower_non_content_layout = 2131296951;

        public static final int tt_click_upper_non_content_layout = 2131296952;

        public static final int tt_column_line = 2131296953;

        public static final int tt_comment_backup = 2131296954;

        public static final int tt_comment_vertical = 2131296955;

        public static final int tt_dislike_header_back = 2131296956;

        public static final int tt_dislike_header_tv = 2131296957;

        public static final int tt_dislike_line1 = 2131296958;

        public static final int tt_dislike_title_content = 2131296959;

        public static final int tt_filer_words_lv = 2131296960;

        public static final int tt_filer_words_lv_second = 2131296961;

        public static final int tt_image = 2131296962;

        public static final int tt_insert_ad_img = 2131296963;

        public static final int tt_insert_ad_logo = 2131296964;

        public static final int tt_insert_ad_text = 2131296965;

        public static final int tt_insert_dislike_icon_img = 2131296966;

        public static final int tt_insert_express_ad_fl = 2131296967;

        public static final int tt_install_btn_no = 2131296968;

        public static final int tt_install_btn_yes = 2131296969;

        public static final int tt_install_content = 2131296970;

        public static final int tt_install_title = 2131296971;

        public static final int tt_item_arrow = 2131296972;

        public static final int tt_item_tv = 2131296973;

        public static final int tt_message = 2131296974;

        public static final int tt_native_video_container = 2131296975;

        public static final int tt_native_video_frame = 2131296976;

        public static final int tt_native_video_img_cover = 2131296977;

        public static final int tt_native_video_img_cover_viewStub = 2131296978;

        public static final int tt_native_video_img_id = 2131296979;

        public static final int tt_native_video_layout = 2131296980;

        public static final int tt_native_video_play = 2131296981;

        public static final int tt_native_video_titlebar = 2131296982;

        public static final int tt_negtive = 2131296983;

        public static final int tt_playable_ad_close = 2131296984;

        public static final int tt_playable_ad_close_layout = 2131296985;

        public static final int tt_positive = 2131296986;

        public static final int tt_rb_score = 2131296987;

        public static final int tt_rb_score_backup = 2131296988;

        public static final int tt_reward_ad_appname = 2131296989;

        public static final int tt_reward_ad_appname_backup = 2131296990;

        public static final int tt_reward_ad_download = 2131296991;

        public static final int tt_reward_ad_download_backup = 2131296992;

        public static final int tt_reward_ad_download_layout = 2131296993;

        public static final int tt_reward_ad_icon = 2131296994;

        public static final int tt_reward_ad_icon_backup = 2131296995;

        public static final int tt_reward_browser_webview = 2131296996;

        public static final int tt_reward_full_endcard_backup = 2131296997;

        public static final int tt_reward_root = 2131296998;

        public static final int tt_rl_download = 2131296999;

        public static final int tt_root_view = 2131297000;

        public static final int tt_splash_ad_gif = 2131297001;

        public static final int tt_splash_express_container = 2131297002;

        public static final int tt_splash_skip_btn = 2131297003;

        public static final int tt_splash_video_ad_mute = 2131297004;

        public static final int tt_splash_video_container = 2131297005;

        public static final int tt_title = 2131297006;

        public static final int tt_titlebar_back = 2131297007;

        public static final int tt_titlebar_close = 2131297008;

        public static final int tt_titlebar_title = 2131297009;

        public static final int tt_top_countdown = 2131297010;

        public static final int tt_top_dislike = 2131297011;

        public static final int tt_top_layout_proxy = 2131297012;

        public static final int tt_top_mute = 2131297013;

        public static final int tt_top_skip = 2131297014;

        public static final int tt_video_ad_bottom_layout = 2131297015;

        public static final int tt_video_ad_button = 2131297016;

        public static final int tt_video_ad_button_draw = 2131297017;

        public static final int tt_video_ad_close = 2131297018;

        public static final int tt_video_ad_close_layout = 2131297019;

        public static final int tt_video_ad_cover = 2131297020;

        public static final int tt_video_ad_cover_center_layout = 2131297021;

        public static final int tt_video_ad_cover_center_layout_draw = 2131297022;

        public static final int tt_video_ad_covers = 2131297023;

        public static final int tt_video_ad_finish_cover_image = 2131297024;

        public static final int tt_video_ad_full_screen = 2131297025;

        public static final int tt_video_ad_logo_image = 2131297026;

        public static final int tt_video_ad_name = 2131297027;

        public static final int tt_video_ad_replay = 2131297028;

        public static final int tt_video_back = 2131297029;

        public static final int tt_video_btn_ad_image_tv = 2131297030;

        public static final int tt_video_close = 2131297031;

        public static final int tt_video_current_time = 2131297032;

        public static final int tt_video_draw_layout_viewStub = 2131297033;

        public static final int tt_video_fullscreen_back = 2131297034;

        public static final int tt_video_loading_cover_image = 2131297035;

        public static final int tt_video_loading_progress = 2131297036;

        public static final int tt_video_loading_retry = 2131297037;

        public static final int tt_video_loading_retry_layout = 2131297038;

        public static final int tt_video_play = 2131297039;

        public static final int tt_video_progress = 2131297040;

        public static final int tt_video_retry = 2131297041;

        public static final int tt_video_retry_des = 2131297042;

        public static final int tt_video_reward_bar = 2131297043;

        public static final int tt_video_reward_container = 2131297044;

        public static final int tt_video_seekbar = 2131297045;

        public static final int tt_video_time_left_time = 2131297046;

        public static final int tt_video_time_play = 2131297047;

        public static final int tt_video_title = 2131297048;

        public static final int tt_video_top_layout = 2131297049;

        public static final int tt_video_top_title = 2131297050;

        public static final int tt_video_traffic_continue_play_btn = 2131297051;

        public static final int tt_video_traffic_continue_play_tv = 2131297052;

        public static final int tt_video_traffic_tip_layout = 2131297053;

        public static final int tt_video_traffic_tip_layout_viewStub = 2131297054;

        public static final int tt_video_traffic_tip_tv = 2131297055;

        public static final int iv_exit = 2131296580;
        public static final int jumpParent_gdt = 2131296596;
        public static final int jump_gdt = 2131296598;
        public static final int gdtContainer = 2131296533;
        public static final int fl = 2131296520;
        public static final int exit_parent = 2131296467;
        public static final int v_jump = 2131297153;
        public static final int v_close = 2131297152;
    }

    public static final class integer {

        public static final int tt_video_progress_max = 2131361813;

    }
    public static final class layout {

        public static final int appdownloader_notification_layout = 2131492911;
        public static final int fumi_dialog_ad = 2131492967;
        public static final int fumi_dialog_ad_no_time = 2131492968;

        public static final int tt_activity_full_video = 2131493060;

        public static final int tt_activity_full_video_new_bar_3_style = 2131493061;

        public static final int tt_activity_full_video_newstyle = 2131493062;

        public static final int tt_activity_reward_and_full_video_bar = 2131493063;

        public static final int tt_activity_reward_and_full_video_new_bar = 2131493064;

        public static final int tt_activity_reward_video_newstyle = 2131493065;

        public static final int tt_activity_rewardvideo = 2131493066;

        public static final int tt_activity_rewardvideo_new_bar_3_style = 2131493067;

        public static final int tt_activity_ttlandingpage = 2131493068;

        public static final int tt_activity_ttlandingpage_playable = 2131493069;

        public static final int tt_activity_videolandingpage = 2131493070;

        public static final int tt_browser_download_layout = 2131493071;

        public static final int tt_browser_titlebar = 2131493072;

        public static final int tt_browser_titlebar_for_dark = 2131493073;

        public static final int tt_custom_dailog_layout = 2131493074;

        public static final int tt_dialog_listview_item = 2131493075;

        public static final int tt_dislike_dialog_layout = 2131493076;

        public static final int tt_insert_ad_layout = 2131493077;

        public static final int tt_install_dialog_layout = 2131493078;

        public static final int tt_native_video_ad_view = 2131493079;

        public static final int tt_native_video_img_cover_layout = 2131493080;

        public static final int tt_splash_view = 2131493081;

        public static final int tt_top_full_1 = 2131493082;

        public static final int tt_top_reward_1 = 2131493083;

        public static final int tt_top_reward_dislike_2 = 2131493084;

        public static final int tt_video_ad_cover_layout = 2131493085;

        public static final int tt_video_detail_layout = 2131493086;

        public static final int tt_video_draw_btn_layout = 2131493087;

        public static final int tt_video_play_layout_for_live = 2131493088;

        public static final int tt_video_traffic_tip = 2131493089;

        public static final int tt_video_traffic_tips_layout = 2131493090;

        public static final int fumi_view_gdt_splash = 2131492969;
    }

    public static final class string {

        public static final int app_name = 2131820598;

        public static final int appdownloader_button_cancel_download = 2131820600;

        public static final int appdownloader_button_queue_for_wifi = 2131820601;

        public static final int appdownloader_button_start_now = 2131820602;

        public static final int appdownloader_download_percent = 2131820603;

        public static final int appdownloader_download_remaining = 2131820604;

        public static final int appdownloader_download_unknown_title = 2131820605;

        public static final int appdownloader_duration_hours = 2131820606;

        public static final int appdownloader_duration_minutes = 2131820607;

        public static final int appdownloader_duration_seconds = 2131820608;

        public static final int appdownloader_label_cancel = 2131820609;

        public static final int appdownloader_label_ok = 2131820610;

        public static final int appdownloader_notification_download = 2131820611;

        public static final int appdownloader_notification_download_complete_open = 2131820612;

        public static final int appdownloader_notification_download_complete_with_install = 2131820613;

        public static final int appdownloader_notification_download_complete_without_install = 2131820614;

        public static final int appdownloader_notification_download_delete = 2131820615;

        public static final int appdownloader_notification_download_failed = 2131820616;

        public static final int appdownloader_notification_download_install = 2131820617;

        public static final int appdownloader_notification_download_open = 2131820618;

        public static final int appdownloader_notification_download_pause = 2131820619;

        public static final int appdownloader_notification_download_restart = 2131820620;

        public static final int appdownloader_notification_download_resume = 2131820621;

        public static final int appdownloader_notification_download_space_failed = 2131820622;

        public static final int appdownloader_notification_downloading = 2131820623;

        public static final int appdownloader_notification_need_wifi_for_size = 2131820624;

        public static final int appdownloader_notification_paused_in_background = 2131820625;

        public static final int appdownloader_notification_prepare = 2131820626;

        public static final int appdownloader_notification_request_btn_no = 2131820627;

        public static final int appdownloader_notification_request_btn_yes = 2131820628;

        public static final int appdownloader_notification_request_message = 2131820629;

        public static final int appdownloader_notification_request_title = 2131820630;

        public static final int appdownloader_tip = 2131820631;

        public static final int appdownloader_wifi_recommended_body = 2131820632;

        public static final int appdownloader_wifi_recommended_title = 2131820633;

        public static final int appdownloader_wifi_required_body = 2131820634;

        public static final int appdownloader_wifi_required_title = 2131820635;

        public static final int tt_00_00 = 2131821173;

        public static final int tt_ad = 2131821174;

        public static final int tt_ad_logo_txt = 2131821175;

        public static final int tt_app_name = 2131821176;

        public static final int tt_auto_play_cancel_text = 2131821177;

        public static final int tt_cancel = 2131821178;

        public static final int tt_comment_num = 2131821179;

        public static final int tt_comment_num_backup = 2131821180;

        public static final int tt_comment_score = 2131821181;

        public static final int tt_confirm_download = 2131821182;

        public static final int tt_confirm_download_have_app_name = 2131821183;

        public static final int tt_dislike_header_tv_back = 2131821184;

        public static final int tt_dislike_header_tv_title = 2131821185;

        public static final int tt_full_screen_skip_tx = 2131821186;

        public static final int tt_label_cancel = 2131821187;

        public static final int tt_label_ok = 2131821188;

        public static final int tt_no_network = 2131821189;

        public static final int tt_permission_denied = 2131821190;

        public static final int tt_request_permission_descript_external_storage = 2131821191;

        public static final int tt_request_permission_descript_location = 2131821192;

        public static final int tt_request_permission_descript_read_phone_state = 2131821193;

        public static final int tt_reward_feedback = 2131821194;

        public static final int tt_reward_screen_skip_tx = 2131821195;

        public static final int tt_splash_skip_tv_text = 2131821196;

        public static final int tt_tip = 2131821197;

        public static final int tt_unlike = 2131821198;

        public static final int tt_video_bytesize = 2131821199;

        public static final int tt_video_bytesize_M = 2131821200;

        public static final int tt_video_bytesize_MB = 2131821201;

        public static final int tt_video_continue_play = 2131821202;

        public static final int tt_video_dial_phone = 2131821203;

        public static final int tt_video_download_apk = 2131821204;

        public static final int tt_video_mobile_go_detail = 2131821205;

        public static final int tt_video_retry_des_txt = 2131821206;

        public static final int tt_video_without_wifi_tips = 2131821207;

        public static final int tt_web_title_default = 2131821208;

        public static final int tt_will_play = 2131821209;

    }
    public static final class style {

        public static final int Theme_Dialog_TTDownload = 2131886508;

        public static final int Theme_Dialog_TTDownloadOld = 2131886509;

        public static final int appdownloader_style_detail_download_progress_bar = 2131886790;

        public static final int appdownloader_style_notification_text = 2131886791;

        public static final int appdownloader_style_notification_title = 2131886792;

        public static final int appdownloader_style_progress_bar = 2131886793;

        public static final int tt_Widget_ProgressBar_Horizontal = 2131886797;

        public static final int tt_back_view = 2131886798;

        public static final int tt_custom_dialog = 2131886799;

        public static final int tt_dislikeDialog = 2131886800;

        public static final int tt_dislikeDialogAnimation = 2131886801;

        public static final int tt_ss_popup_toast_anim = 2131886802;

        public static final int tt_wg_insert_dialog = 2131886803;

        public static final int tt_widget_gifView = 2131886804;

    }

    public static final class xml{
        public static final int fumi_file_path = 2132017153;
        public static final int gdt_file_path = 2132017154;
    }
}
