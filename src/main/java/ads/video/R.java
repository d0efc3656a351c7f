package ads.video;

public final class R {

  public static final class Attr {

    public static int attrFive = 2130969596;
    public static int attrFour = 2130969593;
    public static int attrOne = 2130969584;
    public static int attrThree = 2130969588;
    public static int attrTwo = 2130969587;
  }

  public static final class Id {

    public static int idEight = 2131363548;
    public static int idEleven = 2131364076;
    public static int idFive = 2131362193;
    public static int idFour = 2131362150;
    public static int idNine = 2131363631;
    public static int idOne = 2131361880;
    public static int idSeven = 2131362452;
    public static int idSix = 2131362230;
    public static int idTen = 2131364074;
    public static int idThree = 2131362148;
    public static int idTwo = 2131362023;
    public static int idTwelve = 2131364078;
  }

  public static final class Drawable2 {

    public static int drawableEight = 2131231928;
    public static int drawableFive = 2131231925;
    public static int drawableFour = 2131231924;
    public static int drawableNine = 2131231929;
    public static int drawableOne = 2131231921;
    public static int drawableSeven = 2131231927;
    public static int drawableSix = 2131231926;
    public static int drawableThree = 2131231923;
    public static int drawableTwo = 2131231922;
  }

  public static final class Color2 {

    public static int colorOne = 2131100723;
    public static int colorThree = 2131100725;
    public static int colorTwo = 2131100724;
  }

  public static final class String {

    public static int stringEight = 2131952141;
    public static int stringFive = 2131952138;
    public static int stringFour = 2131952137;
    public static int stringNine = 2131952142;
    public static int stringOne = 2131952133;
    public static int stringSeven = 2131952140;
    public static int stringSix = 2131952139;
    public static int stringThree = 2131952136;
    public static int stringTwo = 2131952135;
    public static int stringTen = 2131952143;
  }

  public static final class Layout {

    public static int layoutOne = 2131559061;
    public static int layoutThree = 2131559064;
    public static int layoutTwo = 2131559062;
  }

  public static final class Styleable {

    public static int[] styleableAttrs = {2130969584, 2130969587, 2130969588, 2130969593, 2130969596};
    public static int styleableIndexFive = 4;
    public static int styleableIndexFour = 3;
    public static int styleableIndexOne = 0;
    public static int styleableIndexThree = 2;
    public static int styleableIndexTwo = 1;
  }
}
