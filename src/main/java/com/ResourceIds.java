/*
 * Holds named int resource ids, all between 2131296256 and 2131296840. As public static final int
 * literals they are compile-time constants, so Java copies each value into any class that reads
 * it. A change here reaches those classes only when they are recompiled.
 */
package com;

/** Resource Ids. */
public final class ResourceIds {

  /**
   * The six upper-case names come first, and their values have gaps: ALT is 2131296256 and CTRL is
   * 2131296261. A value cannot be worked out from its place in the list.
   */
  public static final int ALT = 2131296256;
  public static final int CTRL = 2131296261;
  public static final int FUNCTION = 2131296262;
  public static final int META = 2131296263;
  public static final int SHIFT = 2131296265;
  public static final int SYM = 2131296269;
  /**
   * From action0 through actions the values run without gaps from 2131296304 to 2131296322, one
   * per name in listed order.
   */
  public static final int action0 = 2131296304;
  public static final int action_bar = 2131296305;
  public static final int action_bar_activity_content = 2131296306;
  public static final int action_bar_container = 2131296307;
  public static final int action_bar_root = 2131296308;
  public static final int action_bar_spinner = 2131296309;
  public static final int action_bar_subtitle = 2131296310;
  public static final int action_bar_title = 2131296311;
  public static final int action_container = 2131296312;
  public static final int action_context_bar = 2131296313;
  public static final int action_divider = 2131296314;
  public static final int action_image = 2131296315;
  public static final int action_menu_divider = 2131296316;
  public static final int action_menu_presenter = 2131296317;
  public static final int action_mode_bar = 2131296318;
  public static final int action_mode_bar_stub = 2131296319;
  public static final int action_mode_close_button = 2131296320;
  public static final int action_text = 2131296321;
  public static final int actions = 2131296322;
  public static final int activity_chooser_view_content = 2131296323;
  public static final int add = 2131296324;
  public static final int adjust_height = 2131296325;
  public static final int adjust_width = 2131296326;
  public static final int alertTitle = 2131296327;
  public static final int always = 2131296330;
  public static final int async = 2131296336;
  public static final int auto = 2131296337;
  public static final int beginning = 2131296343;
  public static final int blocking = 2131296347;
  public static final int bottom = 2131296348;
  /**
   * The five browser_actions names take 2131296350 to 2131296354 without gaps.
   */
  public static final int browser_actions_header_text = 2131296350;
  public static final int browser_actions_menu_item_icon = 2131296351;
  public static final int browser_actions_menu_item_text = 2131296352;
  public static final int browser_actions_menu_items = 2131296353;
  public static final int browser_actions_menu_view = 2131296354;
  public static final int buttonPanel = 2131296361;
  public static final int cancel_action = 2131296362;
  public static final int cardViewPromote = 2131296363;
  public static final int center = 2131296367;
  public static final int checkbox = 2131296372;
  public static final int chronometer = 2131296374;
  public static final int circular = 2131296375;
  public static final int collapseActionView = 2131296379;
  public static final int content = 2131296384;
  public static final int contentPanel = 2131296385;
  public static final int custom = 2131296389;
  public static final int customPanel = 2131296390;
  public static final int dark = 2131296392;
  public static final int decor_content_parent = 2131296395;
  public static final int default_activity_button = 2131296396;
  public static final int disableHome = 2131296406;
  public static final int dynamic = 2131296412;
  public static final int edit_query = 2131296416;
  public static final int end = 2131296417;
  public static final int end_padder = 2131296418;
  public static final int expand_activities_button = 2131296426;
  public static final int expanded_menu = 2131296427;
  public static final int forever = 2131296434;
  public static final int group_divider = 2131296442;
  public static final int height = 2131296446;
  public static final int home = 2131296447;
  public static final int homeAsUp = 2131296448;
  public static final int horizontal = 2131296449;
  public static final int icon = 2131296450;
  public static final int icon_group = 2131296451;
  public static final int icon_only = 2131296452;
  public static final int ifRoom = 2131296453;
  public static final int image = 2131296455;
  public static final int info = 2131296458;
  public static final int italic = 2131296460;
  public static final int item_touch_helper_previous_elevation = 2131296461;
  /**
   * ivIcon (2131296463) is listed before ivClose (2131296462), so here the listing order differs
   * from the value order.
   */
  public static final int ivIcon = 2131296463;
  public static final int ivClose = 2131296462;
  public static final int ivPromote = 2131296464;
  /**
   * iv_logo (2131296483) differs from ivIcon and ivClose by more than an underscore. It is a
   * separate id well past them.
   */
  public static final int iv_logo = 2131296483;
  public static final int left = 2131296540;
  public static final int light = 2131296541;
  public static final int line1 = 2131296542;
  public static final int line3 = 2131296543;
  public static final int listMode = 2131296545;
  public static final int list_item = 2131296546;
  public static final int lyPolicyAty = 2131296561;
  /**
   * The 32 md_ names fill 2131296564 to 2131296595 without gaps in listed order. media_actions,
   * message and middle then continue the run up to 2131296598.
   */
  public static final int md_buttonDefaultNegative = 2131296564;
  public static final int md_buttonDefaultNeutral = 2131296565;
  public static final int md_buttonDefaultPositive = 2131296566;
  public static final int md_colorA = 2131296567;
  public static final int md_colorALabel = 2131296568;
  public static final int md_colorAValue = 2131296569;
  public static final int md_colorB = 2131296570;
  public static final int md_colorBLabel = 2131296571;
  public static final int md_colorBValue = 2131296572;
  public static final int md_colorChooserCustomFrame = 2131296573;
  public static final int md_colorG = 2131296574;
  public static final int md_colorGLabel = 2131296575;
  public static final int md_colorGValue = 2131296576;
  public static final int md_colorIndicator = 2131296577;
  public static final int md_colorR = 2131296578;
  public static final int md_colorRLabel = 2131296579;
  public static final int md_colorRValue = 2131296580;
  public static final int md_content = 2131296581;
  public static final int md_contentListViewFrame = 2131296582;
  public static final int md_contentRecyclerView = 2131296583;
  public static final int md_contentScrollView = 2131296584;
  public static final int md_control = 2131296585;
  public static final int md_customViewFrame = 2131296586;
  public static final int md_grid = 2131296587;
  public static final int md_hexInput = 2131296588;
  public static final int md_icon = 2131296589;
  public static final int md_label = 2131296590;
  public static final int md_minMax = 2131296591;
  public static final int md_promptCheckbox = 2131296592;
  public static final int md_root = 2131296593;
  public static final int md_title = 2131296594;
  public static final int md_titleFrame = 2131296595;
  public static final int media_actions = 2131296596;
  public static final int message = 2131296597;
  public static final int middle = 2131296598;
  public static final int multiply = 2131296602;
  public static final int never = 2131296606;
  public static final int none = 2131296607;
  public static final int normal = 2131296608;
  public static final int notification_background = 2131296609;
  public static final int notification_main_column = 2131296610;
  public static final int notification_main_column_container = 2131296611;
  public static final int parentPanel = 2131296620;
  public static final int progress_circular = 2131296630;
  public static final int progress_horizontal = 2131296631;
  public static final int radio = 2131296633;
  /**
   * rate_title, rate_title2 and rate_title_1 take 2131296638 to 2131296640. Together with the
   * rate_ names at the end of the class, they fill 2131296634 to 2131296641 without gaps.
   */
  public static final int rate_title = 2131296638;
  public static final int rate_title2 = 2131296639;
  public static final int rate_title_1 = 2131296640;
  public static final int right = 2131296647;
  public static final int right_icon = 2131296648;
  public static final int right_side = 2131296649;
  public static final int screen = 2131296677;
  public static final int scrollIndicatorDown = 2131296679;
  public static final int scrollIndicatorUp = 2131296680;
  public static final int scrollView = 2131296681;
  /**
   * The ten search_ names run from 2131296683 to 2131296692 without gaps.
   */
  public static final int search_badge = 2131296683;
  public static final int search_bar = 2131296684;
  public static final int search_button = 2131296685;
  public static final int search_close_btn = 2131296686;
  public static final int search_edit_frame = 2131296687;
  public static final int search_go_btn = 2131296688;
  public static final int search_mag_icon = 2131296689;
  public static final int search_plate = 2131296690;
  public static final int search_src_text = 2131296691;
  public static final int search_voice_btn = 2131296692;
  public static final int select_dialog_listview = 2131296693;
  public static final int shortcut = 2131296695;
  public static final int showCustom = 2131296696;
  public static final int showHome = 2131296697;
  public static final int showTitle = 2131296698;
  public static final int spacer = 2131296712;
  public static final int split_action_bar = 2131296718;
  public static final int src_atop = 2131296722;
  public static final int src_in = 2131296723;
  public static final int src_over = 2131296724;
  public static final int standard = 2131296725;
  public static final int start = 2131296726;
  public static final int status_bar_latest_event_content = 2131296731;
  public static final int submenuarrow = 2131296734;
  public static final int submit_area = 2131296735;
  public static final int tabMode = 2131296736;
  public static final int tag_transition_group = 2131296744;
  public static final int tag_unhandled_key_event_manager = 2131296745;
  public static final int tag_unhandled_key_listeners = 2131296746;
  public static final int text = 2131296747;
  public static final int text2 = 2131296748;
  public static final int textSpacerNoButtons = 2131296749;
  public static final int textSpacerNoTitle = 2131296750;
  public static final int time = 2131296756;
  public static final int title = 2131296757;
  public static final int titleDividerNoCustom = 2131296758;
  public static final int title_template = 2131296759;
  public static final int top = 2131296761;
  public static final int topPanel = 2131296762;
  /**
   * These six are listed out of value order. Sorted by value they are tvDesc 2131296772, tvInstall
   * 2131296773, tvMsg 2131296774, tvPromote 2131296776, tvStart 2131296777 and tvTitle 2131296778.
   */
  public static final int tvInstall = 2131296773;
  public static final int tvDesc = 2131296772;
  public static final int tvTitle = 2131296778;
  public static final int tvMsg = 2131296774;
  public static final int tvPromote = 2131296776;
  public static final int tvStart = 2131296777;
  /**
   * tv_msg (2131296797) and tv_start (2131296819) are different ids from tvMsg (2131296774) and
   * tvStart (2131296777). The two spellings cannot be swapped for each other.
   */
  public static final int tv_msg = 2131296797;
  public static final int tv_start = 2131296819;
  public static final int uniform = 2131296828;
  public static final int up = 2131296830;
  public static final int useLogo = 2131296831;
  public static final int wide = 2131296836;
  public static final int width = 2131296837;
  public static final int withText = 2131296838;
  /**
   * wrap_content holds the highest value in the class, 2131296840.
   */
  public static final int wrap_content = 2131296840;
  /**
   * The last six constants sit after wrap_content even though their values, 2131296627 to
   * 2131296641, fall between parentPanel (2131296620) and right (2131296647).
   */
  public static final int policy = 2131296627;
  public static final int rate_cancel_tv = 2131296635;
  public static final int rate_starbar = 2131296637;
  public static final int rate_yes_tv = 2131296641;
  public static final int rate_bg = 2131296634;
  public static final int rate_star_no = 2131296636;
}
