package com.pelritec;

public final class R {

  private R() {}

  /**
   * dimen 集合
   */
  public static final class dimen {

    private dimen() {}

    public static final int dp_10 = 2131165335;

    public static final int dp_2 = 2131165449;

    public static final int dp_20 = 2131165450;

    public static final int dp_5 = 2131165653;

    public static final int dp_60 = 2131165666;

    public static final int sp_12 = 2131166435;

    public static final int sp_14 = 2131166437;
  }

  /**
   * drawable 集合
   */
  public static final class drawable {

    private drawable() {}

    public static final int cx_pusttoast_style = 2131231230;
  }

  /**
   * id 集合
   */
  public static final class id {

    private id() {}

    public static final int cx_zccontent_tv = 2131297293;
  }

  /**
   * layout 集合
   */
  public static final class layout {

    private layout() {}

    public static final int cx_zcnotification_layout = 2131492945;
  }
}
