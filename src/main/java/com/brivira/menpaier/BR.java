package com.brivira.menpaier;

/**
 * Ids of the data binding variables of this app's layouts, as the data binding compiler numbers
 * them. The values are those of DataBinderMapperImpl.InnerBrLookup, which the bindings also use as
 * literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int duration = 1;

  public static final int fragment = 2;

  public static final int adapter = 3;

  public static final int activity = 4;

  public static final int vm = 5;

  public static final int info = 6;

  public static final int nameColor = 7;

  public static final int addText = 8;

  public static final int count = 9;

  public static final int type = 10;

  public static final int message = 11;

  public static final int addEnabled = 12;

  public static final int bottomTime = 13;

  public static final int bottomTimeShow = 14;

  public static final int home = 15;

  public static final int phone = 16;

  public static final int background = 17;

  public static final int subName = 18;

  public static final int name = 19;

  public static final int setText = 20;
}
