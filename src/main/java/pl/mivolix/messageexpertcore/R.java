package pl.mivolix.messageexpertcore;

public final class R {
  private R() {}

  public static final class color {
    public static final int me_iam_body = 2131100238;

    public static final int me_iam_button = 2131100239;

    public static final int me_iam_button_text = 2131100240;

    public static final int me_iam_close_button = 2131100241;

    public static final int me_iam_close_button_fill = 2131100242;

    public static final int me_iam_close_button_text = 2131100243;

    public static final int me_iam_dialog_background = 2131100244;

    public static final int me_iam_title = 2131100245;

    private color() {}
  }

  public static final class dimen {
    public static final int me_dialog_card_radius = 2131165575;

    public static final int me_dialog_card_view_elevation = 2131165576;

    public static final int me_iam_body = 2131165577;

    public static final int me_iam_button_margin = 2131165578;

    public static final int me_iam_button_padding_horizontal = 2131165579;

    public static final int me_iam_button_padding_vertical = 2131165580;

    public static final int me_iam_title = 2131165581;

    public static final int me_in_app_message_action_button_margin = 2131165582;

    public static final int me_in_app_message_button_border = 2131165583;

    public static final int me_in_app_message_close_button_margin = 2131165584;

    public static final int me_margin_top_body_msg = 2131165585;

    public static final int me_margin_top_title = 2131165586;

    public static final int me_marign_bottom_body_msg = 2131165587;

    public static final int me_padding_bottom_dialog_btn = 2131165588;

    public static final int me_padding_dialog = 2131165589;

    public static final int me_padding_end_dialog_action_btn = 2131165590;

    public static final int me_padding_end_dialog_close_btn = 2131165591;

    public static final int me_padding_start_dialog_action_btn = 2131165592;

    public static final int me_padding_start_dialog_close_btn = 2131165593;

    public static final int me_padding_top_dialog_btn = 2131165594;

    public static final int me_radius_btn = 2131165595;

    public static final int me_radius_dialog = 2131165596;

    public static final int me_recycler_view_btns_margin_top = 2131165597;

    public static final int me_text_size_button = 2131165598;

    public static final int me_zero_dp = 2131165599;

    private dimen() {}
  }

  public static final class drawable {
    public static final int me_close = 2131231094;

    public static final int me_oval_button = 2131231095;

    public static final int me_oval_close_button = 2131231096;

    public static final int me_rounded_dialog = 2131231097;

    private drawable() {}
  }

  public static final class font {
    public static final int calibri = 2131296256;

    public static final int calibri_bold = 2131296257;

    private font() {}
  }

  public static final class id {
    public static final int body = 2131361965;

    public static final int button = 2131361983;

    public static final int close_button = 2131362027;

    public static final int container = 2131362055;

    public static final int horizontal_layout = 2131362269;

    public static final int horizontal_layout_container = 2131362270;

    public static final int image = 2131362281;

    public static final int in_app_message_view = 2131362290;

    public static final int me_close = 2131362461;

    public static final int me_webView = 2131362462;

    public static final int title = 2131362979;

    public static final int vertical_layout = 2131363062;

    private id() {}
  }

  public static final class layout {
    public static final int me_in_app_message = 2131558568;

    public static final int me_in_app_message_button = 2131558569;

    public static final int me_in_app_message_view = 2131558570;

    public static final int me_in_app_web_message = 2131558571;

    private layout() {}
  }

  public static final class string {
    public static final int android_huawei = 2131886111;

    public static final int android_other = 2131886112;

    public static final int date_with_time_format = 2131886226;

    public static final int in_app_message_close_button = 2131886315;

    public static final int ios = 2131886321;

    private string() {}
  }

  public static final class style {
    public static final int Base_Widget_AppCompat_Button_InAppBtnDialogStyle = 2131951815;

    public static final int Base_Widget_AppCompat_Button_InAppBtnDialogStyle_Border = 2131951816;

    public static final int CardView_InAppMessageCard = 2131951895;

    public static final int Widget_AppCompat_TextView_InAppMessageBody = 2131952428;

    public static final int Widget_AppCompat_TextView_InAppMessageTitle = 2131952429;

    private style() {}
  }
}
