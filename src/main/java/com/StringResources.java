/*
 * Holds named int constants, six of them assigned in a static initializer rather than inline.
 */
package com;

public final class StringResources {
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_menu_alt_shortcut_label = 2131689481;
    public static final int abc_menu_ctrl_shortcut_label = 2131689482;
    public static final int abc_menu_delete_shortcut_label = 2131689483;
    public static final int abc_menu_enter_shortcut_label = 2131689484;
    public static final int abc_menu_function_shortcut_label = 2131689485;
    public static final int abc_menu_meta_shortcut_label = 2131689486;
    public static final int abc_menu_shift_shortcut_label = 2131689487;
    public static final int abc_menu_space_shortcut_label = 2131689488;
    public static final int abc_menu_sym_shortcut_label = 2131689489;
    public static final int abc_prepend_shortcut_label = 2131689490;
    public static final int abc_search_hint = 2131689491;
    public static final int abc_searchview_description_clear = 2131689492;
    public static final int abc_searchview_description_query = 2131689493;
    public static final int abc_searchview_description_search = 2131689494;
    public static final int abc_searchview_description_submit = 2131689495;
    public static final int abc_searchview_description_voice = 2131689496;
    public static final int abc_shareactionprovider_share_with = 2131689497;
    public static final int abc_shareactionprovider_share_with_application = 2131689498;
    public static final int abc_toolbar_collapse_description = 2131689499;
    /**
     * A blank final set in the static block; unlike the inline ones it is not a compile-time
     * constant, so other classes read it at run time and cannot use it as a switch case label.
     */
    public static final int app_name;
    public static final int close;
    public static final int common_google_play_services_enable_button = 2131689524;
    public static final int common_google_play_services_enable_text = 2131689525;
    public static final int common_google_play_services_enable_title = 2131689526;
    public static final int common_google_play_services_install_button = 2131689527;
    public static final int common_google_play_services_install_text = 2131689528;
    public static final int common_google_play_services_install_title = 2131689529;
    public static final int common_google_play_services_notification_channel_name = 2131689530;
    public static final int common_google_play_services_notification_ticker = 2131689531;
    public static final int common_google_play_services_unknown_issue = 2131689532;
    public static final int common_google_play_services_unsupported_text = 2131689533;
    public static final int common_google_play_services_update_button = 2131689534;
    public static final int common_google_play_services_update_text = 2131689535;
    public static final int common_google_play_services_update_title = 2131689536;
    public static final int common_google_play_services_updating_text = 2131689537;
    public static final int common_google_play_services_wear_update_text = 2131689538;
    public static final int common_open_on_phone = 2131689539;
    public static final int common_signin_button_text = 2131689540;
    public static final int common_signin_button_text_long = 2131689541;
    public static final int email_no_installed;
    public static final int googleplay_not_installed;
    public static final int install = 2131689570;
    public static final int md_back_label = 2131689575;
    public static final int md_cancel_label = 2131689576;
    public static final int md_choose_label = 2131689577;
    public static final int md_custom_label = 2131689578;
    public static final int md_done_label = 2131689579;
    public static final int md_error_label = 2131689580;
    public static final int md_presets_label = 2131689581;
    public static final int md_storage_perm_error = 2131689582;
    public static final int new_folder = 2131689589;
    public static final int policy = 2131689627;
    public static final int policy_msg = 2131689628;
    public static final int rate_ok = 2131689632;
    public static final int rate_on_play;
    public static final int rate_star_no = 2131689634;
    public static final int rate_star_title1 = 2131689635;
    public static final int rate_star_title2 = 2131689636;
    public static final int rate_tanks_rate;
    public static final int rate_title = 2131689638;
    public static final int rete_no = 2131689642;
    public static final int s1 = 2131689647;
    public static final int s2 = 2131689648;
    public static final int s3 = 2131689649;
    public static final int s4 = 2131689650;
    public static final int s5 = 2131689651;
    public static final int s6 = 2131689652;
    public static final int s7 = 2131689653;
    public static final int search_menu_title = 2131689659;
    public static final int start = 2131689672;
    public static final int status_bar_notification_info_overflow = 2131689673;
    public static final int terms = 2131689677;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        app_name = 2131689505;
        close = 2131689522;
        email_no_installed = 2131689549;
        googleplay_not_installed = 2131689565;
        rate_on_play = 2131689633;
        rate_tanks_rate = 2131689637;
    }
}
